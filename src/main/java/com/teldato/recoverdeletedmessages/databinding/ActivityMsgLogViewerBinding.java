/*
 * Ties the message log viewer layout to typed references for its list and its pull-to-refresh
 * container. inflate builds the view tree from the layout resource and can attach it to a parent.
 * bind then looks up both children by id and throws, naming the first one not found.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class ActivityMsgLogViewerBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final RecyclerView msgLogRecyclerView;

  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only stores the references; presence checks happen in bind.
   */
  public ActivityMsgLogViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView msgLogRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.msgLogRecyclerView = msgLogRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityMsgLogViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgLogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a given parent only shapes layout params and
    // addView below does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_log_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgLogViewerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if only
    // swipe_refresh_layout is absent, the message names that id.
    missingId: {
      id = R.id.msg_log_recycler_view;
      RecyclerView msgLogRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (msgLogRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityMsgLogViewerBinding((RelativeLayout) rootView, msgLogRecyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
