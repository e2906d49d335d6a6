/*
 * Wraps the deleted_status_activity layout, which holds a list, a frame and an embedded toolbar,
 * behind typed fields. Both inflate overloads end in bind, which checks each required child by id
 * in a fixed order. The toolbar is found as a plain view and then wrapped by
 * ToolbarLayoutBinding.bind, so this binding holds a nested binding rather than the raw view. A
 * missing view stops bind with a NullPointerException that carries its resource name.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class DeletedStatusActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deletedStatusListRV;

  @NonNull
  public final FrameLayout shimmerFrameLayout;

  /**
   * This holds a nested binding rather than a view, so callers reach the toolbar's own children
   * through it. Its root is the view found under toolbar_view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarView;

  public DeletedStatusActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deletedStatusListRV, @NonNull FrameLayout shimmerFrameLayout,
      @NonNull ToolbarLayoutBinding toolbarView) {
    this.rootView = rootView;
    this.deletedStatusListRV = deletedStatusListRV;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.toolbarView = toolbarView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletedStatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere. The caller must add it, for example by passing getRoot to an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletedStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deleted_status_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletedStatusActivityBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early at the first null lookup. Because id is always reassigned just before
    // each search, the error path can name exactly which view was absent.
    missingId: {
      id = R.id.deleted_status_list_RV;
      RecyclerView deletedStatusListRV = ViewBindings.findChildViewById(rootView, id);
      if (deletedStatusListRV == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      FrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The outer check only proves that the toolbar_view element exists. Any checks on the
      // toolbar's inner views happen inside ToolbarLayoutBinding.bind, and a failure there
      // propagates out of this method.
      ToolbarLayoutBinding binding_toolbarView = ToolbarLayoutBinding.bind(toolbarView);

      return new DeletedStatusActivityBinding((ConstraintLayout) rootView, deletedStatusListRV,
          shimmerFrameLayout, binding_toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
