/*
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, package com.rd), which no
 * registry here serves: one dot per page of the ViewPager given to it, the selected page's dot
 * in another colour.
 */
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws a row of dots, one for each page in the attached ViewPager's adapter, centred in the
 * padded area. Each gap is as wide as a dot, and the selected page's dot is blue. setViewPager
 * swaps in listeners for page selection and adapter data changes. With no pager or adapter the
 * count is 0, so no dots are drawn and the selection clamps to 0.
 */
public class PageIndicatorView extends View {

    private static final int UNSELECTED_COLOR = 0xFFBDBDBD;
    private static final int SELECTED_COLOR = 0xFF2196F3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Dot radius in dp. */
    private int radius = 6;
    private int count;
    private int selection;
    private ViewPager viewPager;
    private PagerAdapter adapter;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setSelection(position);
        }
    };

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCount(adapter == null ? 0 : adapter.getCount());
        }
    };

    public PageIndicatorView(Context context) {
        super(context);
    }

    /**
     * The attributes are ignored here, unlike PageIndicatorView, which reads its piv_ XML
     * attributes such as radius, colours and count.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getRadius() {
        return radius;
    }

    /** Sets the dot radius in dp. */
    public void setRadius(int radius) {
        this.radius = Math.max(0, radius);
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    /** Marks the dot of the given page, kept within the pages there are. */
    public void setSelection(int selection) {
        this.selection = Math.max(0, Math.min(selection, count - 1));
        invalidate();
    }

    /** Shows a dot for each page of the pager and follows its page changes. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        adapter = pager == null ? null : pager.getAdapter();
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        setCount(adapter == null ? 0 : adapter.getCount());
        setSelection(pager == null ? 0 : pager.getCurrentItem());
    }

    private void setCount(int count) {
        this.count = count;
        setSelection(selection);
        requestLayout();
    }

    private float radiusPx() {
        return radius * getResources().getDisplayMetrics().density;
    }

    /** Space between two dots: as wide as a dot. */
    private float gapPx() {
        return radiusPx() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float diameter = radiusPx() * 2f;
        int width = Math.round(count * diameter + Math.max(0, count - 1) * gapPx())
                + getPaddingLeft() + getPaddingRight();
        int height = Math.round(diameter) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radiusPx();
        float step = r * 2f + gapPx();
        float contentWidth = count * r * 2f + Math.max(0, count - 1) * gapPx();
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft() + Math.max(0f, (innerWidth - contentWidth) / 2f);
        float cy = getPaddingTop() + innerHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(left + r + i * step, cy, r, paint);
        }
    }
}
