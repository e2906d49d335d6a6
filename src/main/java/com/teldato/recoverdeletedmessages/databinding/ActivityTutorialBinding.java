/*
 * Binds the tutorial screen's views: a pager, a page indicator, and accept and cancel controls
 * inside a ConstraintLayout root. inflate creates and optionally attaches the tree, then bind
 * resolves six required descendants by id in order and constructs the binding. Unlike the other
 * fields, rootTutorialLayout is not looked up: it is the root view itself, so it and rootView are
 * the same object.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;
import com.teldato.recoverdeletedmessages.R;
import com.teldato.recoverdeletedmessages.notification.CustomViewPager;

/**
 * A view binding for layout R.layout.activity_tutorial that
 * allows straightforward access to subviews.
 */
public final class ActivityTutorialBinding {
    public final ConstraintLayout rootView;

    public final ImageView btnAccept1;

    public final ConstraintLayout btnAccept2;

    public final AppCompatTextView btnCancel;

    public final PageIndicatorView pageIndicatorView;

    /**
     * This is the same object as rootView, exposed under a second name, so any change made through
     * one is seen through the other.
     */
    public final ConstraintLayout rootTutorialLayout;

    public final AppCompatTextView tvBtnAccept;

    /**
     * The view found under view_pager is cast to CustomViewPager when it is assigned in bind, so a
     * view of a different class there throws ClassCastException.
     */
    public final CustomViewPager viewPager;

    public ActivityTutorialBinding(ConstraintLayout rootView,
            ImageView btnAccept1, ConstraintLayout btnAccept2,
            AppCompatTextView btnCancel, PageIndicatorView pageIndicatorView,
            ConstraintLayout rootTutorialLayout, AppCompatTextView tvBtnAccept,
            CustomViewPager viewPager) {
        this.rootView = rootView;
        this.btnAccept1 = btnAccept1;
        this.btnAccept2 = btnAccept2;
        this.btnCancel = btnCancel;
        this.pageIndicatorView = pageIndicatorView;
        this.rootTutorialLayout = rootTutorialLayout;
        this.tvBtnAccept = tvBtnAccept;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching; the caller adds getRoot() itself.
     */
    public static ActivityTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTutorialBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false means the returned view is the new root, not the parent. The parent, if
        // given, only supplies layout parameters until the optional addView below.
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTutorialBinding bind(View rootView) {
        int id;
        // Every null check breaks out to the throw, where id still names the lookup that failed.
        missingId: {
            id = R.id.btnAccept1;
            ImageView btnAccept1 = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept1 == null) {
                break missingId;
            }

            id = R.id.btnAccept2;
            ConstraintLayout btnAccept2 = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept2 == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.pageIndicatorView;
            PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorView == null) {
                break missingId;
            }

            // No check or id change is needed here because the root cannot be missing. A failure
            // after this point still reports tv_btn_accept or view_pager, never this view.
            ConstraintLayout rootTutorialLayout = (ConstraintLayout) rootView;

            id = R.id.tv_btn_accept;
            AppCompatTextView tvBtnAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnAccept == null) {
                break missingId;
            }

            id = R.id.view_pager;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast a second time to the same ConstraintLayout. A root of any other
            // type has already failed at the earlier cast.
            return new ActivityTutorialBinding((ConstraintLayout) rootView, btnAccept1, btnAccept2,
                btnCancel, pageIndicatorView, rootTutorialLayout, tvBtnAccept, viewPager);
        }
        // For example, a layout without pageIndicatorView stops at the fourth check, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
