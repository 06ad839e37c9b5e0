/*
 * Supplies the matches tutorial page's title, description, large image and icon. WelcomeFragment
 * inflates the shared page layout and fills it from these four overrides.
 */
package com.valrario.tipsterpro.ui.welcome;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.valrario.tipsterpro.R;

public class MatchWelcomeFragment extends WelcomeFragment {

    public static MatchWelcomeFragment newInstance() {
        return new MatchWelcomeFragment();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.matches);
    }

    @Override
    protected String getDescription() {
        return getString(R.string.sentence_tutorial_match);
    }

    @Override
    protected Drawable getImageDrawable() {
        // Runs while the base class builds the view, so the fragment already has a context.
        return ContextCompat.getDrawable(getContext(), R.drawable.tutorial_matches);
    }

    @Override
    protected int getIconResId() {
        // The base class tints this icon white before showing it.
        return R.drawable.ic_match;
    }

}
