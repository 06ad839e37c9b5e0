package com.valrario.tipsterpro.ui.welcome;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.valrario.tipsterpro.R;

public class UnlockedWelcomeFragment extends WelcomeFragment {

    public static UnlockedWelcomeFragment newInstance() {
        return new UnlockedWelcomeFragment();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.unlocked);
    }

    @Override
    protected String getDescription() {
        return getString(R.string.sentence_tutorial_unlocked);
    }

    @Override
    protected Drawable getImageDrawable() {
        return ContextCompat.getDrawable(getContext(), R.drawable.tutorial_unlocked);
    }

    @Override
    protected int getIconResId() {
        return R.drawable.ic_unlock;
    }

}
