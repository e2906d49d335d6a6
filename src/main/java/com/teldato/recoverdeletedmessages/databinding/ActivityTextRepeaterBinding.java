/*
 * Gives typed access to the text repeater screen: two EditText fields, a SwitchCompat, a Button,
 * several ImageViews and TextViews, and the layout containers around them. inflate creates the
 * view tree, optionally attaches it, and hands it to bind. bind looks up thirteen required
 * descendants by id in a fixed order and builds the binding from them and the RelativeLayout root.
 * It either returns a binding with all thirteen references found or throws on the first one it
 * cannot find.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

/**
 * A view binding for layout R.layout.activity_text_repeater that
 * allows straightforward access to subviews.
 */
public final class ActivityTextRepeaterBinding {
    public final RelativeLayout rootView;

    public final LinearLayout adsmultyViews;

    public final ImageView backBtn;

    public final Button btn;

    public final ImageView copyBtn;

    /**
     * counter and msg are both EditText fields. The binding only exposes them and does no parsing
     * or checking of their content.
     */
    public final EditText counter;

    public final EditText msg;

    public final SwitchCompat newLine;

    public final RelativeLayout rrBanner;

    public final CardView sdsd;

    public final ImageView shareBtn;

    public final TextView text;

    public final TextView textView10;

    public final RelativeLayout toolBar;

    /**
     * The constructor only assigns, and the values arrive unchecked. Direct construction can
     * therefore leave nulls that bind would have rejected.
     */
    public ActivityTextRepeaterBinding(RelativeLayout rootView,
            LinearLayout adsmultyViews, ImageView backBtn, Button btn,
            ImageView copyBtn, EditText counter, EditText msg,
            SwitchCompat newLine, RelativeLayout rrBanner,
            CardView sdsd, ImageView shareBtn, TextView text,
            TextView textView10, RelativeLayout toolBar) {
        this.rootView = rootView;
        this.adsmultyViews = adsmultyViews;
        this.backBtn = backBtn;
        this.btn = btn;
        this.copyBtn = copyBtn;
        this.counter = counter;
        this.msg = msg;
        this.newLine = newLine;
        this.rrBanner = rrBanner;
        this.sdsd = sdsd;
        this.shareBtn = shareBtn;
        this.text = text;
        this.textView10 = textView10;
        this.toolBar = toolBar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This one-argument form uses no parent and does no attaching; the caller places getRoot()
     * into the window or a container.
     */
    public static ActivityTextRepeaterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTextRepeaterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the new view itself. The explicit
        // addView below is the only attaching step.
        View root = inflater.inflate(R.layout.activity_text_repeater, parent, false);
        // When true, a non-null parent is required, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTextRepeaterBinding bind(View rootView) {
        // Holds the id of the lookup in progress; its value at the break is what the exception
        // reports.
        int id;
        missingId: {
            // This is the first of thirteen sequential checks. If btn and toolBar were both
            // missing, the sequence would stop at btn, the third check, and never look for the
            // rest.
            id = R.id.adsmultyViews;
            LinearLayout adsmultyViews = ViewBindings.findChildViewById(rootView, id);
            if (adsmultyViews == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.btn;
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.copy_btn;
            ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
            if (copyBtn == null) {
                break missingId;
            }

            id = R.id.counter;
            EditText counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.msg;
            EditText msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            // Ids and fields differ in style: new_line maps to newLine, just as copy_btn and
            // share_btn map to copyBtn and shareBtn.
            id = R.id.new_line;
            SwitchCompat newLine = ViewBindings.findChildViewById(rootView, id);
            if (newLine == null) {
                break missingId;
            }

            id = R.id.rrBanner;
            RelativeLayout rrBanner = ViewBindings.findChildViewById(rootView, id);
            if (rrBanner == null) {
                break missingId;
            }

            id = R.id.sdsd;
            CardView sdsd = ViewBindings.findChildViewById(rootView, id);
            if (sdsd == null) {
                break missingId;
            }

            id = R.id.share_btn;
            ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.toolBar;
            RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // All checks have passed at this point. Casting to RelativeLayout throws
            // ClassCastException if bind was handed a view of another type.
            return new ActivityTextRepeaterBinding((RelativeLayout) rootView, adsmultyViews,
                backBtn, btn, copyBtn, counter, msg, newLine, rrBanner, sdsd, shareBtn, text,
                textView10, toolBar);
        }
        // getResourceName yields the package:type/name string for the saved id, which is appended
        // to the fixed prefix of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
