/*
 * Fills a navigation drawer list with row models of several kinds. buildDrawerMenu() puts into
 * mData a profile or sign-in header, four tab entries, a divider, shop and earnings entries, a
 * second divider, and settings, feedback and FAQ entries. Each model's class maps to a view type,
 * which picks the holder and layout. Tab entries switch fragments when the host is MainActivity
 * and otherwise start it on that tab, other entries start their activity unless it is the host,
 * and each entry closes the drawer. setUserData() rebuilds the whole list to swap the header.
 */
package com.valrario.tipsterpro.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.ResourcesUtils;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;
import com.valrario.tipsterpro.ui.earning.EarningActivity;
import com.valrario.tipsterpro.ui.earning.EarningIntent;
import com.valrario.tipsterpro.ui.faq.FaqActivity;
import com.valrario.tipsterpro.ui.feedback.FeedbackActivity;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.main.MainIntent;
import com.valrario.tipsterpro.ui.setting.SettingsActivity;
import com.valrario.tipsterpro.ui.shop.ShopActivity;

import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_PROFILE = 0;
    private static final int VIEW_TYPE_ENTRY = 1;
    private static final int VIEW_TYPE_SUB_ENTRY = 2;
    private static final int VIEW_TYPE_DIVIDER = 3;
    private static final int VIEW_TYPE_SIGN_IN = 4;

    /**
     * One shared instance fills both divider slots; the class has no fields, so the same object
     * can appear twice.
     */
    private final DividerDrawerModel mDividerModel;
    private AbstractBaseActivity mActivity;
    /**
     * Row models in display order: a JsonUser or ProfileDrawerModel header, EntryDrawerModel rows
     * and DividerDrawerModel separators.
     */
    private ArrayList<Object> mData;

    private Handler mHandler;
    private DrawerLayout mDrawerLayout;
    private LayoutInflater mLayoutInflater;

    private int mColorBlack;

    /**
     * Null until setUserData() receives a user; while null the header row is a ProfileDrawerModel
     * placeholder.
     */
    private JsonUser mJsonUser;

    public DrawerAdapter(AbstractBaseActivity activity, DrawerLayout drawerLayout) {
        mData = new ArrayList<>();

        mActivity = activity;
        mLayoutInflater = LayoutInflater.from(activity);

        // The activity's handler is later used to delay the feedback action.
        mHandler = mActivity.getHandler();
        mDrawerLayout = drawerLayout;

        mDividerModel = new DividerDrawerModel();
        mColorBlack = ContextCompat.getColor(activity, R.color.black);

        // Called last because building the rows reads mActivity, mDividerModel and mColorBlack,
        // which must already be set.
        buildDrawerMenu();
    }

    private void buildDrawerMenu() {
        // Have a local reference for anonymous classes
        final Activity activity = mActivity;

        // Clearing first lets setUserData() rebuild without duplicating rows.
        mData.clear();
        // The header always sits at index 0: the user if one is known, otherwise a placeholder
        // bound as the sign-in row.
        mData.add( mJsonUser != null ? mJsonUser : new ProfileDrawerModel());
        mData.add(new EntryDrawerModel(
                view -> {
                    // Inside MainActivity the tab switches in place; from any other activity
                    // MainActivity is started with this tab preselected. The next three tab
                    // entries follow the same pattern.
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).changeFragmentTo(R.id.tab_tips);
                    } else {
                        activity.startActivity(new MainIntent.Builder(activity)
                                .view(R.id.tab_tips)
                                .build());
                    }
                    closeDrawer();
                },
                getIcon(R.drawable.ic_tip_slip, mColorBlack),
                getTitle(R.string.tips)
        ));

        mData.add(new EntryDrawerModel(
                view -> {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).changeFragmentTo(R.id.tab_matches);
                    } else {
                        activity.startActivity(new MainIntent.Builder(activity)
                                .view(R.id.tab_matches)
                                .build());
                    }
                    closeDrawer();
                },
                getIcon(R.drawable.ic_match, mColorBlack),
                getTitle(R.string.matches)
        ));

        mData.add(new EntryDrawerModel(
                view -> {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).changeFragmentTo(R.id.tab_ranking);
                    } else {
                        activity.startActivity(new MainIntent.Builder(activity)
                                .view(R.id.tab_ranking)
                                .build());
                    }
                    closeDrawer();
                },
                getIcon(R.drawable.ic_rank, mColorBlack),
                getTitle(R.string.ranking)
        ));

        mData.add(new EntryDrawerModel(
                view -> {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).changeFragmentTo(R.id.tab_unlocked);
                    } else {
                        activity.startActivity(new MainIntent.Builder(activity)
                                .view(R.id.tab_unlocked)
                                .build());
                    }
                    closeDrawer();
                },
                getIcon(R.drawable.ic_unlock, mColorBlack),
                getTitle(R.string.unlocked)
        ));

        mData.add(mDividerModel);

        mData.add(new EntryDrawerModel(
                view -> {
                    // Skips starting the shop when it is already the host activity; the drawer
                    // still closes.
                    if (!(activity instanceof ShopActivity)) {
                        activity.startActivity(new Intent(activity, ShopActivity.class));
                    }
                    closeDrawer();
                },
                getIcon(R.drawable.ic_shop),
                getTitle(R.string.shop))
        );

        mData.add(new EntryDrawerModel(
                view -> {
                    if (!(activity instanceof EarningActivity)) {
                        activity.startActivity(new EarningIntent.Builder(activity).build());
                    }
                    closeDrawer();
                },
                getIcon(R.drawable.ic_attach_money_black_24px),
                getTitle(R.string.my_earning))
        );

        mData.add(mDividerModel);

        mData.add(new EntryDrawerModel(
                view -> {
                    if (!(activity instanceof SettingsActivity)) {
                        activity.startActivity(new Intent(activity, SettingsActivity.class));
                    }
                    closeDrawer();
                },
                getIcon(R.drawable.ic_drawer_settings),
                getTitle(R.string.settings)
        ));

        mData.add(new EntryDrawerModel(
                view -> {
                    // The drawer starts closing first; the feedback call is posted 350 ms later,
                    // and the content view is looked up only when that delayed call runs.
                    closeDrawer();

                    // Do not send feedback if it is on Feedback Activity
                    if (!(activity instanceof FeedbackActivity)) {
                        mHandler.postDelayed(() -> FeedbackActivity.FeedbackHelper.sendFeedback(mActivity,
                                mActivity.findViewById(android.R.id.content)), 350);
                    }
                },
                getIcon(R.drawable.ic_feedback),
                getTitle(R.string.send_feedback)
        ));

        mData.add(new EntryDrawerModel(
                view -> {
                    if (!(activity instanceof FaqActivity)) {
                        activity.startActivity(new Intent(activity, FaqActivity.class));
                    }
                    closeDrawer();
                },
                getIcon(R.drawable.ic_help,
                        ContextCompat.getColor(activity, R.color.ss_theme_orange_primary)),
                getTitle(R.string.faq)
        ));
    }

    private void closeDrawer() {
        mDrawerLayout.closeDrawers();
    }

    /**
     * Untinted icon, loaded through AppCompatResources.
     */
    private Drawable getIcon(@DrawableRes int drawableId) {
        return AppCompatResources.getDrawable(mActivity, drawableId);
    }

    /**
     * Icon tinted with the given color int, such as the resolved mColorBlack.
     */
    private Drawable getIcon(@DrawableRes int drawableId, int color) {
        return ResourcesUtils.getTintedDrawable(mActivity, drawableId, color);
    }

    private String getTitle(@StringRes int resourceId) {
        return mActivity.getString(resourceId);
    }

    @Override
    public int getItemCount() {
        if (mData == null) return 0;
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // SubEntryDrawerModel is tested before EntryDrawerModel because it extends it and would
        // otherwise be reported as a plain entry. Objects of any other class fall back to the base
        // adapter's default type.
        Object object = mData.get(position);

        if (object instanceof JsonUser) {
            return VIEW_TYPE_PROFILE;
        }

        if (object instanceof SubEntryDrawerModel) {
            return VIEW_TYPE_SUB_ENTRY;
        }

        if (object instanceof EntryDrawerModel) {
            return VIEW_TYPE_ENTRY;
        }

        if (object instanceof DividerDrawerModel) {
            return VIEW_TYPE_DIVIDER;
        }

        if (object instanceof ProfileDrawerModel) {
            return VIEW_TYPE_SIGN_IN;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Profile rows bind the JsonUser, sign-in rows reset the same holder class to its sign-in
        // state, and dividers need no binding.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ENTRY || viewType == VIEW_TYPE_SUB_ENTRY) {
            ((EntryViewHolder) viewHolder).bind(position);
        } else if (viewType == VIEW_TYPE_PROFILE) {
            JsonUser user = (JsonUser) mData.get(position);
            ((ProfileViewHolder) viewHolder).bind(user);
        } else if ( viewType == VIEW_TYPE_SIGN_IN) {
            ((ProfileViewHolder) viewHolder).resetToSignIn();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Profile and sign-in rows share one holder class, adapted later by bind() or
        // resetToSignIn().
        if ( viewType == VIEW_TYPE_PROFILE || viewType == VIEW_TYPE_SIGN_IN) {
            viewHolder = ProfileViewHolder.create(mActivity, viewGroup);
        } else if (viewType == VIEW_TYPE_ENTRY) {
            View view = mLayoutInflater.inflate(R.layout.list_entry_drawer_entry, viewGroup, false);
            viewHolder = new EntryViewHolder(view);
        } else if (viewType == VIEW_TYPE_SUB_ENTRY) {
            // Sub entries reuse EntryViewHolder with another layout, so both layouts need the same
            // icon and title view ids.
            View view = mLayoutInflater.inflate(R.layout.list_sub_entry_drawer_entry, viewGroup, false);
            viewHolder = new EntryViewHolder(view);
        } else if (viewType == VIEW_TYPE_DIVIDER) {
            View view = mLayoutInflater.inflate(R.layout.divider_light_vertical_list, viewGroup, false);
            viewHolder = new DividerViewHolder(view);
        }

        // Stays null for a view type that none of the branches handle.
        return viewHolder;
    }

    /**
     * Stores the user and rebuilds every row, creating new entry models and listeners.
     */
    public void setUserData(JsonUser jsonUser) {
        mJsonUser = jsonUser;
        buildDrawerMenu();
    }

    /**
     * Data for one row: the click action, icon and title that EntryViewHolder shows.
     */
    private static class EntryDrawerModel {
        View.OnClickListener clickListener;
        Drawable icon;
        String title;

        EntryDrawerModel(View.OnClickListener clickListener,
                         Drawable drawable, String title) {
            this.clickListener = clickListener;
            this.icon = drawable;
            this.title = title;
        }
    }

    /**
     * Has no fields; only its class matters, selecting the divider view type.
     */
    private static class DividerDrawerModel {}

    /**
     * Exists so getItemViewType can tell sub entries apart; its constructor leaves listener, icon
     * and title null.
     */
    private static class SubEntryDrawerModel extends EntryDrawerModel {
        protected SubEntryDrawerModel() {
            super(null, null, null);
        }
    }

    private static class DividerViewHolder extends RecyclerView.ViewHolder {

        DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static so bind() can read the adapter's mData.
     */
    private class EntryViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView titleView;

        EntryViewHolder(View view) {
            super(view);

            iconView = (ImageView) view.findViewById(R.id.img_drawer_entry_icon);
            titleView = (TextView) view.findViewById(R.id.tv_drawer_entry_title);
        }

        /**
         * Reads the model by position and sets the listener on every bind, so a recycled view
         * takes the action of its current row.
         */
        void bind(int position) {
            EntryDrawerModel model = (EntryDrawerModel) mData.get(position);

            iconView.setImageDrawable(model.icon);
            titleView.setText(model.title);
            itemView.setOnClickListener(model.clickListener);
        }
    }
}
