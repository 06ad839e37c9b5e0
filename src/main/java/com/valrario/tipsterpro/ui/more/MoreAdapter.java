/*
 * Builds the "More" screen's menu as a RecyclerView adapter: the constructor fills mData once with
 * five entry models, each holding an icon, a title and a click action that opens a screen or sends
 * feedback through the host activity. getItemViewType maps each model's runtime class to a view
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the position
 * to the holder, which reads its model back out of mData. Entry rows draw a bottom shadow only
 * where the block of entries ends.
 */
package com.valrario.tipsterpro.ui.more;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrario.android.cardview.CardViewOptional;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.ResourcesUtils;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;
import com.valrario.tipsterpro.ui.earning.EarningIntent;
import com.valrario.tipsterpro.ui.faq.FaqActivity;
import com.valrario.tipsterpro.ui.feedback.FeedbackActivity;
import com.valrario.tipsterpro.ui.setting.SettingsActivity;
import com.valrario.tipsterpro.ui.shop.ShopActivity;

import java.util.ArrayList;

public class MoreAdapter extends RecyclerView.Adapter {

    /**
     * View type ids are all nonzero, so none collides with the 0 that the base adapter's
     * getItemViewType returns.
     */
    private static final int VIEW_TYPE_ENTRY = 1;
    private static final int VIEW_TYPE_SUB_ENTRY = 2;
    private static final int VIEW_TYPE_DIVIDER = 3;
    private static final int VIEW_TYPE_COMPETITION_BAR = 4;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds models of mixed classes; each item's view type is chosen from its runtime class, not
     * from a stored tag.
     */
    private ArrayList<Object> mData = new ArrayList<>();
    private AbstractBaseActivity mActivity;

    MoreAdapter(AbstractBaseActivity activity) {
        mActivity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
        buildDrawerMenu();
    }

    /**
     * Clearing first lets a rebuild replace the list instead of appending to it. Every listener
     * captures mActivity, so rows start screens through the same activity that owns this adapter.
     */
    private void buildDrawerMenu() {
        mData.clear();
        mData.add(new EntryDrawerModel(v -> {
            Intent intents = new Intent(mActivity, ShopActivity.class);
            mActivity.startActivity(intents);
        }, getIcon(R.drawable.ic_shop), getTitle(R.string.shop)));
        mData.add(new EntryDrawerModel(v -> {
            Intent intent = new EarningIntent.Builder(mActivity).build();
            mActivity.startActivity(intent);
        }, getIcon(R.drawable.ic_attach_money_black_24px), getTitle(R.string.my_earning)));

        mData.add(new EntryDrawerModel(v -> {
            Intent intent = new Intent(mActivity, SettingsActivity.class);
            mActivity.startActivity(intent);
        }, getIcon(R.drawable.ic_drawer_settings), getTitle(R.string.settings)));
        mData.add(new EntryDrawerModel(v -> {
            // The activity's content root view is passed along with the activity when sending
            // feedback.
            FeedbackActivity.FeedbackHelper.sendFeedback(mActivity, mActivity.findViewById(android.R.id.content));
        }, getIcon(R.drawable.ic_feedback), getTitle(R.string.send_feedback)));
        // The FAQ entry is the only one built through the tinting overload, with the theme's
        // orange primary color; the other icons keep the drawable's own colors.
        mData.add(new EntryDrawerModel(v -> {
            Intent intent = new Intent(mActivity, FaqActivity.class);
            mActivity.startActivity(intent);
        }, getIcon(R.drawable.ic_help, ContextCompat.getColor(mActivity, R.color.ss_theme_orange_primary)), getTitle(R.string.faq)));

    }

    /**
     * Loads through AppCompatResources so that vector drawables resolve on older platform versions
     * as well.
     */
    private Drawable getIcon(@DrawableRes int icon) {
        return AppCompatResources.getDrawable(mActivity, icon);
    }

    private Drawable getIcon(@DrawableRes int icon, @ColorInt int color) {
        return ResourcesUtils.getTintedDrawable(mActivity, icon, color);
    }

    private String getTitle(@StringRes int title) {
        return mActivity.getString(title);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // SubEntryDrawerModel is checked before EntryDrawerModel because it extends it; with the
        // order reversed, a sub entry would match the entry test and get the wrong layout.
        Object object = mData.get(position);
        if (object instanceof SubEntryDrawerModel) {
            return VIEW_TYPE_SUB_ENTRY;
        } else if (object instanceof EntryDrawerModel) {
            return VIEW_TYPE_ENTRY;
        } else if (object instanceof DividerDrawerModel) {
            return VIEW_TYPE_DIVIDER;
        } else if (object instanceof CompetitionBarObject) {
            return VIEW_TYPE_COMPETITION_BAR;
        }
        // Any other object falls back to the base adapter's default type.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Entries and sub entries share EntryViewHolder and its bind; divider rows have no data to
        // bind.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ENTRY || viewType == VIEW_TYPE_SUB_ENTRY) {
            EntryViewHolder entryViewHolder = (EntryViewHolder) holder;
            entryViewHolder.bind(position);
        } else if (viewType == VIEW_TYPE_COMPETITION_BAR) {
            CompetitionBarViewHolder competitionBarViewHolder = (CompetitionBarViewHolder) holder;
            competitionBarViewHolder.bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sub entries get their own layout but reuse EntryViewHolder, so both layouts must contain
        // the vContainer, icon and title views it looks up.
        if (viewType == VIEW_TYPE_ENTRY) {
            View view = mLayoutInflater.inflate(R.layout.list_entry_drawer_entry, parent, false);
            return new EntryViewHolder(view);
        } else if (viewType == VIEW_TYPE_SUB_ENTRY) {
            View view = mLayoutInflater.inflate(R.layout.list_sub_entry_drawer_entry, parent, false);
            return new EntryViewHolder(view);
        } else if (viewType == VIEW_TYPE_DIVIDER) {
            View view = mLayoutInflater.inflate(R.layout.divider_light_vertical_list, parent, false);
            return new DividerViewHolder(view);
        } else if (viewType == VIEW_TYPE_COMPETITION_BAR) {
            View view = mLayoutInflater.inflate(R.layout.list_entry_competition_bar_2, parent, false);
            return new CompetitionBarViewHolder(view);
        }

        return null;
    }

    /**
     * Immutable row data; the icon and title are resolved when the menu is built, not at bind
     * time.
     */
    private static class EntryDrawerModel {
        View.OnClickListener clickListener;
        Drawable icon;
        String title;

        EntryDrawerModel(View.OnClickListener clickListener, Drawable icon, String title) {
            this.clickListener = clickListener;
            this.icon = icon;
            this.title = title;
        }
    }

    private static class SubEntryDrawerModel extends EntryDrawerModel {
        protected SubEntryDrawerModel() {
            super(null, null, null);
        }
    }

    private static class DividerDrawerModel {
    }

    private class CompetitionBarObject {
    }

    private static class DividerViewHolder extends RecyclerView.ViewHolder {

        DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class CompetitionBarViewHolder extends RecyclerView.ViewHolder {

        ImageView competitionBarView;

        CompetitionBarViewHolder(View itemView) {
            super(itemView);
            competitionBarView = itemView.findViewById(R.id.vCompetitionBar);
        }

        /**
         * The position is not used: the GIF depends only on the data language code, where "th"
         * selects the _th raw resource and any other code selects the _en one.
         */
        void bind(int position) {
            String dataLanguageCode = SettingsUtils.getDataLanguageCode(mActivity);
            int drawResId;
            if (dataLanguageCode.equals("th")) {
                drawResId = R.raw.gif_competition_bar_2_th;
            } else {
                drawResId = R.raw.gif_competition_bar_2_en;
            }
            Glide.with(mActivity).asGif().load(drawResId).into(competitionBarView);
        }

    }

    private class EntryViewHolder extends RecyclerView.ViewHolder {

        CardViewOptional cardView;
        TextView title;
        ImageView icon;

        EntryViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.vContainer);
            icon = itemView.findViewById(R.id.img_drawer_entry_icon);
            title = itemView.findViewById(R.id.tv_drawer_entry_title);
        }

        void bind(int position) {
            // The cast relies on getItemViewType having routed only entry or sub-entry models to
            // this holder.
            EntryDrawerModel model = (EntryDrawerModel) mData.get(position);
            icon.setImageDrawable(model.icon);
            title.setText(model.title);
            itemView.setOnClickListener(model.clickListener);
            // The shadow is drawn when the row is last or the next row is a competition bar. With
            // the five entries built here, positions 0 to 3 get no shadow and position 4 gets
            // SHADOW_BOTTOM.
            boolean showShadow = !(position != getItemCount() - 1 &&
                    MoreAdapter.this.getItemViewType(position + 1) != VIEW_TYPE_COMPETITION_BAR);
            cardView.setShadow(showShadow ? CardViewOptional.SHADOW_BOTTOM : 0);
        }
    }
}
