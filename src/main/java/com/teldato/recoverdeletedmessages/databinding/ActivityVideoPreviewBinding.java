/*
 * Exposes the two views of the video preview screen, a floating action button and a PlayerView,
 * alongside the ConstraintLayout root. inflate builds the tree, and bind fetches both children by
 * id, throwing if either is absent.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldato.recoverdeletedmessages.R;

public final class ActivityVideoPreviewBinding {
  public final ConstraintLayout rootView;

  public final FloatingActionButton actionFab;

  public final PlayerView videoView;

  public ActivityVideoPreviewBinding(ConstraintLayout rootView,
      FloatingActionButton actionFab, PlayerView videoView) {
    this.rootView = rootView;
    this.actionFab = actionFab;
    this.videoView = videoView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityVideoPreviewBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root is left unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityVideoPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVideoPreviewBinding bind(View rootView) {
    int id;
    // actionFab is checked first, so if both views are missing the message names actionFab.
    missingId: {
      id = R.id.actionFab;
      FloatingActionButton actionFab = ViewBindings.findChildViewById(rootView, id);
      if (actionFab == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException here if the root is not a ConstraintLayout.
      return new ActivityVideoPreviewBinding((ConstraintLayout) rootView, actionFab, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
