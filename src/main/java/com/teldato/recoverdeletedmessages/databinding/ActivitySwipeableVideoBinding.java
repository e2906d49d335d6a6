/*
 * Wraps the swipeable video screen's views behind final, typed fields. inflate builds the layout
 * tree without attaching it, optionally adds it to a parent, and delegates to bind. bind resolves
 * eight required descendants by id, one after another, and passes them with the ConstraintLayout
 * root to the constructor. A missing view aborts bind with an exception naming the first absent
 * id, so a binding returned by bind has every field non-null.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldato.recoverdeletedmessages.R;

public final class ActivitySwipeableVideoBinding {
  public final ConstraintLayout rootView;

  public final FloatingActionButton actionDownload;

  public final FloatingActionButton actionShare;

  public final FloatingActionButton actionWhatsApp;

  public final FrameLayout adFrame;

  public final ImageView backIcon;

  public final ProgressBar progressBar;

  public final ShimmerFrameLayout shimmerLayout;

  public final ViewPager2 videoViewPager;

  /**
   * This is plain assignment with no null checks; the non-null guarantee comes only from bind.
   */
  public ActivitySwipeableVideoBinding(ConstraintLayout rootView,
      FloatingActionButton actionDownload, FloatingActionButton actionShare,
      FloatingActionButton actionWhatsApp, FrameLayout adFrame,
      ImageView backIcon, ProgressBar progressBar,
      ShimmerFrameLayout shimmerLayout, ViewPager2 videoViewPager) {
    this.rootView = rootView;
    this.actionDownload = actionDownload;
    this.actionShare = actionShare;
    this.actionWhatsApp = actionWhatsApp;
    this.adFrame = adFrame;
    this.backIcon = backIcon;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
    this.videoViewPager = videoViewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySwipeableVideoBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no container layout parameters and must be attached by the
    // caller, for example via setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  public static ActivitySwipeableVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent. Attaching,
    // if requested, follows explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_swipeable_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySwipeableVideoBinding bind(View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any null result breaks to the throw below,
    // with id left at the failing lookup.
    missingId: {
      id = R.id.actionDownload;
      FloatingActionButton actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.actionShare;
      FloatingActionButton actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.actionWhatsApp;
      FloatingActionButton actionWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (actionWhatsApp == null) {
        break missingId;
      }

      // Layout ids here mix styles: ad_frame, progress_bar and shimmer_layout use underscores,
      // while the fields use camel case.
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.videoViewPager;
      ViewPager2 videoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPager == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type makes bind
      // throw ClassCastException after all lookups succeed.
      return new ActivitySwipeableVideoBinding((ConstraintLayout) rootView, actionDownload,
          actionShare, actionWhatsApp, adFrame, backIcon, progressBar, shimmerLayout,
          videoViewPager);
    }
    // For example, if shimmerLayout is absent but every view before it is found, id equals
    // R.id.shimmer_layout here and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
