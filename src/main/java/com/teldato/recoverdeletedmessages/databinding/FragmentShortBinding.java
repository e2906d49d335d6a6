/*
 * Maps the fragment_short layout onto typed fields: a progress bar, a RecyclerView, a
 * SwipeRefreshLayout and the ConstraintLayout root. bind searches for three ids, but one field,
 * swipeRefreshLayoutFiles, is filled from the root itself. inflate builds the tree and calls bind.
 * Any missing child makes bind throw, naming its resource id.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class FragmentShortBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * This refers to the same object as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout swipeRefreshLayoutFiles;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutVideos;

  public FragmentShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleView,
      @NonNull ConstraintLayout swipeRefreshLayoutFiles,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutVideos) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.swipeRefreshLayoutFiles = swipeRefreshLayoutFiles;
    this.swipeRefreshLayoutVideos = swipeRefreshLayoutVideos;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run as progress_bar, then recycleView, then swipeRefreshLayoutVideos. id is
      // reassigned before each search, so a failure names the view that was absent.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root view itself carries this id.
      ConstraintLayout swipeRefreshLayoutFiles = (ConstraintLayout) rootView;

      id = R.id.swipeRefreshLayoutVideos;
      // This is a separate SwipeRefreshLayout child, distinct from the root-aliased
      // swipeRefreshLayoutFiles field.
      SwipeRefreshLayout swipeRefreshLayoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutVideos == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as swipeRefreshLayoutFiles, after both
      // are cast to ConstraintLayout.
      return new FragmentShortBinding((ConstraintLayout) rootView, progressBar, recycleView,
          swipeRefreshLayoutFiles, swipeRefreshLayoutVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
