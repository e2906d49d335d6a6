/*
 * Binds a single-button layout: bind finds loadMore under a ConstraintLayout root, and inflate
 * builds the tree before calling bind.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class AddMoreLayoutBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton loadMore;

  public AddMoreLayoutBinding(ConstraintLayout rootView,
      AppCompatButton loadMore) {
    this.rootView = rootView;
    this.loadMore = loadMore;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists, so callers always pass a parent argument. It may be
   * null only when attachToParent is false.
   */
  public static AddMoreLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddMoreLayoutBinding bind(View rootView) {
    // With one required view, a plain if/else replaces the labeled block. A null lookup throws
    // naming loadMore; otherwise the root is cast to ConstraintLayout.
    int id = R.id.loadMore;
    AppCompatButton loadMore = ViewBindings.findChildViewById(rootView, id);
    if (loadMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } else {
      return new AddMoreLayoutBinding((ConstraintLayout) rootView, loadMore);
    }
  }
}
