/*
 * Base for fragments that must live inside an AbstractBaseActivity: onAttach rejects any other
 * host, and the stored activity then supplies the action bar and the right-hand drawer opened from
 * the profile menu item. From onCreate to onDestroy the fragment listens for sign-in state
 * broadcasts and passes each one to the subclass's onUserSignInStateChanged. onCreate also builds
 * the circular image options that bindProfileMenuItem applies, so bindProfileMenuItem has to run
 * after onCreate.
 */
package com.valrario.tipsterpro.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.PressShowMyBettingSlipEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.glide.CircleTransformation;

public abstract class AbstractBaseFragment extends Fragment {

    /**
     * Set in onAttach and null before it, so getActionBar, getBaseActivity and the menu click
     * listener only work once the fragment is attached.
     */
    private AbstractBaseActivity mBaseActivity;
    /**
     * Center-crops, then rounds the picture, and shows the vector profile icon as a placeholder
     * while loading.
     */
    private RequestOptions mRequestOptionsPlayer;

    private BroadcastReceiver mUserSignInStateChangeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onUserSignInStateChanged();
        }
    };

    /**
     * Only clicks on the vMenuAction view log the betting-slip event and open the drawer on the
     * END side.
     */
    protected View.OnClickListener menuActionClickListener = (it) -> {
        if (it.getId() == R.id.vMenuAction) {
            AnalyticsHelper.INSTANCE.sendEvent(new PressShowMyBettingSlipEvent());
            mBaseActivity.getDrawerLayout().openDrawer(Gravity.END);
        }
    };


    protected void bindProfileMenuItem(@NonNull Menu menu) {
        View profileView = menu.findItem(R.id.menu_my_user).getActionView();
        View profileAction = profileView.findViewById(R.id.vMenuAction);
        ImageView ivProfile = (ImageView) profileView.findViewById(R.id.ivMenuProfile);

        // With no stored user the static profile icon is set directly and no picture is loaded.
        UserUtils.SimpleUserModel userModel = UserUtils.getUser(getContext());
        if (userModel != null) {
            Glide.with(getContext())
                    .load(userModel.getProfilePictureUrl())
                    .apply(mRequestOptionsPlayer)
                    .into(ivProfile);
        } else {
            ivProfile.setImageResource(R.drawable.ic_circleprofile);
        }

        profileAction.setOnClickListener(menuActionClickListener);
    }

    public ActionBar getActionBar() {
        return mBaseActivity.getSupportActionBar();
    }

    public AbstractBaseActivity getBaseActivity() {
        return mBaseActivity;
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that is not an AbstractBaseActivity fails at once with IllegalStateException,
        // because the other members use mBaseActivity without checking it.
        if (activity instanceof AbstractBaseActivity) {
            mBaseActivity = (AbstractBaseActivity) activity;
        } else {
            final String message = String.format("%s must use in conjunction with %s",
                    AbstractBaseFragment.class.getSimpleName(),
                    AbstractBaseActivity.class.getSimpleName());
            throw new IllegalStateException(message);
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so sign-in changes reach the subclass for
        // the whole create-to-destroy span, even while the fragment is paused.
        getContext().registerReceiver(
                mUserSignInStateChangeBroadcastReceiver,
                UserUtils.createUserStateChangedBroadcastIntentFilter());

        VectorDrawableCompat drawable = VectorDrawableCompat.create(
                getResources(),
                R.drawable.ic_circleprofile,
                getContext().getTheme());

        mRequestOptionsPlayer = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(),
                new CircleTransformation(getContext())))
                .placeholder(drawable);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        getContext().unregisterReceiver(mUserSignInStateChangeBroadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the options menu on every resume, so menus that call bindProfileMenuItem reload
        // the current user's picture or the default icon.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Runs on the main thread for each sign-in state broadcast received between onCreate and
     * onDestroy.
     */
    protected abstract void onUserSignInStateChanged();
}
