package com.teldato.recoverdeletedmessages.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The progress dialog shown while a pack's stickers are fetched: a spinner and a line of text
 * that setProgress replaces, e.g. "3/10". Built in code, so it needs no layout of its own.
 */
public class CustomDialogClass extends Dialog {
    private final TextView progressText;

    public CustomDialogClass(Activity activity, String message) {
        super(activity);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        progressText = new TextView(activity);
        progressText.setPadding(padding, 0, 0, 0);
        progressText.setText(message);
        layout.addView(progressText);
        setContentView(layout);
    }

    public void setProgress(String progress) {
        progressText.setText(progress);
    }
}
