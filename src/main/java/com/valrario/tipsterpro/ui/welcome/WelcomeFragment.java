/*
 * Base class for the tutorial pages. Each subclass supplies an icon resource, a title, a
 * description and a large image. onCreateView inflates the shared page layout and fills its four
 * views from those overrides. The icon is tinted with a white colour resolved in onCreate.
 */
package com.valrario.tipsterpro.ui.welcome;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.ResourcesUtils;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;

public abstract class WelcomeFragment extends AbstractBaseFragment {

    /**
     * Resolved in onCreate; Android always calls onCreate before onCreateView, so this field is
     * set by the time the icon is tinted.
     */
    private int mColorTint;

    /**
     * Must be a drawable resource id, because it is passed to the tinting helper rather than used
     * as a Drawable.
     */
    abstract @DrawableRes protected int getIconResId();
    protected abstract String getTitle();
    protected abstract String getDescription();
    protected abstract Drawable getImageDrawable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mColorTint = ContextCompat.getColor(getContext(), R.color.white);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        ImageView ivIcon = view.findViewById(R.id.tv_icon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDescription = view.findViewById(R.id.tv_description);
        ImageView imgWelcome = view.findViewById(R.id.img_welcome);

        // Only the icon is tinted; the large image from getImageDrawable is shown as returned.
        ivIcon.setImageDrawable(ResourcesUtils.getTintedDrawable(getContext(), getIconResId(), mColorTint));

        tvTitle.setText(getTitle());
        tvDescription.setText(getDescription());
        imgWelcome.setImageDrawable(getImageDrawable());

        return view;
    }

    @Override
    protected void onUserSignInStateChanged() {

    }
}
