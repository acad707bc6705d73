// Small replacement for the horizontal list view, which no registry serves: the adapter's views
// side by side, each a square of the list's height; a drag scrolls them, and a click on one
// reaches the OnItemClickListener.
package com.meetme.android.horizontallistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private float lastX;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * All children are made at once, with no view recycling, unlike the library's list, which
     * creates views only for the visible items and reuses them as it scrolls.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        removeAllViewsInLayout();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    performItemClick(view, position, HorizontalListView.this.adapter.getItemId(position));
                }
            });
            addViewInLayout(child, i, generateDefaultLayoutParams(), true);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int size = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            child.layout(i * size, 0, (i + 1) * size, size);
        }
    }

    // a drag past the touch slop is the list's, a tap stays the item's
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            lastX = ev.getX();
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - lastX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int max = Math.max(0, getChildCount() * getHeight() - getWidth());
            scrollTo((int) Math.max(0, Math.min(max, getScrollX() + lastX - ev.getX())), 0);
        }
        lastX = ev.getX();
        return true;
    }
}
