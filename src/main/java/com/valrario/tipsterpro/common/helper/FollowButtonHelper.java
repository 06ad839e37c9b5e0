/*
 * Runs follow, unfollow, subscribe and refresh requests for a user shown in a list, and reflects
 * each step on that JsonUser object. Each request is a repository stream whose emissions carry a
 * UiState. LOADING sets a loading entry state and SUCCESS updates the user's flags. Any other
 * state restores the data state and shows a toast. After each change, the listener asks the
 * adapter to redraw. Subscriptions collect in one CompositeDisposable that onDestroy disposes.
 * Paid unlock and extend actions first open a confirmation dialog attached to a target fragment,
 * while free ones call subscribe directly.
 */
package com.valrario.tipsterpro.common.helper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.valrario.tipsterpro.BaseApplication;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.model.Currency;
import com.valrario.tipsterpro.analytics.event.model.UnlockedType;
import com.valrario.tipsterpro.analytics.event.user.FollowUserEvent;
import com.valrario.tipsterpro.analytics.event.user.SpendCurrencyEvent;
import com.valrario.tipsterpro.analytics.event.user.UnfollowUserEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.EntryState;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UnlockRepository;
import com.valrario.tipsterpro.io.repository.UserRepository;
import com.valrario.tipsterpro.ui.dialog.ExtendUserConfirmDialogFragment;
import com.valrario.tipsterpro.ui.dialog.UnFollowConfirmDialogFragment;
import com.valrario.tipsterpro.ui.dialog.UnlockUserConfirmDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

public class FollowButtonHelper {
    public interface FollowButtonHelperListener {
        void notifyAdapter();
    }

    /**
     * Request codes are passed with setTargetFragment so the target fragment can tell which
     * confirmation dialog returned a result.
     */
    private static final int REQ_CONFIRM_UNLOCK_USER = 777;
    private static final int REQ_CONFIRM_EXTEND_USER = 788;
    private static final int REQ_CONFIRM_UN_FOLLOW = 666;

    /**
     * Filled by the members injector during construction; null before that.
     */
    @Inject
    UserRepository userRepository;
    @Inject
    UnlockRepository unlockRepository;

    /**
     * Holds every request subscription. Once it is disposed in onDestroy, any disposable added
     * later is disposed immediately, so requests made after that are cancelled.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private Context mContext;
    private FollowButtonHelperListener mListener;

    public FollowButtonHelper(Context context, FollowButtonHelperListener listener) {
        // Injection runs first, so both repositories are set before any method uses them.
        BaseApplication.get(context).getAppComponent()
                .getSubcomponentBuilders(FollowButtonHelperComponent.Builder.class).build().inject(this);
        mContext = context;
        mListener = listener;
    }

    private void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * The show methods only change the entry state of the passed object and ask the listener to
     * redraw. The change is visible only if the adapter holds this same instance.
     */
    private void showData(JsonUser user) {
        user.setEntryState(EntryState.SUCCESS);
        mListener.notifyAdapter();
    }

    private void showFollowLoading(JsonUser user) {
        user.setEntryState(EntryState.FOLLOW_LOADING);
        mListener.notifyAdapter();
    }

    private void showLoading(JsonUser user) {
        user.setEntryState(EntryState.LOADING);
        mListener.notifyAdapter();
    }

    /**
     * Re-reads the user and copies only its following and subscribe info onto the given object. A
     * non-SUCCESS response or a null model leaves those fields as they were, but the entry state
     * still returns to SUCCESS.
     */
    public void fetch(JsonUser user) {
        addDisposable(userRepository.getUser(user.getUserId())
                .subscribe(userResponse -> {
                    if (userResponse.getUiState() == UiState.SUCCESS) {
                        JsonUser userModel = userResponse.getModel();
                        if (userModel != null) {
                            user.setFollowingInfo(userModel.getFollowingInfo());
                            user.setSubscribeInfo(userModel.getSubscribeInfo());
                        }
                    }
                    showData(user);
                }, throwable -> {
                    // Stream errors are not handled here: the error consumer rethrows them wrapped
                    // in OnErrorNotImplementedException. Only error states emitted as values reach
                    // the toast branches.
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    public void follow(JsonUser user) {
        addDisposable(userRepository.follow(user.getUserId())
                .subscribe(userResponse -> {
                            UiState uiState = userResponse.getUiState();
                            // Uses FOLLOW_LOADING, a state separate from the LOADING that
                            // subscribe sets.
                            if (uiState == UiState.LOADING) {
                                showFollowLoading(user);
                            } else if (uiState == UiState.SUCCESS) {
                                user.setFollowing(true);
                                showData(user);
                            } else {
                                showData(user);
                                Toast.makeText(mContext, R.string.sentence_connection_failed_try_again,
                                        Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> {
                            throw new OnErrorNotImplementedException(throwable);
                        }));
        // The analytics event is sent when the request is issued, not when it succeeds, so failed
        // follows are counted as well.
        AnalyticsHelper.INSTANCE.sendEvent(new FollowUserEvent(user.getUserId(), user.getDisplayName()));
    }

    public void onDestroy() {
        mCompositeDisposable.dispose();
    }

    public void openExtendUserConfirmDialog(Fragment fragment, JsonUser data) {
        // A free unlock skips the confirmation and subscribes at once. The extend and unlock paths
        // differ only in dialog class, request code and tag.
        if (data.isFreeUnlock()) {
            subscribe(data);
        } else {
            ExtendUserConfirmDialogFragment dialogFragment = ExtendUserConfirmDialogFragment.newInstance(data);
            dialogFragment.setTargetFragment(fragment, REQ_CONFIRM_EXTEND_USER);
            dialogFragment.show(fragment.getFragmentManager(), "EXTEND_USER_CONFIRM_DIALOG");
        }
    }

    public void openUnFollowConfirmDialog(Fragment fragment, JsonUser data) {
        UnFollowConfirmDialogFragment dialogFragment = UnFollowConfirmDialogFragment.newInstance(data);
        dialogFragment.setTargetFragment(fragment, REQ_CONFIRM_UN_FOLLOW);
        dialogFragment.show(fragment.getFragmentManager(), "TAG_UNFOLLOW_DIALOG");
    }

    public void openUnlockUserConfirmDialog(Fragment fragment, JsonUser data) {
        if (data.isFreeUnlock()) {
            subscribe(data);
        } else {
            UnlockUserConfirmDialogFragment dialogFragment = UnlockUserConfirmDialogFragment.newInstance(data);
            dialogFragment.setTargetFragment(fragment, REQ_CONFIRM_UNLOCK_USER);
            dialogFragment.show(fragment.getFragmentManager(), "UNLOCK_USER_CONFIRM_DIALOG");
        }
    }

    /**
     * On SUCCESS, the user is marked as subscribing and then re-fetched so the follow and
     * subscribe info are refreshed, and the currency balance is requested again. Only this stream
     * is explicitly observed on the main thread. On failure, the server's original message is
     * shown when an ErrorModel exists, else the generic try-again string.
     */
    public void subscribe(JsonUser user) {
        addDisposable(unlockRepository.subscribeUser(user.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResponse -> {
                    UiState uiState = userResponse.getUiState();
                    if (uiState == UiState.LOADING) {
                        showLoading(user);
                    } else if (uiState == UiState.SUCCESS) {
                        user.setSubscribing(true);
                        fetch(user);
                        CurrencyUtils.requestCurrency(mContext);
                    } else {
                        showData(user);
                        ErrorModel errorModel = userResponse.getErrorModel();
                        Toast.makeText(mContext,
                                errorModel == null ? mContext.getString(R.string.try_again) : errorModel
                                        .getOriginalMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                }));
        // The spend event records the current diamond price of a user subscription from
        // FeaturesPriceHelper. It is sent on every call, including free unlocks and failed
        // requests.
        AnalyticsHelper.INSTANCE.sendEvent(new SpendCurrencyEvent(UnlockedType.PERSON, Currency.DIAMOND,
                FeaturesPriceHelper.INSTANCE.getFeaturesPrices(mContext).getUserSubscription().getDiamond()));
    }

    /**
     * Mirrors follow, but sets following to false on success and sends an unfollow event.
     */
    public void unFollow(JsonUser user) {
        addDisposable(userRepository.unfollow(user.getUserId())
                .subscribe(userResponse -> {
                            UiState uiState = userResponse.getUiState();
                            if (uiState == UiState.LOADING) {
                                showFollowLoading(user);
                            } else if (uiState == UiState.SUCCESS) {
                                user.setFollowing(false);
                                showData(user);
                            } else {
                                showData(user);
                                Toast.makeText(mContext, R.string.sentence_connection_failed_try_again,
                                        Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> {
                            throw new OnErrorNotImplementedException(throwable);
                        }));
        AnalyticsHelper.INSTANCE.sendEvent(new UnfollowUserEvent(user.getUserId(), user.getDisplayName()));
    }
}
