/*
 * Lays out every adapter item once, side by side in one LinearLayout inside the scroll view. Each
 * item gets its own click handler that reports its position, and no views are recycled.
 */
package com.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row of the adapter's items; a tap on one reports its position to the
 * item click listener (with no AdapterView as parent).
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;
    private AdapterView.OnItemClickListener onItemClickListener;

    public HorizontalListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        row = new LinearLayout(context);
        addView(row);
    }

    /**
     * Rebuilds the row from scratch and scrolls back to the start, so calling this again with
     * another adapter replaces the items rather than appending to them.
     */
    public void setAdapter(ListAdapter adapter) {
        row.removeAllViews();
        scrollTo(0, 0);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            android.view.View item = adapter.getView(position, null, row);
            // The listener is read when the tap happens, so a listener set after setAdapter still
            // takes effect; with none set, a tap does nothing.
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                }
            });
            row.addView(item);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
