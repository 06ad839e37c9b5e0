/*
 * Hosts the "More" menu as a main-screen fragment: onCreateView inflates the data-binding layout
 * and keeps it in an AutoClearedValue tied to the fragment lifecycle, and onActivityCreated then
 * creates a MoreAdapter for the host activity and attaches it to the binding's RecyclerView. It
 * also sets the action bar title and adds the profile item to the options menu.
 */
package com.valrario.tipsterpro.ui.more;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.databinding.FragmentMoreBinding;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;
import com.valrario.tipsterpro.ui.main.AbstractMainFragment;

public class MoreFragment extends AbstractMainFragment {

    private AutoClearedValue<FragmentMoreBinding> mBinding;

    private void initRecyclerView() {
        // The host activity must be an AbstractBaseActivity, or this cast throws. The binding read
        // on the next line exists because onCreateView runs before onActivityCreated.
        MoreAdapter moreAdapter = new MoreAdapter((AbstractBaseActivity) getActivity());
        RecyclerView recyclerView = mBinding.get().rvFragmentMore;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(moreAdapter);
    }

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
        // The title is set from a string resource, which needs the fragment attached, so it is
        // skipped otherwise.
        if (isAdded())
            actionBar.setTitle(R.string.more);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates the menu resource before bindProfileMenuItem runs, since that call works on the
        // items in the inflated menu.
        inflater.inflate(R.menu.menu_my_bet, menu);
        bindProfileMenuItem(menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMoreBinding binding = FragmentMoreBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }
}
