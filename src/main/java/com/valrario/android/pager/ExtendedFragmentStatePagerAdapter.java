package com.valrario.android.pager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages come from a list of MetaFragment: each page shows the given fragment under the given
 * title.
 */
public class ExtendedFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    @NonNull
    private List<MetaFragment> mMetaFragments;

    public ExtendedFragmentStatePagerAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager) {
        this(context, fragmentManager, new ArrayList<MetaFragment>());
    }

    public ExtendedFragmentStatePagerAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager,
                                             @NonNull List<MetaFragment> metaFragments) {
        super(fragmentManager);
        mMetaFragments = metaFragments;
    }

    @Override
    public int getCount() {
        return mMetaFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mMetaFragments.get(position).getFragment();
    }

    /**
     * A page whose fragment is no longer in the list is removed on notifyDataSetChanged; a
     * remaining one moves to its new index.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        for (int i = 0; i < mMetaFragments.size(); i++) {
            if (mMetaFragments.get(i).getFragment() == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mMetaFragments.get(position).getTitle();
    }

    public void setMetaFragments(@NonNull List<MetaFragment> metaFragments) {
        mMetaFragments = metaFragments;
        notifyDataSetChanged();
    }
}
