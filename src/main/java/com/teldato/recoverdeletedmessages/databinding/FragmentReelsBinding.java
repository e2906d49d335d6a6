/*
 * Exposes the fragment_reels layout's floating action button, progress bar and ViewPager2 through
 * a single object. The ConstraintLayout root is also reachable via getRoot. inflate creates the
 * tree and defers to bind, which verifies the three required children in a fixed order. bind
 * returns the binding or throws with the resource name of the first view it could not find.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldato.recoverdeletedmessages.R;

public final class FragmentReelsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton actionFab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 videoViewPager;

  public FragmentReelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton actionFab, @NonNull ProgressBar progressBar,
      @NonNull ViewPager2 videoViewPager) {
    this.rootView = rootView;
    this.actionFab = actionFab;
    this.progressBar = progressBar;
    this.videoViewPager = videoViewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately below, so bind
    // always receives the layout's own root. The parent cannot be null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReelsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is actionFab, progress_bar, videoViewPager. If several of these are
    // missing, only the earliest is reported.
    missingId: {
      id = R.id.actionFab;
      FloatingActionButton actionFab = ViewBindings.findChildViewById(rootView, id);
      if (actionFab == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoViewPager;
      ViewPager2 videoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPager == null) {
        break missingId;
      }

      // This is reached only after all three lookups return non-null views. The root cast requires
      // a ConstraintLayout at the top of the layout.
      return new FragmentReelsBinding((ConstraintLayout) rootView, actionFab, progressBar,
          videoViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
