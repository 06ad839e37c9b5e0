/*
 * Fills the profile row at the top of a drawer list. A static factory inflates the row layout and
 * the constructor caches its views. The constructor also prepares a circular avatar image style
 * and subscribes to currency data tied to the activity's lifecycle, so the diamond and earning
 * figures refresh on their own, apart from binding. `bind` then shows either a sign-in prompt or
 * the user's avatar, name and follow counts, and wires taps to the follow, earning and profile
 * screens. Every screen is started from the base context with the new-task flag.
 */
package com.valrario.tipsterpro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.util.NumberUtils;
import com.valrario.tipsterpro.common.util.ResourcesUtils;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.glide.CircleTransformation;
import com.valrario.tipsterpro.io.model.JsonFollowingInfo;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.ui.earning.EarningIntent;
import com.valrario.tipsterpro.ui.follow.FollowIntent;
import com.valrario.tipsterpro.ui.user.UserIntent;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;

import java.util.Locale;

public class ProfileViewHolder extends RecyclerView.ViewHolder {

    protected Context context;

    private View container;
    private View signInButton;

    private View follower;
    private View following;

    private View earningContainer;

    private ImageView profilePicture;
    private TextView name;

    private TextView tvFollowerAmount;
    private TextView tvFollowingAmount;

    private RequestOptions mRequestOptionsPlayer;

    private Drawable mDrawableDiamond;
    private ImageView imageDiamond;
    private TextView diamonds;
    private TextView earning;

    /**
     * Private so that rows are built through `create`. The currency observer registered here lives
     * as long as the activity, not the row, and writes into this holder's views on every non-null
     * emission, even while the row shows the sign-in layout.
     */
    private ProfileViewHolder(FragmentActivity activity, View itemView) {
        super(itemView);

        // A base context rather than the activity itself, which is why every `startActivity` call
        // below adds `FLAG_ACTIVITY_NEW_TASK`.
        context = activity.getBaseContext();
        container = itemView.findViewById(R.id.ll_container);
        signInButton = itemView.findViewById(R.id.tv_signin);
        earningContainer = itemView.findViewById(R.id.vUserEarningContainer);
        profilePicture = itemView.findViewById(R.id.img_user_avatar);
        imageDiamond = itemView.findViewById(R.id.ivDiamond);
        name = itemView.findViewById(R.id.tv_display_name);
        tvFollowingAmount = itemView.findViewById(R.id.vFollowingAmount);
        tvFollowerAmount = itemView.findViewById(R.id.vFollowerAmount);

        following = itemView.findViewById(R.id.ll_following);
        follower = itemView.findViewById(R.id.ll_follower);

        diamonds = itemView.findViewById(R.id.tv_diamond_count);
        earning = itemView.findViewById(R.id.tv_earning_count);

        mDrawableDiamond = ResourcesUtils.getTintedDrawable(activity, R.drawable.ic_diamond_white_24dp, ContextCompat.getColor(activity, R.color.white));

        VectorDrawableCompat mDrawablePlayer = VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_placeholder_person_blue, activity.getTheme());

        // Glide applies the center crop first and then the circle mask. The vector person icon is
        // shown until the picture loads.
        mRequestOptionsPlayer = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new CircleTransformation(activity)))
                .placeholder(mDrawablePlayer);

        // Null currency values are ignored, so the figures keep their previous text.
        CurrencyUtils.getCurrency(context).observe(activity, currencyEntity -> {
            if (currencyEntity != null) {
                imageDiamond.setImageDrawable(mDrawableDiamond);
                diamonds.setText(NumberUtils.commaNumberWithTwoDigit(currencyEntity.getDiamond()));
                earning.setText(context.getString(R.string.replace_usd, currencyEntity.getEarn()));
            }
        });

    }

    static ProfileViewHolder create(FragmentActivity activity, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params but
        // leaves attaching to RecyclerView.
        final View view = LayoutInflater.from(activity).inflate(R.layout.list_entry_drawer_profile, parent, false);
        return new ProfileViewHolder(activity, view);
    }

    /**
     * Renders a count in parentheses, clamping negatives to zero: 12 gives "(12)" and -3 gives
     * "(0)". `Locale.US` keeps the digits ASCII whatever the device locale.
     */
    private String getFollowAmount(int amount) {

        if (amount < 0) {
            amount = 0;
        }

        return String.format(Locale.US, "(%s)", amount);
    }

    /**
     * Rechecks sign-in at tap time. If the user has since signed out, the tap does nothing.
     */
    private void openFollowPage(FollowIntent.FollowLanding landing) {
        if (UserUtils.isSignIn(context)) {
            UserUtils.SimpleUserModel simpleUserModel = UserUtils.getUser(context);

            Intent intent = new FollowIntent.Builder(context, simpleUserModel.getUserId(), simpleUserModel.getDisplayName())
                    .setLanding(landing)
                    .build();

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * `INVISIBLE` rather than `GONE` keeps the container's space, so the row height stays the
     * same. Clearing the row click stops a signed-out tap from opening a profile.
     */
    private void showSignInLayout() {
        container.setVisibility(View.INVISIBLE);
        signInButton.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(null);

        signInButton.setOnClickListener(v -> {

            Intent intent = new Intent(context, SignInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        });
    }

    /**
     * Shows the profile only when the user is signed in and a user object is given. Missing
     * following info counts as zero for both numbers.
     */
    void bind(JsonUser user) {

        if (!UserUtils.isSignIn(context) || user == null) {
            showSignInLayout();
            return;
        }

        container.setVisibility(View.VISIBLE);
        signInButton.setVisibility(View.GONE);

        Glide.with(context)
                .load(user.getProfilePictureUrl())
                .apply(mRequestOptionsPlayer)
                .into(profilePicture);

        name.setText(user.getDisplayName());

        JsonFollowingInfo followingInfo = user.getFollowingInfo();

        int followingCount = followingInfo == null ? 0 : followingInfo.getFollowingAmount();
        int followerCount = followingInfo == null ? 0 : followingInfo.getFollowerAmount();

        tvFollowingAmount.setText(getFollowAmount(followingCount));
        tvFollowerAmount.setText(getFollowAmount(followerCount));

        // Click listeners are replaced on every bind, so rebinding does not stack handlers.
        following.setOnClickListener(v -> openFollowPage(FollowIntent.FollowLanding.FOLLOWING));
        follower.setOnClickListener(v -> openFollowPage(FollowIntent.FollowLanding.FOLLOWER));

        earningContainer.setOnClickListener(v -> {
            Intent intent = new EarningIntent.Builder(context).build();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });

        // Opens the profile of the currently signed-in id, not necessarily the id of the bound
        // `user`.
        itemView.setOnClickListener(v -> {
            Intent intent = new UserIntent.Builder(context, UserUtils.getCurrentUserId()).build();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * Lets the adapter switch the row back to the prompt, for instance after sign-out, without a
     * user object.
     */
    void resetToSignIn() {
        showSignInLayout();
    }
}
