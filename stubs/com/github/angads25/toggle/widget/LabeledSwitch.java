/*
 * Stand-in for the angads25 Toggle library (com.github.angads25:toggle), which no registry here
 * serves: a two-state switch view that calls its listener when toggled.
 */
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

/**
 * A switch drawn as a rounded track with a round thumb and an ON/OFF label; a click on an
 * enabled switch flips it and calls its OnToggledListener with the switch and the new state.
 */
public class LabeledSwitch extends ToggleableView {

    private static final int ON_COLOR = 0xFF4CAF50;
    private static final int OFF_COLOR = 0xFFBDBDBD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public LabeledSwitch(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (!isEnabled()) {
            return handled;
        }
        isOn = !isOn;
        invalidate();
        if (onToggledListener != null) {
            onToggledListener.onSwitched(this, isOn);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = Math.round(64 * density) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(30 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = track.height() / 2f;
        int alpha = isEnabled() ? 255 : 128;

        paint.setColor(isOn ? ON_COLOR : OFF_COLOR);
        paint.setAlpha(alpha);
        canvas.drawRoundRect(track, radius, radius, paint);

        float inset = radius / 5f;
        float thumbRadius = radius - inset;
        float thumbX = isOn ? track.right - radius : track.left + radius;
        paint.setColor(Color.WHITE);
        paint.setAlpha(alpha);
        canvas.drawCircle(thumbX, track.centerY(), thumbRadius, paint);

        // The label sits in the free half of the track, away from the thumb.
        paint.setTextSize(radius * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        float labelX = isOn ? (track.left + track.right - 2 * radius) / 2f : (track.left + 2 * radius + track.right) / 2f;
        float labelY = track.centerY() - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(isOn ? "ON" : "OFF", labelX, labelY, paint);
    }
}
