/*
 * Looks up the home layout's two required child views once and keeps them in final fields, so the
 * fragment can use them without searching again. inflate creates the layout, adds it to the parent
 * if asked, and passes the root to bind. bind checks each id in turn and throws, naming the first
 * missing view.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

/**
 * Binding for R.layout.fragment_home: the select-apps card and the grid of selected apps.
 */
public final class FragmentHomeBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView selectApps;

  @NonNull
  public final RecyclerView selectedAppRv;

  public FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull CardView selectApps,
      @NonNull RecyclerView selectedAppRv) {
    this.rootView = rootView;
    this.selectApps = selectApps;
    this.selectedAppRv = selectedAppRv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root can be bound either way. The addView that follows does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a failed lookup breaks out with id still holding the missing view's id, so
    // the message names that resource. The cast assumes the layout root is a RelativeLayout.
    missingId: {
      id = R.id.selectApps;
      CardView selectApps = ViewBindings.findChildViewById(rootView, id);
      if (selectApps == null) {
        break missingId;
      }

      id = R.id.selected_app_rv;
      RecyclerView selectedAppRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedAppRv == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, selectApps, selectedAppRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
