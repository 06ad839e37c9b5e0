/*
 * Shows the unlocked content as two swipeable tabs, tipsters and tips, under an action bar titled
 * with the unlocked string. onCreateView inflates the layout and finds the tab strip and the
 * pager. It then calls initPager, which needs both views already assigned. The options menu adds
 * the my-bet entries and then lets the parent class bind the profile item.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.android.pager.ExtendedFragmentStatePagerAdapter;
import com.valrario.android.pager.MetaFragment;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.main.AbstractMainFragment;

import java.util.ArrayList;
import java.util.List;

public class UnlockedMainFragment extends AbstractMainFragment {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private void initPager() {
        // Page order in this list is also tab order: tipsters first, tips second.
        List<MetaFragment> metaFragments = new ArrayList<>();
        MetaFragment tipster = new MetaFragment(0L, UnlockedPeopleFragment.newInstance(), getString(R.string.tipster));
        MetaFragment tips = new MetaFragment(1L, UnlockedMatchesFragment.newInstance(), getString(R.string.tips));
        metaFragments.add(tipster);
        metaFragments.add(tips);

        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        ExtendedFragmentStatePagerAdapter adapter = new ExtendedFragmentStatePagerAdapter(getContext(), getChildFragmentManager(), metaFragments);
        // With two pages the limit is 1, so the page next to the visible one stays alive and both
        // tabs keep their state while swiping.
        mViewPager.setOffscreenPageLimit(metaFragments.size() - 1);
        mViewPager.setAdapter(adapter);
        // The tabs are filled from the pager's adapter, so the adapter has to be set before this
        // call.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public static UnlockedMainFragment newInstance() {
        return new UnlockedMainFragment();
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);

        // The title is applied only while the fragment is attached.
        if (isAdded()) {
            actionBar.setTitle(R.string.unlocked);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_my_bet, menu);
        // Called after inflation, so the menu it receives already holds the inflated items.
        bindProfileMenuItem(menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_unlock, container, false);

        mTabLayout = (TabLayout) view.findViewById(R.id.tl_main_unlock);
        mViewPager = (ViewPager) view.findViewById(R.id.pager_main_unlock);

        initPager();

        return view;
    }

}
