/*
 * Full-screen dialog that pages through notices fetched by NoticeViewModel. onAttach injects the
 * factory, onCreate gets the view model, onCreateView wires the views and observers, and
 * onActivityCreated starts the load. Arriving items are filtered first. A non-empty result gives
 * one NoticeFragment page per notice, hides the progress bar and reveals the close button. An
 * empty result, or an EMPTY or ERROR status, closes the dialog.
 */
package com.valrario.tipsterpro.ui.notice;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.android.pager.ExtendedFragmentStatePagerAdapter;
import com.valrario.android.pager.MetaFragment;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.JsonNotice;
import com.valrario.tipsterpro.io.model.mvvm.UiState;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;

import javax.inject.Inject;

public class NoticePagerDialogFragment extends DialogFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Bundle key under which onSaveInstanceState stores the pager's current page index.
     */
    private static String SAVED_PAGER_POSITION = "pagerItemPosition";

    private NoticeViewModel mNoticeViewModel;

    private ProgressBar mProgressBar;

    private ViewPager mViewPager;

    private View mViewClose;

    /**
     * Turns the filtered notices into pager pages numbered from 0 in list order, so three notices
     * become pages 0, 1 and 2.
     */
    private void handleLoadFinished(final ArrayList<JsonNotice> items) {
        final ArrayList<MetaFragment> metaFragments = new ArrayList<>();
        int position = 0;
        for (JsonNotice item : items) {
            MetaFragment metaFragment = new MetaFragment(position++, NoticeFragment.newInstance(item));
            metaFragments.add(metaFragment);
        }

        final ExtendedFragmentStatePagerAdapter extendedFragmentStatePagerAdapter
                = new ExtendedFragmentStatePagerAdapter(getContext(), getChildFragmentManager());
        extendedFragmentStatePagerAdapter.setMetaFragments(metaFragments);
        mViewPager.setClipToPadding(false);
        // Keeps every page except the current one alive off screen, so three notices give a limit
        // of 2; ViewPager raises a limit below 1 to 1, which covers a single notice.
        mViewPager.setOffscreenPageLimit(metaFragments.size() - 1);
        mViewPager.setAdapter(extendedFragmentStatePagerAdapter);

        mProgressBar.setVisibility(View.GONE);
        mViewClose.setVisibility(View.VISIBLE);

        // Only reached with a non-empty list, so NoticeHelper is told of a display only when pages
        // are actually shown.
        NoticeHelper.INSTANCE.updateNoticeShow(getContext());
    }

    public static NoticePagerDialogFragment newInstance() {
        return new NoticePagerDialogFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has registered the observers; loadIfNeeded skips the request
        // when the view model, retained across recreation, already holds a status.
        mNoticeViewModel.loadIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so viewModelFactory is set before onCreate reads
        // it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNoticeViewModel = ViewModelProviders.of(this, viewModelFactory).get(NoticeViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The RelativeLayout is a placeholder, because DialogFragment later sets the view from
        // onCreateView as the content; the transparent, match-parent window lets that view fill
        // the screen.
        final Dialog dialog = new Dialog(getActivity());
        RelativeLayout layout = new RelativeLayout(getActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_notice_pager, container, false);

        mProgressBar = rootView.findViewById(R.id.pb_loading);
        mViewPager = rootView.findViewById(R.id.vp_notice);
        final TabLayout dotsTab = rootView.findViewById(R.id.tabDots);

        // The dots follow whatever adapter handleLoadFinished later sets, and passing true makes
        // them refresh when that adapter's data changes.
        dotsTab.setupWithViewPager(mViewPager, true);

        mViewClose = rootView.findViewById(R.id.vNoticeClose);
        // dismissAllowingStateLoss lets the close work even after the state has been saved, where
        // plain dismiss would throw.
        mViewClose.setOnClickListener(view -> dismissAllowingStateLoss());

        mNoticeViewModel.getLoadingStatus().observe(this, uiState -> {
            if (uiState == UiState.EMPTY
                    || uiState == UiState.ERROR) {
                // Only EMPTY and ERROR close the dialog here; every other status is left to the
                // items observer.
                dismissAllowingStateLoss();
            }
        });

        mNoticeViewModel.getItems().observe(this, items -> {
            // A null list, such as a success that carried no model, is ignored rather than treated
            // as empty.
            if (items == null) return;

            // Filtering may drop every notice, and then the dialog closes instead of showing an
            // empty pager.
            ArrayList<JsonNotice> valid = NoticeHelper.filterAvailableHighlighted(items);
            if (CollectionsUtils.isEmpty(valid)) {
                dismissAllowingStateLoss();
                return;
            }

            handleLoadFinished(valid);
        });

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVED_PAGER_POSITION, mViewPager.getCurrentItem());
    }
}
