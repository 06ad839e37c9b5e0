/*
 * Holds what a page needs: a fragment, an id and an optional title. The pager adapter in this
 * package reads the fragment and title through package-private getters, and all three fields are
 * final.
 */
package com.valrario.android.pager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * One page of an ExtendedFragmentStatePagerAdapter: an id, the page's fragment and its tab title.
 */
public class MetaFragment {
    private final long mId;
    @NonNull
    private final Fragment mFragment;
    @Nullable
    private final String mTitle;

    public MetaFragment(long id, @NonNull Fragment fragment) {
        // A page built this way has a null title, which the adapter returns unchanged as its page
        // title.
        this(id, fragment, null);
    }

    public MetaFragment(long id, @NonNull Fragment fragment, @Nullable String title) {
        mId = id;
        mFragment = fragment;
        mTitle = title;
    }

    @NonNull
    Fragment getFragment() {
        return mFragment;
    }

    @Nullable
    String getTitle() {
        return mTitle;
    }
}
