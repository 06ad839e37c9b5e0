/*
 * Shows a seven-day daily login reward dialog. The fragment is injected in onAttach, and onCreate
 * obtains its DailyLoginViewModel and loads the shared drawables and colors. onCreateDialog
 * inflates the binding into a MaterialDialog, and onActivityCreated caches the per-day views,
 * wires observers and then either fills a fixed demo or starts the fetch. A reward result writes
 * each listed day's diamond count and styles every slot against mCurrentCount through handleView.
 * A missing reward, a negative count, any error or the OK button dismisses the dialog, and
 * successful claims plus error code 2017 are recorded through DailyLoginHelper.
 */
package com.valrario.tipsterpro.ui.user;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.user.DailyRewardEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.DailyLoginHelper;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.databinding.FragmentDialogDailyLoginBinding;
import com.valrario.tipsterpro.io.model.JsonDailyRewardConsecutive;
import com.valrario.tipsterpro.io.model.JsonDailyRewardDiamond;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class DailyLoginDialogFragment extends AbstractBaseDialogFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Day number treated as today; handleView compares each slot index against it. It starts at 0,
     * so any slot styled before a value is set falls into the later-day branch.
     */
    private int mCurrentCount = 0;

    /**
     * Holds the binding created in onCreateDialog; every view lookup goes through get() on it, so
     * it must be set before initView or initPlaceholder run.
     */
    private AutoClearedValue<FragmentDialogDailyLoginBinding> mBinding;

    /**
     * Views are grouped per slot, suffixes 1 to 7 matching the day number; initView fills them and
     * the two handlers pick the group by day.
     */
    private TextView mTextDay1, mTextDay2, mTextDay3, mTextDay4, mTextDay5, mTextDay6, mTextDay7;
    private View mBgDay1, mBgDay2, mBgDay3, mBgDay4, mBgDay5, mBgDay6, mBgDay7;
    private ImageView mImageDay1, mImageDay2, mImageDay3, mImageDay4, mImageDay5, mImageDay6, mImageDay7;
    private TextView mDiamondDay1, mDiamondDay2, mDiamondDay3, mDiamondDay4, mDiamondDay5, mDiamondDay6, mDiamondDay7;

    /**
     * Loaded once in onCreate and reused for every slot that handleView styles.
     */
    private Drawable mBgClaimEnable, mBgClaimDisable, mDrawableDone, mDrawableDiamond;

    private int mColorEnable, mColorDisable;

    private SimpleAlignTopPlaceholderManager mPlaceholderManager;

    private DailyLoginViewModel mDailyLoginViewModel;

    public static DailyLoginDialogFragment newInstance() {
        return new DailyLoginDialogFragment();
    }

    /**
     * Formats the replace_day string with the day number; it needs an attached fragment because it
     * reads getContext().
     */
    private String getTextDay(int day) {
        return getContext().getString(R.string.replace_day, day);
    }

    /**
     * Fills all seven slots with 20 diamonds and marks day 3 as today, without any request or
     * claim being saved.
     */
    private void handleDailyRewardMock() {
        mPlaceholderManager.showContent();

        // With 3: days 1 and 2 get the done icon, day 3 shows the today label, days 4 to 7 get the
        // disabled background and color.
        mCurrentCount = 3;

        for (int i = 1; i <= 7; i++) {

            View view = null;
            ImageView imageView = null;
            TextView textView = null;

            if (i == 1) {
                mDiamondDay1.setText("20");
                view = mBgDay1;
                imageView = mImageDay1;
                textView = mTextDay1;
            } else if (i == 2) {
                mDiamondDay2.setText("20");
                view = mBgDay2;
                imageView = mImageDay2;
                textView = mTextDay2;
            } else if (i == 3) {
                mDiamondDay3.setText("20");
                view = mBgDay3;
                imageView = mImageDay3;
                textView = mTextDay3;

            } else if (i == 4) {
                mDiamondDay4.setText("20");
                view = mBgDay4;
                imageView = mImageDay4;
                textView = mTextDay4;

            } else if (i == 5) {
                mDiamondDay5.setText("20");
                view = mBgDay5;
                imageView = mImageDay5;
                textView = mTextDay5;

            } else if (i == 6) {
                mDiamondDay6.setText("20");
                view = mBgDay6;
                imageView = mImageDay6;
                textView = mTextDay6;

            } else if (i == 7) {
                mDiamondDay7.setText("20");
                view = mBgDay7;
                imageView = mImageDay7;
                textView = mTextDay7;

            }

            // The loop only covers 1 to 7, so one branch above always set the three views before
            // this call.
            handleView(i, view, imageView, textView);

        }
    }

    private void handleDailyRewardSuccess(JsonDailyRewardDiamond response) {

        // The claim is saved before the count check, so even a negative count that closes the
        // dialog is recorded.
        saveStateDailyLoginSuccess();

        int consecutiveCount = response.getConsecutiveCount();

        // A negative count means nothing to display; the dialog closes without refreshing currency
        // or sending the analytics event.
        if (consecutiveCount < 0) {
            dismissAllowingStateLoss();
            return;
        }

        CurrencyUtils.requestCurrency(getContext());

        // Must be set before the loop, since handleView compares each day against it.
        mCurrentCount = consecutiveCount;

        // Only days present in the response are written and styled; slots missing from the list
        // keep their layout defaults.
        for (JsonDailyRewardConsecutive rewardConsecutive : response.getConsecutiveDetails()) {

            int day = rewardConsecutive.getConsecutiveCount();
            String diamond = String.valueOf(rewardConsecutive.getDiamond());

            View view = null;
            ImageView imageView = null;
            TextView textView = null;

            if (day == 1) {
                mDiamondDay1.setText(diamond);
                view = mBgDay1;
                imageView = mImageDay1;
                textView = mTextDay1;
            } else if (day == 2) {
                mDiamondDay2.setText(diamond);
                view = mBgDay2;
                imageView = mImageDay2;
                textView = mTextDay2;
            } else if (day == 3) {
                mDiamondDay3.setText(diamond);
                view = mBgDay3;
                imageView = mImageDay3;
                textView = mTextDay3;

            } else if (day == 4) {
                mDiamondDay4.setText(diamond);
                view = mBgDay4;
                imageView = mImageDay4;
                textView = mTextDay4;

            } else if (day == 5) {
                mDiamondDay5.setText(diamond);
                view = mBgDay5;
                imageView = mImageDay5;
                textView = mTextDay5;

            } else if (day == 6) {
                mDiamondDay6.setText(diamond);
                view = mBgDay6;
                imageView = mImageDay6;
                textView = mTextDay6;

            } else if (day == 7) {
                mDiamondDay7.setText(diamond);
                view = mBgDay7;
                imageView = mImageDay7;
                textView = mTextDay7;

            } else {
                // Days outside 1..7 have no view
                continue;
            }

            // Reached only for days 1 to 7; the else branch above skips the rest before any view
            // is touched.
            handleView(day, view, imageView, textView);
        }

        //Report event daily reward
        AnalyticsHelper.INSTANCE.sendEvent(new DailyRewardEvent(mCurrentCount));
    }

    /**
     * Three cases by index against mCurrentCount. With a count of 4: slot 4 gets the enabled
     * background, diamond icon and today label; slot 6 gets the disabled background and color,
     * diamond icon and its day label; slot 2 gets the enabled style with the done icon.
     */
    private void handleView(int index, View view, ImageView imageView, TextView textView) {
        int colorText;
        if (index == mCurrentCount) {
            view.setBackground(mBgClaimEnable);
            colorText = mColorEnable;
            imageView.setImageDrawable(mDrawableDiamond);
            textView.setText(R.string.today);
        } else if (index >= mCurrentCount) {
            view.setBackground(mBgClaimDisable);
            colorText = mColorDisable;
            imageView.setImageDrawable(mDrawableDiamond);
            textView.setText(getTextDay(index));
        } else {
            view.setBackground(mBgClaimEnable);
            colorText = mColorEnable;
            imageView.setImageDrawable(mDrawableDone);
            textView.setText(getTextDay(index));
        }
        textView.setTextColor(colorText);
    }

    /**
     * Needs the binding from onCreateDialog and the view model from onCreate. The placeholder's
     * retry action calls refreshData, and each loading state from the view model switches the
     * placeholder.
     */
    private void initPlaceholder() {
        PlaceholderLayout placeholderLayout = mBinding.get().plDailyLogin;
        mPlaceholderManager = new SimpleAlignTopPlaceholderManager(mBinding.get().vDailyLoginContent, this::refreshData);
        placeholderLayout.setPlaceholderManager(mPlaceholderManager);
        mDailyLoginViewModel.getLoadingStatus().observe(this, mPlaceholderManager::showPlaceholder);
    }

    private void initView() {
        mTextDay1 = mBinding.get().tvDayOne;
        mTextDay2 = mBinding.get().tvDayTwo;
        mTextDay3 = mBinding.get().tvDayThree;
        mTextDay4 = mBinding.get().tvDayFour;
        mTextDay5 = mBinding.get().tvDayFive;
        mTextDay6 = mBinding.get().tvDaySix;
        mTextDay7 = mBinding.get().tvDaySeven;

        mBgDay1 = mBinding.get().bgDayOne;
        mBgDay2 = mBinding.get().bgDayTwo;
        mBgDay3 = mBinding.get().bgDayThree;
        mBgDay4 = mBinding.get().bgDayFour;
        mBgDay5 = mBinding.get().bgDayFive;
        mBgDay6 = mBinding.get().bgDaySix;
        mBgDay7 = mBinding.get().bgDaySeven;

        mImageDay1 = mBinding.get().imageDayOne;
        mImageDay2 = mBinding.get().imageDayTwo;
        mImageDay3 = mBinding.get().imageDayThree;
        mImageDay4 = mBinding.get().imageDayFour;
        mImageDay5 = mBinding.get().imageDayFive;
        mImageDay6 = mBinding.get().imageDaySix;
        mImageDay7 = mBinding.get().imageDaySeven;

        mDiamondDay1 = mBinding.get().tvDiamondDayOne;
        mDiamondDay2 = mBinding.get().tvDiamondDayTwo;
        mDiamondDay3 = mBinding.get().tvDiamondDayThree;
        mDiamondDay4 = mBinding.get().tvDiamondDayFour;
        mDiamondDay5 = mBinding.get().tvDiamondDayFive;
        mDiamondDay6 = mBinding.get().tvDiamondDaySix;
        mDiamondDay7 = mBinding.get().tvDiamondDaySeven;

        // Closing through OK does not record anything; the claim state is only saved by the reward
        // and error observers.
        mBinding.get().btnOk.setOnClickListener(view -> dismissAllowingStateLoss());

        //observer
        mDailyLoginViewModel.getDailyReward().observe(this, jsonDailyReward -> {
            // A null reward or one without a diamond part closes the dialog without saving the
            // claim.
            if (jsonDailyReward == null || jsonDailyReward.getDiamond() == null) {
                dismissAllowingStateLoss();
                return;
            }

            JsonDailyRewardDiamond response = jsonDailyReward.getDiamond();
            handleDailyRewardSuccess(response);
        });

        mDailyLoginViewModel.getError().observe(this, errorModel -> {
            // Error code 2017 is recorded as a successful claim before closing; any other error or
            // a null model only closes.
            if (errorModel != null && errorModel.getRequestError().getErrorCode() == 2017) {
                saveStateDailyLoginSuccess();
            }
            dismissAllowingStateLoss();
        });
    }

    /**
     * Unlike startFetch, this always sends a new claim request, whatever state was recorded.
     */
    private void refreshData() {
        mDailyLoginViewModel.refresh();
    }

    private void saveStateDailyLoginSuccess() {
        DailyLoginHelper.INSTANCE.updateDailyLoginSuccessfulClaim(getContext());
    }

    /**
     * When true, onActivityCreated shows the fixed demo data instead of fetching.
     */
    private boolean mIsForceShow = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views and observers are set up before the fetch starts, so its results have somewhere to
        // land.
        initView();
        initPlaceholder();

        if (mIsForceShow) {
            handleDailyRewardMock();
            return;
        }

        // startFetch only requests while the view model has no loading state, so a fragment
        // recreated with the same view model does not post a second claim; the observers just
        // receive the stored values again.
        mDailyLoginViewModel.startFetch();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so viewModelFactory is set before onCreate uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the result and loading state survive recreation of the
        // fragment.
        mDailyLoginViewModel = ViewModelProviders.of(this, viewModelFactory).get(DailyLoginViewModel.class);

        mBgClaimEnable = ContextCompat.getDrawable(getContext(), R.drawable.bg_claim_reward);
        mBgClaimDisable = ContextCompat.getDrawable(getContext(), R.drawable.bg_claim_reward_disable);
        mDrawableDone = AppCompatResources.getDrawable(getContext(), R.drawable.ic_done_white_24px);
        mDrawableDiamond = AppCompatResources.getDrawable(getContext(), R.drawable.ic_diamond_white_24dp);
        mColorEnable = ContextCompat.getColor(getContext(), R.color.ss_theme_orange_primary);
        mColorDisable = ContextCompat.getColor(getContext(), R.color.reward_disable);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the root is handed to the dialog as its custom view,
        // not wrapped in a scroll view.
        FragmentDialogDailyLoginBinding binding = FragmentDialogDailyLoginBinding.inflate(LayoutInflater.from(getContext()), null, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        // Touching outside the dialog does not close it; OK or an observer outcome must dismiss
        // it.
        return new MaterialDialog.Builder(getActivity())
                .customView(binding.getRoot(), false)
                .canceledOnTouchOutside(false)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is the dialog built in onCreateDialog; the window is resized each time the
        // fragment starts.
        final Dialog dialog = getDialog();
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        final Window window = dialog.getWindow();
        // Copying the current attributes first means only width and height change when they are
        // written back.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
