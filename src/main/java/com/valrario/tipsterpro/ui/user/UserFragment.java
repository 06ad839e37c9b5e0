/*
 * Shows a user's profile page: a header with name, avatar and follow counts, then either the
 * viewer's own currency bar or follow and subscribe actions for another user, and a child fragment
 * for that user's predictions. UserViewModel supplies the user and its loading state. Several
 * observers on the same user LiveData each redraw one part of the header, and every emission also
 * rebuilds the options menu and the prediction child. UserActionViewModel runs the follow,
 * unfollow, subscribe and notification requests; their status observers toggle spinners, show
 * toasts and call refreshUser so the user LiveData emits the new state. onCreate builds the view
 * models, colours and drawables, onActivityCreated starts the fetch and adds the observers, and
 * the Google client is connected in onStart and disconnected in onStop.
 */
package com.valrario.tipsterpro.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.model.Currency;
import com.valrario.tipsterpro.analytics.event.model.UnlockedType;
import com.valrario.tipsterpro.analytics.event.user.FollowUserEvent;
import com.valrario.tipsterpro.analytics.event.user.LogoutEvent;
import com.valrario.tipsterpro.analytics.event.user.SpendCurrencyEvent;
import com.valrario.tipsterpro.analytics.event.user.UnfollowUserEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper;
import com.valrario.tipsterpro.common.util.NumberUtils;
import com.valrario.tipsterpro.common.util.ResourcesUtils;
import com.valrario.tipsterpro.common.util.TimeFormatUtils;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentUserMinimalBinding;
import com.valrario.tipsterpro.db.entity.CurrencyEntity;
import com.valrario.tipsterpro.glide.CircleTransformation;
import com.valrario.tipsterpro.io.model.JsonFollowingInfo;
import com.valrario.tipsterpro.io.model.JsonSubscribe;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.dialog.DiamondInfoDialogFragment;
import com.valrario.tipsterpro.ui.dialog.ExtendUserConfirmDialogFragment;
import com.valrario.tipsterpro.ui.dialog.RequestSignInDialogFragment;
import com.valrario.tipsterpro.ui.dialog.UnFollowConfirmDialogFragment;
import com.valrario.tipsterpro.ui.dialog.UnlockUserConfirmDialogFragment;
import com.valrario.tipsterpro.ui.earning.EarningIntent;
import com.valrario.tipsterpro.ui.follow.FollowIntent;
import com.valrario.tipsterpro.ui.main.AbstractMainFragment;
import com.valrario.tipsterpro.ui.main.MainIntent;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

public class UserFragment extends AbstractMainFragment {

    /**
     * Request codes passed to setTargetFragment on the subscribe, unfollow and extend confirm
     * dialogs.
     */
    private static final int REQ_CONFIRM_SUBSCRIBE = 4397;
    private static final int REQ_CONFIRM_UNFOLLOW = 7462;
    private static final int REQ_CONFIRM_EXTEND_USER = 9884;
    /**
     * Argument key written by newInstance and read back in onCreate to fill mUserId.
     */
    private static final String EXTRA_USER_ID = "userId";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    protected SimpleAlignTopPlaceholderManager placeholderManager;
    /**
     * Binding tied to the fragment lifecycle through AutoClearedValue; every view lookup below
     * goes through mBinding.get().
     */
    private AutoClearedValue<FragmentUserMinimalBinding> mBinding;

    private UserViewModel mUserViewModel;
    private UserActionViewModel mUserActionViewModel;

    /**
     * True when the profile shown belongs to the signed-in user; this chooses the currency bar and
     * own-profile menu over the follow and subscribe actions.
     */
    private boolean mIsMe = false;
    private String mUserId;
    private RequestOptions mRequestOptionsPlayer;
    private UserPredictionFragment mPredictionFragment;
    private int mColorSubscribe;
    private int mColorDisable;
    private Drawable mDrawableUnFollow;
    private Drawable mDrawableFollow;
    private Drawable mDrawableUnSubscribe;
    /**
     * Subscribe-row views cached by initView so that updateSubscribeButton and the loading helpers
     * can reach them without repeating the binding path.
     */
    private View mLockContainer;
    private TextView mTextExtend;
    private View mActionExtend;
    private View mActionFollow;
    private View mActionLock;
    private View mLoadingLock;
    private View mLoadingFollow;
    private View mLoadingExtend;
    private ImageView mImageFollow;
    private ImageView mImageLock;
    private TextView mTextFollow;
    private TextView mTextDaysLeft;
    private GoogleApiClient mGoogleApiClient;
    // Set while the subscribe error observer is added, so it skips an earlier request's error.
    private boolean mSkipSubscribeReplay;

    /**
     * Wraps a follower or following count in brackets and clamps negatives to zero, so 12 gives
     * "(12)" and -3 gives "(0)"; Locale.US keeps the digits ASCII.
     */
    private String getFollowAmount(int amount) {
        if (amount < 0) amount = 0;
        return String.format(Locale.US, "(%s)", amount);
    }

    private JsonUser getUserValue() {
        return mUserViewModel.getUserValue();
    }

    /**
     * Hides both subscribe spinners, because the caller may not know whether the pending request
     * was an extend or a first unlock.
     */
    private void hideSubscribeLoading() {
        showExtendLoading(false);
        showLockLoading(false);
    }

    /**
     * Runs on every user emission, so it first reuses a child already registered under the tag and
     * only builds a new one when none exists, which keeps one prediction fragment across refreshes
     * and recreation.
     */
    private void initBettingSlip(JsonUser user) {

        // The observer may fire after the fragment has left its activity, and the child manager is
        // unusable then.
        if (getActivity() == null || !isAdded()) return;

        String tag = UserPredictionFragment.TAG;
        mPredictionFragment = (UserPredictionFragment) getChildFragmentManager().findFragmentByTag(tag);

        if (mPredictionFragment == null) mPredictionFragment = UserPredictionFragment.newInstance(mUserId, user);

        // commitAllowingStateLoss avoids the IllegalStateException that commit throws once state
        // has been saved, which an observer callback can run into.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, mPredictionFragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Fills the diamond and earnings counts from the shared currency LiveData; tapping the
     * earnings area opens the earnings screen.
     */
    private void initCurrencyBar() {
        TextView tvDiamondCount = mBinding.get().header.tvDiamondCount;
        TextView tvEarningCount = mBinding.get().header.tvEarningCount;

        mBinding.get().header.vUserEarningContainer.setOnClickListener(v -> {
            startActivity(new EarningIntent.Builder(getContext()).build());
        });

        CurrencyUtils.getCurrency(getContext())
                .observe(this, (CurrencyEntity entity) -> {
                    // A null entity, such as before any currency is stored, leaves the previous
                    // text in place.
                    if (entity != null) {
                        tvDiamondCount.setText(NumberUtils.commaNumber(entity.getDiamond()));
                        tvEarningCount.setText(getString(R.string.replace_usd, entity.getEarn()));
                    }
                });
    }

    private void initDefaultView() {
        TextView tvDisplayName = mBinding.get().header.tvDisplayName;
        ImageView imgUserAvatar = mBinding.get().header.imgUserAvatar;

        View ivIconUnlocked = mBinding.get().header.ivIconUnlocked;

        View vCurrencyContainer = mBinding.get().header.vCurrencyContainer;
        View vSubscribeContainer = mBinding.get().header.vSubscribeContainer;

        // Draws the name, the circular avatar, the unlocked badge and one of two containers: the
        // currency bar for the viewer's own profile, or the subscribe row for someone else's.
        mUserViewModel.getUser().observe(this, user -> {
            if (user == null) return;

            tvDisplayName.setText(user.getDisplayName());
            Glide.with(getContext())
                    .load(user.getProfilePictureUrl())
                    .apply(mRequestOptionsPlayer)
                    .into(imgUserAvatar);

            ivIconUnlocked.setVisibility(user.isSubscribing() ? View.VISIBLE : View.GONE);

            if (mIsMe) {
                vCurrencyContainer.setVisibility(View.VISIBLE);
                vSubscribeContainer.setVisibility(View.GONE);

                // The user updated (may be change name)
                UserUtils.updateUserProfile(getContext(), user, false);
                // Rebuilds the menu now that a user value exists; onCreateOptionsMenu inflates
                // nothing while the user is null.
                getActivity().invalidateOptionsMenu();
            } else {
                vCurrencyContainer.setVisibility(View.GONE);
                vSubscribeContainer.setVisibility(View.VISIBLE);
                // Only another user's profile needs the follow and subscribe buttons, so only this
                // branch redraws them.
                updateSubscribeButton(user);
            }
        });
    }

    private void initFollowBar() {
        TextView vFollowingAmount = mBinding.get().header.followBar.vFollowingAmount;
        TextView vFollowerAmount = mBinding.get().header.followBar.vFollowerAmount;
        View llFollowing = mBinding.get().header.followBar.llFollowing;
        View llFollower = mBinding.get().header.followBar.llFollower;
        llFollowing.setOnClickListener(view -> openFollowPage(FollowIntent.FollowLanding.FOLLOWING));
        llFollower.setOnClickListener(view -> openFollowPage(FollowIntent.FollowLanding.FOLLOWER));

        // Counts are shown only when following info is present; otherwise both count views are
        // hidden rather than showing a stale value.
        mUserViewModel.getUser().observe(this, user -> {
            if (user == null) return;

            JsonFollowingInfo info = user.getFollowingInfo();

            if (info != null) {
                vFollowingAmount.setVisibility(View.VISIBLE);
                vFollowerAmount.setVisibility(View.VISIBLE);
                int following = info.getFollowingAmount();
                int follower = info.getFollowerAmount();
                vFollowingAmount.setText(getFollowAmount(following));
                vFollowerAmount.setText(getFollowAmount(follower));
            } else {
                vFollowingAmount.setVisibility(View.GONE);
                vFollowerAmount.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The placeholder manager shows loading, error or content over the header container, and its
     * retry action refreshes the user without the update flag.
     */
    private void initPlaceholder() {
        PlaceholderLayout plUser = mBinding.get().plUser;

        placeholderManager =
                new SimpleAlignTopPlaceholderManager(mBinding.get().vUserHeaderContainer, () -> refreshUser(false));

        plUser.setPlaceholderManager(placeholderManager);

        mUserViewModel.getLoadingStatus().observe(this, state -> {
            if (state == null) return;

            placeholderManager.showPlaceholder(state);

            // Any settled state clears the follow and subscribe spinners, so a successful action
            // that calls refreshUser ends its spinner here once the reload finishes.
            if (state != UiState.LOADING) {
                showFollowLoading(false);
                hideSubscribeLoading();
            }
        });
    }

    /**
     * Adds the header observers and caches the subscribe views. LiveData only dispatches to an
     * observer once its owner is started, so the views are cached before initDefaultView's
     * observer reaches updateSubscribeButton.
     */
    private void initView() {
        initDefaultView();
        initFollowBar();
        initCurrencyBar();

        mActionExtend = mBinding.get().header.subscribe.vUnlockedContainer;
        mLockContainer = mBinding.get().header.subscribe.vLockContainer;

        mLoadingExtend = mBinding.get().header.subscribe.vLoadingUnlocked;
        mLoadingFollow = mBinding.get().header.subscribe.vLoadingFollow;
        mLoadingLock = mBinding.get().header.subscribe.vLoadingLock;
        mActionFollow = mBinding.get().header.subscribe.vActionFollow;
        mActionLock = mBinding.get().header.subscribe.vActionLock;

        mImageFollow = mBinding.get().header.subscribe.ivFollow;
        mImageLock = mBinding.get().header.subscribe.ivLock;

        mTextFollow = mBinding.get().header.subscribe.tvFollow;
        mTextExtend = mBinding.get().header.subscribe.tvUnlocked;

        mTextDaysLeft = mBinding.get().header.tvUnlockedDaysLeft;

        mBinding.get().header.vDiamondInfo.setOnClickListener(
                v -> DiamondInfoDialogFragment.newInstance().show(getFragmentManager(), DiamondInfoDialogFragment.TAG));

        // A separate observer on the same user LiveData keeps the prediction child and the menu in
        // step with each new user value.
        mUserViewModel.getUser().observe(this, user -> {
            if (user == null) return;
            initBettingSlip(user);
            getActivity().invalidateOptionsMenu();
        });
    }

    /**
     * Null-safe chain: false when no user has loaded yet or the user carries no following info.
     */
    private boolean isFollowing() {
        JsonUser user = getUserValue();
        return user != null && user.getFollowingInfo() != null && user.getFollowingInfo().isFollowing();
    }

    private boolean isOpenNotification() {
        JsonUser user = getUserValue();
        return user != null && user.getFollowingInfo() != null && user.getFollowingInfo().isOpenNotification();
    }

    /**
     * Stores the user id in the arguments rather than a field so that it survives the fragment
     * being recreated.
     */
    public static UserFragment newInstance(String userId) {

        Bundle args = new Bundle();
        args.putString(EXTRA_USER_ID, userId);

        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // when subscribing
    private void openConfirmSubscribe(JsonUser user) {
        // A free unlock skips the confirm dialog and subscribes straight away, using the lock
        // spinner because this is not an extend.
        if (user.isFreeUnlock()) {
            requestForSubscribe(false);
            return;
        }

        UnlockUserConfirmDialogFragment dialogFragment = UnlockUserConfirmDialogFragment.newInstance(user);
        dialogFragment.setTargetFragment(this, REQ_CONFIRM_SUBSCRIBE);
        dialogFragment.show(getFragmentManager(), "UNLOCK_USER_CONFIRM_DIALOG");
    }

    /**
     * Does nothing until a user has loaded, since the follow screen needs its id and display name.
     */
    private void openFollowPage(FollowIntent.FollowLanding landing) {
        JsonUser user = getUserValue();

        if (user == null) return;

        Intent intent = new FollowIntent.Builder(getContext(), user.getUserId(), user.getDisplayName())
                .setLanding(landing)
                .build();

        startActivity(intent);
    }

    private void openRequestSignInDialog() {
        RequestSignInDialogFragment.newInstance().show(getFragmentManager(), RequestSignInDialogFragment.TAG);
    }

    /**
     * Starts a subscribe request, then replaces the status and error observers so that taps from
     * earlier requests do not produce duplicate spinners or toasts. isExtend is captured by the
     * lambda and picks which spinner the LOADING state shows.
     */
    private void requestForSubscribe(boolean isExtend) {
        mUserActionViewModel.subscribeUser(mUserId);
        mUserActionViewModel.getSubscribeLoadingStatus().removeObservers(this);
        mUserActionViewModel.getSubscribeError().removeObservers(this);
        mUserActionViewModel.getSubscribeLoadingStatus().observe(this, state -> {
            if (state == UiState.LOADING) {
                showSubscribeLoading(isExtend);
                return;
            }

            // On success the spinner is left on; refreshing the user redraws the button, the
            // placeholder observer clears the spinner, and requesting currency updates the diamond
            // count after the spend.
            if (state == UiState.SUCCESS) {
                refreshUser(true);
                Toast.makeText(getContext(), R.string.subscribe, Toast.LENGTH_SHORT).show();
                // request currency
                CurrencyUtils.requestCurrency(getContext());
                return;
            }

            // Any state other than LOADING or SUCCESS counts as failure and clears both spinners.
            hideSubscribeLoading();
            Toast.makeText(getContext(), R.string.sentence_connection_failed_try_again, Toast.LENGTH_SHORT).show();
        });

        mSkipSubscribeReplay = true;
        mUserActionViewModel.getSubscribeError()
                .observe(this, error -> {
                    if (mSkipSubscribeReplay) {
                        return;
                    }
                    Toast toast = error != null ?
                            Toast.makeText(getContext(), error.getOriginalMessage(), Toast.LENGTH_SHORT) :
                            Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_SHORT);
                    toast.show();
                });
        // Cleared right after observe returns, so only an error already held when the observer was
        // added is skipped; errors set later by this request still show a toast.
        mSkipSubscribeReplay = false;

        // The spend event is sent whenever a request starts, whatever its outcome, and uses the
        // subscription's diamond price from the feature price metadata.
        AnalyticsHelper.INSTANCE.sendEvent(new SpendCurrencyEvent(
                UnlockedType.PERSON,
                Currency.DIAMOND,
                FeaturesPriceHelper.INSTANCE.getFeaturesPrices(getContext()).getUserSubscription().getDiamond()
        ));
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden view's space, so spinner and label swap without
     * the row changing size.
     */
    private void showExtendLoading(boolean show) {
        mLoadingExtend.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        mTextExtend.setVisibility(!show ? View.VISIBLE : View.INVISIBLE);
    }

    private void showFollowLoading(boolean show) {
        mLoadingFollow.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        mActionFollow.setVisibility(!show ? View.VISIBLE : View.INVISIBLE);
    }

    private void showLockLoading(boolean show) {
        mLoadingLock.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        mActionLock.setVisibility(!show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Chooses between the extend button's spinner and the lock button's spinner, matching which
     * button started the request.
     */
    private void showSubscribeLoading(boolean isExtend) {
        if (isExtend) showExtendLoading(true);
        else showLockLoading(true);
    }

    /**
     * Clears the local session first, then signs out of Google only when its client is connected
     * and out of Facebook only when a token is held.
     */
    private void signOut() {
        UserUtils.signOut(getContext());

        if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        if (AccessToken.getCurrentAccessToken() != null)
            LoginManager.getInstance().logOut();
    }

    /**
     * Redraws the subscribe row for another user and replaces its click listeners on every call,
     * so each listener holds the latest user and flags.
     */
    private void updateSubscribeButton(JsonUser user) {

        // A subscribed user gets the extend button and days-left text; a user who is not
        // subscribed gets the follow and lock buttons.
        if (user.isSubscribing()) {
            mActionExtend.setVisibility(View.VISIBLE);
            mLockContainer.setVisibility(View.GONE);

            JsonSubscribe subscribe = user.getSubscribeInfo();

            // When the subscription cannot be extended, the button takes the grey text and the
            // disabled background but stays clickable, so a tap can explain why.
            final boolean extendable = subscribe.isExtensible();
            mTextExtend.setTextColor(extendable ? mColorSubscribe : mColorDisable);
            mActionExtend.setBackgroundResource(extendable ? R.drawable.bg_extend_enable : R.drawable.bg_extend_disable);

            mActionExtend.setOnClickListener(v -> {
                if (!extendable) {
                    Toast.makeText(getContext(), "maximum limit 30 days", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!UserUtils.isSignIn(getContext())) {
                    openRequestSignInDialog();
                    return;
                }

                // Expired or not : ignore
                openConfirmExtendDialog(this, user);
            });

            // With an end time 48 hours ahead, the remaining 172,800,000 ms are handed to the
            // formatter; an end time already passed keeps "-"; a missing end time hides the text.
            if (subscribe.getEnd() != null) {
                String expireDaysString = "-";
                long expireEnd = subscribe.getEnd().getMilliSec();
                if (expireEnd > System.currentTimeMillis()) {
                    long timeRemaining = expireEnd - System.currentTimeMillis();
                    expireDaysString = TimeFormatUtils.getExpireTimeDiffString(getContext(), timeRemaining);
                }
                mTextDaysLeft.setVisibility(View.VISIBLE);
                mTextDaysLeft.setText(expireDaysString);
            } else {
                mTextDaysLeft.setVisibility(View.GONE);
            }
        } else {
            mActionExtend.setVisibility(View.GONE);
            mLockContainer.setVisibility(View.VISIBLE);

            mImageLock.setImageDrawable(mDrawableUnSubscribe);

            // The captured flag chooses the listener's action, so a following user goes to the
            // unfollow confirmation and any other user follows straight away.
            final boolean isFollowing = user.isFollowing();
            mImageFollow.setImageDrawable(isFollowing ? mDrawableFollow : mDrawableUnFollow);
            mTextFollow.setText(isFollowing ? R.string.following : R.string.follow);

            mActionFollow.setOnClickListener(v -> {
                if (isFollowing) {
                    openConfirmUnFollow(this, user);
                } else {
                    requestFollow();
                }
            });

            // Subscribing needs a signed-in viewer; without one, the sign-in request dialog opens
            // instead.
            mActionLock.setOnClickListener(v -> {
                if (!UserUtils.isSignIn(getContext())) {
                    openRequestSignInDialog();
                    return;
                }

                // Expired or not: ignore
                openConfirmSubscribe(user);
            });
        }
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        // Shows the title area but with an empty title, since the profile header shows the name.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
        actionBar.setTitle("");
    }

    @Override
    protected void onTitleDisabled() {

    }

    /**
     * Passes the update flag through to UserViewModel.refresh; the placeholder retry passes false
     * and the action handlers pass true.
     */
    void refreshUser(boolean isUpdate) {
        mUserViewModel.refresh(isUpdate);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // fetch user
        mUserViewModel.startFetch(mUserId);

        initPlaceholder();
        initView();
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super so viewModelFactory is set before onCreate asks
        // ViewModelProviders for the view models.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this fragment, so they and their request state outlive
        // recreation of the view.
        mUserViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);
        mUserActionViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserActionViewModel.class);

        Bundle args = getArguments();

        if (args != null) {
            mUserId = args.getString(EXTRA_USER_ID);
        }

        // mUserId stays null when there are no arguments, and then this is only true if the
        // current user id equals null.
        mIsMe = UserUtils.getCurrentUserId().equals(mUserId);

        mColorSubscribe = ContextCompat.getColor(getContext(), R.color.subscribe);
        mColorDisable = ContextCompat.getColor(getContext(), R.color.middle_gray);

        mDrawableUnFollow = ResourcesUtils.getTintedDrawable(
                getContext(),
                R.drawable.ic_person_add_black_24px,
                mColorSubscribe
        );

        mDrawableFollow = ResourcesUtils.getTintedDrawable(
                getContext(),
                R.drawable.ic_done_white_24px,
                mColorSubscribe
        );

        mDrawableUnSubscribe = ResourcesUtils.getTintedDrawable(
                getContext(),
                R.drawable.ic_unlock_outline,
                mColorSubscribe
        );

        @SuppressLint("RestrictedApi")
        Drawable placeholderPerson = VectorDrawableCompat.create(
                getContext().getResources(), R.drawable.ic_placeholder_person_blue, getContext().getTheme());

        // Avatars are centre-cropped and then made circular, with the vector person icon shown
        // until the image loads.
        mRequestOptionsPlayer = RequestOptions.bitmapTransform(
                new MultiTransformation<>(new CenterCrop(), new CircleTransformation(getContext())))
                .placeholder(placeholderPerson);

        // Built here but connected only in onStart and disconnected in onStop, so signOut checks
        // isConnected before using it.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API)
                .build();

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Before the user loads, no menu is inflated; the user observers call
        // invalidateOptionsMenu to bring it back here later.
        if (getUserValue() == null) {
            return;
        }

        if (mIsMe) inflater.inflate(R.menu.popup_user_me_info, menu);
        else {
            inflater.inflate(R.menu.popup_user_info, menu);

            bindProfileMenuItem(menu);

            MenuItem notification = menu.findItem(R.id.menu_notification);
            // The notification toggle appears only when a signed-in viewer follows this user, and
            // its icon shows the current notification setting.
            notification.setVisible(UserUtils.isSignIn(getContext()) && isFollowing());
            notification.setIcon(isOpenNotification() ? R.drawable.ic_notification_on_white_24dp : R.drawable.ic_notification_none_white_24dp);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentUserMinimalBinding binding = FragmentUserMinimalBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }

    /**
     * Public entry points that start the extend, subscribe or unfollow request; the two subscribe
     * ones differ only in which spinner is shown.
     */
    public void onDialogConfirmExtend() {
        requestForSubscribe(true);
    }

    public void onDialogConfirmSubscribe() {
        requestForSubscribe(false);
    }

    public void onDialogConfirmUnFollow() {
        requestUnFollow();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {

            Intent intent = new Intent(getContext(), EditUserActivity.class);
            startActivity(intent);

            return true;
        }

        // After sign-out the main screen is started in a fresh task and this activity finishes, so
        // back cannot return to the signed-out profile.
        if (item.getItemId() == R.id.menu_signout) {
            signOut();

            AnalyticsHelper.INSTANCE.sendEvent(new LogoutEvent());

            // After sign out, jump to main page
            Intent intent = new MainIntent.Builder(getContext()).build();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            getActivity().finish();
            return true;
        }

        // The toggle sends the opposite of the current notification setting, as read from the
        // loaded user.
        if (item.getItemId() == R.id.menu_notification) {
            if (isOpenNotification()) {
                requestDeActivateNotification();
            } else {
                requestActivateNotification();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Matches the disconnect in onStop, so the client is connected only while the fragment is
        // started.
        mGoogleApiClient.connect();

        // refresh the own profile every time the page is shown
        if (mIsMe) refreshUser(true);
    }

    @Override
    public void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Takes the target fragment as a parameter; a free unlock bypasses the dialog and subscribes
     * straight away as an extend.
     */
    public void openConfirmExtendDialog(Fragment fragment, JsonUser user) {
        if (user.isFreeUnlock()) {
            requestForSubscribe(true);
            return;
        }

        ExtendUserConfirmDialogFragment dialogFragment = ExtendUserConfirmDialogFragment.newInstance(user);
        dialogFragment.setTargetFragment(fragment, REQ_CONFIRM_EXTEND_USER);
        dialogFragment.show(fragment.getFragmentManager(), "EXTEND_USER_CONFIRM_DIALOG");
    }

    public void openConfirmUnFollow(Fragment fragment, JsonUser user) {
        UnFollowConfirmDialogFragment dialogFragment = UnFollowConfirmDialogFragment.newInstance(user);
        dialogFragment.setTargetFragment(fragment, REQ_CONFIRM_UNFOLLOW);
        dialogFragment.show(fragment.getFragmentManager(), "TAG_UNFOLLOW_DIALOG");
    }

    /**
     * Requests notifications for this user and, once the status settles, refreshes the user so the
     * menu icon changes, or shows the connection-failed toast.
     */
    public void requestActivateNotification() {
        mUserActionViewModel.activateNotification(mUserId);
        mUserActionViewModel.getActivateLoadingStatus().observe(this, state -> {
            if (state == UiState.LOADING) return;

            if (state == UiState.SUCCESS) {
                refreshUser(true);
                Toast.makeText(getContext(), R.string.open_notification, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), R.string.sentence_connection_failed_try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as requestActivateNotification but uses the deactivate call and its own status
     * LiveData.
     */
    public void requestDeActivateNotification() {
        mUserActionViewModel.deActivateNotification(mUserId);
        mUserActionViewModel.getDeActivateLoadingStatus().observe(this, state -> {
            if (state == UiState.LOADING) return;

            if (state == UiState.SUCCESS) {
                refreshUser(true);
                Toast.makeText(getContext(), R.string.close_notification, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), R.string.sentence_connection_failed_try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Needs a signed-in viewer. The follow spinner shows while loading and is cleared on failure;
     * on success it is left for initPlaceholder's observer to clear once the refreshed user has
     * loaded.
     */
    public void requestFollow() {
        if (!UserUtils.isSignIn(getContext())) {
            openRequestSignInDialog();
            return;
        }

        mUserActionViewModel.follow(mUserId);
        mUserActionViewModel.getFollowLoadingStatus().removeObservers(this);
        mUserActionViewModel.getFollowLoadingStatus().observe(this, state -> {
            if (state == UiState.LOADING) {
                showFollowLoading(true);
                return;
            }

            if (state == UiState.SUCCESS) {
                refreshUser(true);
                Toast.makeText(getContext(), R.string.follow, Toast.LENGTH_SHORT).show();
                return;
            }

            showFollowLoading(false);
            Toast.makeText(getContext(), R.string.sentence_connection_failed_try_again, Toast.LENGTH_SHORT).show();
        });

        // The follow event is sent as soon as the request starts, using the loaded user's id and
        // display name.
        JsonUser user = getUserValue();
        AnalyticsHelper.INSTANCE.sendEvent(new FollowUserEvent(user.getUserId(), user.getDisplayName()));
    }

    /**
     * Mirrors requestFollow with the unfollow call, its own status LiveData and an unfollow
     * analytics event; it is reached through the unfollow confirm dialog.
     */
    public void requestUnFollow() {
        if (!UserUtils.isSignIn(getContext())) {
            openRequestSignInDialog();
            return;
        }

        mUserActionViewModel.unfollow(mUserId);
        mUserActionViewModel.getUnFollowLoadingStatus().removeObservers(this);
        mUserActionViewModel.getUnFollowLoadingStatus().observe(this, state -> {
            if (state == UiState.LOADING) {
                showFollowLoading(true);
                return;
            }

            if (state == UiState.SUCCESS) {
                refreshUser(true);
                Toast.makeText(getContext(), R.string.unfollow, Toast.LENGTH_SHORT).show();
                return;
            }

            showFollowLoading(false);
            Toast.makeText(getContext(), R.string.sentence_connection_failed_try_again, Toast.LENGTH_SHORT).show();
        });

        JsonUser user = getUserValue();
        AnalyticsHelper.INSTANCE.sendEvent(new UnfollowUserEvent(user.getUserId(), user.getDisplayName()));
    }
}
