package com.valrario.tipsterpro.common.helper.loader;

import android.content.Context;

import com.valrario.android.widget.deprecated_placeholder.PlaceholderLayout;

/**
 * Keeps the context given by subclasses and returns it through getContext.
 */
public abstract class BaseLoaderHelper
{
    private Context mContext;
    private PlaceholderLayout mPlaceholderLayout;

    protected BaseLoaderHelper(Context context)
    {
        mContext = context;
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
