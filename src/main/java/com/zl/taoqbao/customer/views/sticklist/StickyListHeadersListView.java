/*
 * Places an inner ListView in a FrameLayout and feeds it a wrapping adapter, Rows, which puts a
 * group header before each group's first item. On every scroll callback, updateStickyHeader takes
 * the first visible position, fetches or reuses a header for its group, and adds it to the frame
 * above the list. It also hides the in-row header underneath and shifts the pinned header up as
 * the next group's first row approaches. stickyPosition, stickyId and stickyOffset record the last
 * state, so the header is refetched and listeners are told only when something changes.
 */
package com.zl.taoqbao.customer.views.sticklist;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A ListView whose rows show their group header above the first row of each group, with a copy
 * of the top group's header pinned over the list. Item positions are the adapter's positions.
 */
public class StickyListHeadersListView extends FrameLayout implements AbsListView.OnScrollListener,
        View.OnClickListener {
    /**
     * The list is the frame's first child, so the pinned header added later is drawn over it.
     */
    private final ListView list;
    private StickyGroupProvider adapter;
    private View stickyHeader;
    /**
     * Adapter position the pinned header was built for; -1 means none, which forces a rebuild and
     * a changed callback on the next update.
     */
    private int stickyPosition = -1;
    /**
     * Group id of the pinned header, compared with the first row's id to detect a switch of group.
     */
    private long stickyId;
    /**
     * Last translation reported to offsetChangedListener. It starts at 0, so there is no callback
     * until the header is first pushed.
     */
    private int stickyOffset;
    private boolean sticky = true;
    /**
     * When false, onLayout moves the list below the visible header instead of letting rows scroll
     * beneath it.
     */
    private boolean drawUnder = true;
    private OnHeaderClickListener headerClickListener;
    private OnStickyHeaderChangedListener headerChangedListener;
    private OnStickyHeaderOffsetChangedListener offsetChangedListener;

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        list.setOnScrollListener(this);
        addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAdapter(StickyGroupProvider adapter) {
        this.adapter = adapter;
        // Forces the next update to rebuild the header for the new data; the old header view is
        // still offered as convertView.
        stickyPosition = -1;
        // Rows reads the adapter field, so it always delegates to the adapter set last.
        list.setAdapter(new Rows());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        headerClickListener = listener;
    }

    public void setOnStickyHeaderChangedListener(OnStickyHeaderChangedListener listener) {
        headerChangedListener = listener;
    }

    public void setOnStickyHeaderOffsetChangedListener(OnStickyHeaderOffsetChangedListener listener) {
        offsetChangedListener = listener;
    }

    public void setEmptyView(View emptyView) {
        list.setEmptyView(emptyView);
    }

    public void setDrawingListUnderStickyHeader(boolean drawUnder) {
        this.drawUnder = drawUnder;
        // onLayout applies the flag, so a layout pass is requested.
        requestLayout();
    }

    public void setAreHeadersSticky(boolean sticky) {
        this.sticky = sticky;
        // Applied at once rather than waiting for the next scroll.
        updateStickyHeader();
    }

    // Lets a SwipeRefreshLayout around this view see whether the list can scroll.
    @Override
    public boolean canScrollVertically(int direction) {
        return list.canScrollVertically(direction);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A header added or changed while the list laid out its rows missed this pass.
        if (stickyHeader != null && stickyHeader.isLayoutRequested()) {
            // Width exactly that of the frame and height at most the frame's, matching the
            // MATCH_PARENT by WRAP_CONTENT params given on add.
            stickyHeader.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
            stickyHeader.layout(0, 0, stickyHeader.getMeasuredWidth(), stickyHeader.getMeasuredHeight());
        }
        if (!drawUnder && stickyHeader != null && stickyHeader.getVisibility() == VISIBLE) {
            // Lays the list out again from the header's bottom to the frame's bottom, replacing
            // the full-frame position that super gave it.
            list.layout(0, stickyHeader.getMeasuredHeight(), right - left, bottom - top);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    // Also called by the list after each layout, so data changes reach the sticky header.
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateStickyHeader();
    }

    private void updateStickyHeader() {
        int first = list.getFirstVisiblePosition();
        // No header when sticking is off, there is no adapter, no rows are laid out, or the first
        // visible position falls outside the adapter's items.
        boolean show = sticky && adapter != null && first < adapter.getCount() && list.getChildCount() > 0;
        // The first row's own header lies under the sticky one, so it is hidden then.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // A row with more than one child carries its header as child 0 (see Rows.getView);
            // other rows hold only the item.
            if (row.getChildCount() > 1) {
                // Every header other than the first row's is set visible again, since recycled
                // rows may still carry INVISIBLE.
                row.getChildAt(0).setVisibility(show && i == 0 ? INVISIBLE : VISIBLE);
            }
        }
        if (!show) {
            if (stickyHeader != null) {
                stickyHeader.setVisibility(GONE);
            }
            // Reset so that the header is rebuilt and the changed callback fires when it shows
            // again.
            stickyPosition = -1;
            return;
        }
        long id = adapter.getHeaderId(first);
        // Refetches whenever the first position changes, even within one group; for example, a
        // move from item 3 to item 4 in one group refetches but does not notify.
        if (first != stickyPosition || id != stickyId) {
            // The current header is passed as convertView; the adapter may fill and return it, or
            // return a new view.
            View header = adapter.getHeaderView(first, stickyHeader, this);
            if (header != stickyHeader) {
                if (stickyHeader != null) {
                    // Only one pinned header lives in the frame, so the old one is removed before
                    // the new one is added.
                    removeView(stickyHeader);
                }
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                // Added after the list, so it is drawn on top.
                addView(header);
                header.setOnClickListener(this);
                stickyHeader = header;
            }
            header.setVisibility(VISIBLE);
            // Computed before stickyPosition is overwritten, since -1 marks a header that is just
            // appearing.
            boolean changed = stickyPosition == -1 || id != stickyId;
            stickyPosition = first;
            stickyId = id;
            if (changed && headerChangedListener != null) {
                headerChangedListener.onStickyHeaderChanged(this, header, first, id);
            }
        }
        // The next group's header pushes the sticky one up.
        int offset = 0;
        // Child 1 is the second visible row; it pushes the header only when it starts a new group.
        View next = list.getChildAt(1);
        if (next != null && adapter.getHeaderId(first + 1) != id) {
            // With a 60 px header and the next row's top at 40, the offset is 40 - 60 = -20,
            // moving the header 20 px up. While that top is 60 or more, min keeps the offset at 0.
            offset = Math.min(0, next.getTop() - stickyHeader.getHeight());
        }
        // Applied on every call, even when the offset is unchanged, because a newly fetched header
        // starts untranslated.
        stickyHeader.setTranslationY(offset);
        if (offset != stickyOffset) {
            stickyOffset = offset;
            if (offsetChangedListener != null) {
                offsetChangedListener.onStickyHeaderOffsetChanged(this, stickyHeader, offset);
            }
        }
    }

    @Override
    public void onClick(View header) {
        if (headerClickListener == null) {
            return;
        }
        // The pinned header reports the position it was built for, its group id and
        // currentlySticky true.
        if (header == stickyHeader) {
            headerClickListener.onHeaderClick(this, header, stickyPosition, stickyId, true);
        } else {
            // An in-list header is a child of a row, and getPositionForView maps it back to that
            // row's adapter position.
            int position = list.getPositionForView(header);
            headerClickListener.onHeaderClick(this, header, position, adapter.getHeaderId(position), false);
        }
    }

    /**
     * Wraps each item in a row that starts with its group header when it is the group's first
     * item. Observers go to the caller's adapter, so its notifyDataSetChanged refreshes the list.
     */
    private class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            // Item view types pass through, so the list recycles a row only into a position whose
            // item type matches the item the row holds.
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            View item = null;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
            } else {
                // The item is always the row's last child, whether or not a header comes before
                // it.
                item = row.getChildAt(row.getChildCount() - 1);
            }
            // The row's tag keeps its header view for reuse, even while the row shows none.
            View header = (View) row.getTag();
            // Cleared first, because whether a header belongs here depends on the new position.
            row.removeAllViews();
            // The list's first item, or a header id different from the previous position's, starts
            // a group; for example, ids 5, 5, 7 give headers at positions 0 and 2.
            if (position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)) {
                // The tagged header serves as convertView, so a recycled row reuses its old header
                // view.
                header = adapter.getHeaderView(position, header, row);
                header.setOnClickListener(StickyListHeadersListView.this);
                row.setTag(header);
                row.addView(header);
            }
            // The old item view goes back to the caller's adapter as convertView; it is null for a
            // new row.
            row.addView(adapter.getView(position, item, row));
            return row;
        }
    }
}
