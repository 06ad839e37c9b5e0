package com.valrario.tipsterpro.common.helper.loader;

import android.content.Context;

import com.valrario.android.widget.placeholder.PlaceholderLayout;

/**
 * Keeps the context and placeholder layout given by subclasses and returns them through getContext
 * and getPlaceholderLayout.
 */
public abstract class BaseLoaderHelper
{
    private Context mContext;
    private PlaceholderLayout mPlaceholderLayout;

    protected BaseLoaderHelper(Context context, PlaceholderLayout placeholderLayout)
    {
        mContext = context;
        mPlaceholderLayout = placeholderLayout;
    }

    public Context getContext()
    {
        return mContext;
    }

    public PlaceholderLayout getPlaceholderLayout()
    {
        return mPlaceholderLayout;
    }
}
