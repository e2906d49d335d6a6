/*
 * Ties the picture viewer layout to typed references. inflate builds the view tree and can attach
 * it to a parent, and bind finds each required child by id. The children are the ad frame, the
 * zoomable subsampling image view, the progress bar, the shimmer placeholder and the included
 * toolbar. bind returns one object holding final references to them. If any child is missing, bind
 * throws a NullPointerException that names its resource, and the root must be a ConstraintLayout.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldato.recoverdeletedmessages.R;

public final class ActivityPictureViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FrameLayout adFrame;

  @NonNull public final SubsamplingScaleImageView imageView;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final ShimmerFrameLayout shimmerLayout;

  /**
   * Wraps the included toolbar layout in its own binding, built by ToolbarLayoutBinding.bind on
   * the included view.
   */
  @NonNull public final ToolbarLayoutBinding toolbarView;

  /**
   * Stores the references without checks; bind verifies each view before calling this.
   */
  public ActivityPictureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull SubsamplingScaleImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ToolbarLayoutBinding toolbarView) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
    this.toolbarView = toolbarView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView call below; a given parent still supplies layout
    // params, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_picture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, each storing its id first, so when several views are
    // missing the message names the earliest, for example ad_frame before imageView.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.imageView;
      SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar binding checks its own children and can throw on its own before this method
      // returns.
      ToolbarLayoutBinding toolbarViewBinding = ToolbarLayoutBinding.bind(toolbarView);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPictureViewBinding((ConstraintLayout) rootView, adFrame, imageView,
          progressBar, shimmerLayout, toolbarViewBinding);
    }
    // Only reached by a break; the int id is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
