package com.valrario.tipsterpro.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.Menu;

import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;

/**
 * Base of the main tabs and the user page. MainActivity keeps its tabs added and only hides or
 * shows them, so the visible one sets up the shared action bar whenever it is shown. A sign-in
 * change clears what belonged to the signed-out user and asks for fresh content.
 */
public abstract class AbstractMainFragment extends AbstractBaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass inflates its own options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            showActionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showActionBar();
        }
    }

    private void showActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        setupActionBar(actionBar);
        // A custom view in place of the title, as the odds and ranking spinners use.
        if ((actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) == 0) {
            onTitleDisabled();
        }
    }

    /**
     * Sets the display options, title or custom view of the host's action bar for this page.
     */
    protected abstract void setupActionBar(ActionBar actionBar);

    /**
     * Called after setupActionBar when it left the title hidden.
     */
    protected void onTitleDisabled() {
    }

    /**
     * The menu must hold menu_my_user, see bindProfileMenuItem.
     */
    protected void setupMenu(Menu menu) {
        bindProfileMenuItem(menu);
    }

    @Override
    protected void onUserSignInStateChanged() {
        // Nothing is shown yet before the view exists; the first load follows the new user.
        if (getView() == null) {
            return;
        }
        if (!UserUtils.isSignIn(getContext())) {
            onEmptyContent();
        }
        onRefreshRequested();
    }

    /**
     * Called on sign-out, before the refresh, to drop content that belonged to the user.
     */
    protected void onEmptyContent() {
    }

    /**
     * Called after the user signed in or out, to load the page again.
     */
    protected void onRefreshRequested() {
    }
}
