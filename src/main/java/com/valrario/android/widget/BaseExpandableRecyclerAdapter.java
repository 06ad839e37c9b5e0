/*
 * Runs a RecyclerView adapter over a flat list from getItems() in which each group item is
 * followed by its children, and expands or collapses every group by inserting or removing those
 * children. Subclasses supply the list, the visible range, and for each position whether it is a
 * group, its id and its children. collapseAll records group ids in a set and strips children.
 * expandAll re-inserts children only for ids in that set, first inside the visible range, then
 * above it, then below it, and then clears the set. The set and an expanded flag are saved and
 * restored through a Bundle by final wrappers that throw unless the subclass hooks reach the base
 * implementation.
 */
package com.valrario.android.widget;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.valrario.android.common.utils.CollectionsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * For save instance state, you should always call {@link #restoreInstanceState(Bundle)} in
 * {@link android.app.Activity#onRestoreInstanceState(Bundle)} or
 * {@link Fragment#onViewStateRestored(Bundle)}, and also call {@link #saveInstanceState(Bundle)}
 * in {@link android.app.Activity#onSaveInstanceState(Bundle)} or
 * {@link Fragment#onSaveInstanceState(Bundle)}.<br/>
 * Otherwise, you can directly use this adapter as a templated {@code RecyclerView.Adapter<VH> }.
 */
public abstract class BaseExpandableRecyclerAdapter<T, ID extends Serializable,
        VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private static final String EXTRA_COLLAPSE_ID = "EXTRA_COLLAPSE_ID";
    private static final String EXTRA_EXPAND = "EXTRA_EXPAND";
    /**
     * The key includes the concrete subclass name, so adapters of different subclasses saving into
     * one Bundle keep separate entries.
     */
    private final String EXTRA_KEY = BaseExpandableRecyclerAdapter.class.getName() + "/" +
            getClass().getName();

    /**
     * Ids of collapsed groups; expandGroup only inserts children for ids found here, so a group
     * that was never collapsed does not get its children added twice.
     */
    private HashSet<ID> mStateCollapseIds = new HashSet<>();
    private boolean mStateExpand = true;

    /**
     * Set by the base save and restore hooks and checked by the final wrappers to detect an
     * override that skipped super.
     */
    private boolean mIsSuperCalled;

    protected abstract List<T> getItems();
    protected abstract int getFirstVisiblePosition();
    protected abstract int getLastVisiblePosition();
    /**
     * Called again when re-inserting and its result removed by equality, so it has to return the
     * same elements each time for the same group.
     */
    protected abstract List<? extends T> getChildren(int position);
    protected abstract boolean isGroup(int position);
    protected abstract ID getGroupId(int position);

    protected void onCollapseGroup(int position) {
        // stub
    }

    protected void onExpandGroup(int position) {
        // stub
    }

    public void collapseAll() {
        collapseAll(false);
    }

    public void collapseAll(boolean notifyChange) {
        int count = getItemCount();
        final List<T> childrenContainer = new ArrayList<>();
        // Children are only collected here and removed after the loop, so positions stay valid;
        // walking from the end means each notifyItemRangeRemoved touches a range after every
        // position still to be reported.
        for (int position = count - 1; position >= 0; position--) {
            if (isGroup(position)) {
                ID groupId = getGroupId(position);
                // A group already collapsed is skipped, since its children are no longer in the
                // list.
                if (!mStateCollapseIds.contains(groupId)) {
                    mStateCollapseIds.add(groupId);
                    // A group with no children is still recorded as collapsed but fires no hook
                    // and no notification.
                    if (!CollectionsUtils.isEmpty(getChildren(position))) {
                        onCollapseGroup(position);
                        childrenContainer.addAll(getChildren(position));
                        if (notifyChange) {
                            notifyItemRangeRemoved(position + 1, getChildren(position).size());
                            notifyItemChanged(position);
                        }
                    }
                }
            }
        }
        // Removes every collected child by equals() in one pass after the notifications, instead
        // of shifting indexes inside the loop.
        getItems().removeAll(childrenContainer);
        if (!notifyChange) {
            // Without per-range notifications, one full refresh reports the change.
            notifyDataSetChanged();
        }
        mStateExpand = false;
    }

    /**
     * Returns how many children were inserted, or 0 when the position is not a group, its id is
     * not in the collapsed set, or it has no children; the id stays in the set until expandAll
     * clears it.
     */
    private int expandGroup(int position) {
        if (isGroup(position)) {
            ID groupId = getGroupId(position);
            if (mStateCollapseIds.contains(groupId)) {
                List<? extends T> children = getChildren(position);
                if (!CollectionsUtils.isEmpty(children)) {
                    onExpandGroup(position);
                    // Children go right after the group, shifting every later position by
                    // children.size(), which is why callers walk positions from high to low.
                    getItems().addAll(position + 1, children);
                    return children.size();
                }
            }
        }
        return 0;
    }

    public void expandAll() {
        expandAll(false);
    }

    public void expandAll(boolean notifyChange) {
        List<T> items = getItems();
        int firstVisiblePosition = getFirstVisiblePosition();
        int lastVisiblePosition = getLastVisiblePosition();
        int itemCount = items.size();
        // With an unknown (-1) or out-of-range visible range, it returns without inserting
        // anything and leaves both the collapsed set and the expanded flag unchanged.
        if (firstVisiblePosition == -1 ||
                lastVisiblePosition == -1 ||
                itemCount == 0 ||
                firstVisiblePosition >= itemCount ||
                lastVisiblePosition >= itemCount) {
            return;
        }

        int insertCount = 0;

        // The items just above and below the visible range are kept by reference, so their new
        // indexes can be found with indexOf after insertions shift positions.
        T firstGroup = (firstVisiblePosition - 1) >= 0 ?
                items.get(firstVisiblePosition - 1) :
                null;
        T lastGroup = (lastVisiblePosition + 1) < items.size() ?
                items.get(lastVisiblePosition + 1) :
                null;
        // Walking from the last visible position down means each insertion only shifts positions
        // already handled.
        for (int position = lastVisiblePosition; position >= firstVisiblePosition; position--) {
            insertCount = expandGroup(position);
            if (insertCount > 0 && notifyChange) {
                notifyItemRangeInserted(position + 1, insertCount);
                notifyItemChanged(position);
            }
        }

        if (firstGroup != null) {
            int firstGroupOldPosition = items.indexOf(firstGroup);
            int firstGroupTemporaryInsertCount = 0;
            int totalTemporaryInsertCount = 0;
            // Expands everything from the item above the visible range back to position 0, again
            // from high to low.
            for (int position = firstGroupOldPosition; position >= 0; position--) {
                int count = expandGroup(position);
                totalTemporaryInsertCount += count;
                if (position == firstGroupOldPosition) {
                    firstGroupTemporaryInsertCount = count;
                }
            }
            if (totalTemporaryInsertCount > 0 && notifyChange) {
                int firstGroupNewPosition = items.indexOf(firstGroup);
                // The whole head of the list is reported as replaced: if firstGroup was at 4,
                // groups above it gained 3 children and firstGroup gained 2, then 5 items are
                // removed and 7 + 2 + 1 = 10 are inserted, which covers the head through
                // firstGroup's new children.
                notifyItemRangeRemoved(0, firstGroupOldPosition + 1);
                notifyItemRangeInserted(0, firstGroupNewPosition + firstGroupTemporaryInsertCount
                        + 1);
            }
        }

        if (lastGroup != null) {
            // Looked up after the head insertions, so it is firstGroup's current index and not its
            // index before expansion.
            int lastGroupOldPosition = items.indexOf(lastGroup);
            int lastGroupTemporaryCount = 0;

            int count = getItemCount();
            if (count == 0) {
                return;
            }
            // Expands from the end of the list back to lastGroup, so insertions never shift a
            // position still to be visited.
            for (int position = count - 1; position >= lastGroupOldPosition; position--) {
                lastGroupTemporaryCount += expandGroup(position);
            }
            if (lastGroupTemporaryCount > 0 && notifyChange) {
                int lastGroupNewPosition = items.indexOf(lastGroup);
                int newItemCount = getItems().size();
                // The tail is reported as replaced: with lastGroup at 10, 15 items and 4 children
                // inserted, 5 items are removed from 10 and 9 are inserted from lastGroup's new
                // position.
                notifyItemRangeRemoved(lastGroupOldPosition, count - lastGroupOldPosition);
                notifyItemRangeInserted(lastGroupNewPosition, newItemCount - lastGroupNewPosition);
            }
        }
        if (!notifyChange) {
            notifyDataSetChanged();
        }
        mStateExpand = true;
        // All three passes have run, so the collapsed set is emptied and later collapses start
        // again from nothing.
        mStateCollapseIds.clear();
    }

    public boolean isStateExpanded() {
        return mStateExpand;
    }

    /**
     * Overrides must call super, because this is what sets mIsSuperCalled and writes the state
     * under EXTRA_KEY.
     */
    protected void onSaveInstanceState(Bundle outState) {
        mIsSuperCalled = true;
        Bundle data = new Bundle();
        // Stored as Serializable, which the ID bound allows for the set's elements.
        data.putSerializable(EXTRA_COLLAPSE_ID, mStateCollapseIds);
        data.putBoolean(EXTRA_EXPAND, mStateExpand);
        outState.putBundle(EXTRA_KEY, data);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mIsSuperCalled = true;
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_KEY)) {
            Bundle data = savedInstanceState.getBundle(EXTRA_KEY);
            if (data != null) {
                // The restored set replaces the current one; the cast is unchecked and relies on
                // the same ID type having been saved.
                mStateCollapseIds = (HashSet<ID>)data.getSerializable(EXTRA_COLLAPSE_ID);
                // A missing flag defaults to expanded, matching the field's initial value.
                mStateExpand = data.getBoolean(EXTRA_EXPAND, true);
            }
        }
    }

    /**
     * Resets the flag, runs the possibly overridden hook, and throws if the base hook never ran;
     * saveInstanceState below does the same for saving.
     */
    public final void restoreInstanceState(Bundle bundle) {
        mIsSuperCalled = false;
        onRestoreInstanceState(bundle);
        if (!mIsSuperCalled) {
            throw new IllegalStateException(
                    "You must called super.onRestoreInstanceState(Bundle)");
        }
    }

    public final void saveInstanceState(Bundle bundle) {
        mIsSuperCalled = false;
        onSaveInstanceState(bundle);
        if (!mIsSuperCalled) {
            throw new IllegalStateException(
                    "You must called super.onSaveInstanceState(Bundle)");
        }
    }
}
