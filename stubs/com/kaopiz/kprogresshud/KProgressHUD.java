/*
 * Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which no registry here serves: a small
 * progress dialog with a spinner, its label and details label, built by the same builder calls.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a translucent, rounded dialog centred on the screen with a spinner and an optional label
 * and details label. The setters only store values, and show() builds a new Dialog from them each
 * time no dialog is showing, so a change made after show() takes effect only at the next show.
 * dismiss() closes the current dialog only if it is showing. The spinner turns every 83 / speed ms
 * (integer division) while it is attached to a window.
 */
public class KProgressHUD {

    /**
     * Only the spinning style exists here, unlike KProgressHUD, which also offers determinate pie,
     * annular and bar styles driven by a progress value.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private Style style = Style.SPIN_INDETERMINATE;
    private String label;
    private String detailsLabel;
    private boolean cancellable = true;
    private int animationSpeed = 1;
    private float dimAmount = 0f;
    private Dialog dialog;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        return this;
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    /** How fast the spinner turns: 1 is the normal speed, 2 twice as fast. */
    public KProgressHUD setAnimationSpeed(int scale) {
        this.animationSpeed = Math.max(1, scale);
        return this;
    }

    /** How much the screen behind dims, from 0 (not at all) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (dialog == null || !dialog.isShowing()) {
            dialog = buildDialog();
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth(Math.round(100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB0000000);
        background.setCornerRadius(10 * density);
        content.setBackground(background);

        if (style == Style.SPIN_INDETERMINATE) {
            int size = Math.round(40 * density);
            content.addView(new SpinView(context, animationSpeed), new LinearLayout.LayoutParams(size, size));
        }
        addText(content, label, 16, density);
        addText(content, detailsLabel, 13, density);

        Dialog hud = new Dialog(context);
        hud.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hud.setContentView(content);
        hud.setCancelable(cancellable);
        Window window = hud.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
            window.setGravity(Gravity.CENTER);
        }
        return hud;
    }

    private void addText(LinearLayout content, String text, int sizeSp, float density) {
        if (text == null) {
            return;
        }
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, Math.round(8 * density), 0, 0);
        content.addView(view);
    }

    /** Twelve spokes fading round a circle, stepped on while the view is attached. */
    private static final class SpinView extends View {

        private static final int SPOKES = 12;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final long frameMillis;
        private int step;
        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                step = (step + 1) % SPOKES;
                invalidate();
                postDelayed(this, frameMillis);
            }
        };

        SpinView(Context context, int speed) {
            super(context);
            frameMillis = 83 / speed;
            paint.setColor(Color.WHITE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            postDelayed(tick, frameMillis);
        }

        @Override
        protected void onDetachedFromWindow() {
            removeCallbacks(tick);
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(cx, cy);
            paint.setStrokeWidth(radius / 6f);
            for (int i = 0; i < SPOKES; i++) {
                canvas.save();
                canvas.rotate((step + i) * 360f / SPOKES, cx, cy);
                paint.setAlpha(255 * (i + 1) / SPOKES);
                canvas.drawLine(cx, cy - radius / 2f, cx, cy - radius + radius / 6f, paint);
                canvas.restore();
            }
        }
    }
}
