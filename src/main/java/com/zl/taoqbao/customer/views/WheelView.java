/*
 * Builds a ScrollView of fixed-height text rows, padded with offset empty rows at each end, and
 * treats the row in the middle of a window exactly 2*offset+1 rows tall as selected. The selection
 * is kept as an item index equal to the rounded scrollY divided by the row height. Moves made in
 * code scroll under the ignoreScroll flag, while user scrolls update the index in onScrollChanged.
 * After a touch ends, run polls every 50 ms until scrolling stops, then smooth-scrolls onto the
 * exact row.
 */
package com.zl.taoqbao.customer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: one row per item with offset blank rows above and below, the middle row is
 * the selection. It snaps to a row when a drag or fling ends.
 */
public class WheelView extends ScrollView implements Runnable {
    private final LinearLayout rows;
    private final int itemHeight;
    private final Paint linePaint = new Paint();
    private List<String> items = new ArrayList<String>();
    /**
     * Number of blank rows above and below. It must be set before setItems and before measuring,
     * since both read it.
     */
    private int offset = 1;
    /**
     * This is an item index, not a row index; the matching row is selectedIndex + offset because
     * of the blank rows above.
     */
    private int selectedIndex; // 0-based index into items
    /**
     * Scroll position seen by the previous poll in run, used to detect that a fling has stopped.
     */
    private int lastScrollY;
    /**
     * Set while this class scrolls itself, so onScrollChanged does not treat that scroll as a user
     * move.
     */
    private boolean ignoreScroll;
    private WheelChangeListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40 dp rounded to pixels; for example, density 2.0 gives 80.5, which truncates to 80.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        setVerticalScrollBarEnabled(false);
        linePaint.setColor(0xFF83CDE6);
        linePaint.setStrokeWidth(2);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Replaces the rows; the selection goes back to the first item without a callback.
     */
    public void setItems(List<String> list) {
        items = new ArrayList<String>(list);
        rows.removeAllViews();
        // Creates items.size() + 2*offset rows; values of i below 0 or past the last item are the
        // blank padding rows.
        for (int i = -offset; i < items.size() + offset; i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setSingleLine(true);
            row.setText(i >= 0 && i < items.size() ? items.get(i) : "");
            rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        selectedIndex = 0;
        moveToSelection();
    }

    public void setSeletion(int position) {
        int old = selectedIndex;
        selectedIndex = position;
        moveToSelection();
        // position must be an item index from 0 to items.size()-1, because getSeletedItem reads
        // items with it. The listener fires only when the index actually changes.
        if (position != old) {
            notifyChanged();
        }
    }

    public void setOnWheelViewListener(WheelChangeListener listener) {
        this.listener = listener;
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public String getSeletedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    private void moveToSelection() {
        // Before the first layout the scroll is clamped to 0; onLayout applies it again.
        ignoreScroll = true;
        // Scrolling row k to the top of the window puts item k offset rows down, in the middle
        // row.
        scrollTo(0, selectedIndex * itemHeight);
        ignoreScroll = false;
        highlight();
    }

    private void highlight() {
        // Only the row at selectedIndex + offset is coloured as selected; the padding and other
        // rows are grey.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == selectedIndex + offset ? 0xFF0288CE : 0xFFBBBBBB);
        }
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onChanged(selectedIndex + offset, getSeletedItem());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height to 2*offset+1 rows whatever the parent asks; for example, offset 1
        // with 80 px rows gives 240 px.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // ScrollView may clamp or restore the scroll during layout, so those changes are ignored.
        // The selection's scroll is then reapplied now that the content height is known.
        ignoreScroll = true;
        super.onLayout(changed, l, t, r, b);
        ignoreScroll = false;
        moveToSelection();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (ignoreScroll) {
            return;
        }
        // Rounds to the nearest row. With itemHeight 80, scrollY 119 gives (119+40)/80 = 1 and
        // scrollY 120 gives 2. The result is clamped to valid items, so an empty list yields
        // max(0, -1) = 0.
        int index = Math.max(0, Math.min(items.size() - 1, (t + itemHeight / 2) / itemHeight));
        if (index != selectedIndex) {
            selectedIndex = index;
            highlight();
            notifyChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        // On release, any pending check is dropped before a new one is scheduled, so only one
        // polling chain runs.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            removeCallbacks(this);
            postDelayed(this, 50);
        }
        return handled;
    }

    /**
     * Waits until a fling has stopped, then snaps to the selected row.
     */
    @Override
    public void run() {
        // If the scroll moved since the last poll, a fling is still running, so the check repeats
        // in 50 ms.
        if (getScrollY() != lastScrollY) {
            lastScrollY = getScrollY();
            postDelayed(this, 50);
        } else {
            // selectedIndex already follows the scroll through onScrollChanged, so this only
            // removes the part-row remainder.
            smoothScrollTo(0, selectedIndex * itemHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Lines above and below the middle row
        int top = getScrollY() + itemHeight * offset;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
