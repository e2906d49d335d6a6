/*
 * Ties the recovery app-list screen layout to typed view references. inflate turns the layout
 * resource into a view tree and can attach it to a parent, then passes the root to bind. bind
 * resolves seven children by id in a fixed order, stops at the first one it cannot find and throws
 * with that view's resource name. So a binding object exists only when every listed view is
 * present. The root itself is kept as a RelativeLayout, and the cast fails if the layout's root
 * has another type.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class ActivityRecoverApplistBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final LinearLayout adsmultyViews;

  @NonNull public final FrameLayout adsstatus;

  @NonNull public final ImageView bachBtn;

  @NonNull public final CardView selectApps;

  @NonNull public final RecyclerView selectedAppRv;

  @NonNull public final TextView textView10;

  @NonNull public final RelativeLayout toolBar;

  /**
   * Only assigns the fields and checks nothing, so calling it directly skips the presence checks
   * that bind performs.
   */
  public ActivityRecoverApplistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsmultyViews, @NonNull FrameLayout adsstatus,
      @NonNull ImageView bachBtn, @NonNull CardView selectApps, @NonNull RecyclerView selectedAppRv,
      @NonNull TextView textView10, @NonNull RelativeLayout toolBar) {
    this.rootView = rootView;
    this.adsmultyViews = adsmultyViews;
    this.adsstatus = adsstatus;
    this.bachBtn = bachBtn;
    this.selectApps = selectApps;
    this.selectedAppRv = selectedAppRv;
    this.textView10 = textView10;
    this.toolBar = toolBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverApplistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverApplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; a given parent only supplies layout params,
    // and the addView call below attaches when asked, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_recover_applist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverApplistBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. For example, if adsmultyViews, adsstatus
    // and bachBtn are found but selectApps is not, the break leaves id at R.id.selectApps. The
    // message then reads Missing required view with ID: followed by that view's full resource
    // name.
    missingId: {
      id = R.id.adsmultyViews;
      LinearLayout adsmultyViews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsmultyViews == null) {
        break missingId;
      }

      id = R.id.adsstatus;
      FrameLayout adsstatus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsstatus == null) {
        break missingId;
      }

      id = R.id.bachBtn;
      ImageView bachBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bachBtn == null) {
        break missingId;
      }

      id = R.id.selectApps;
      CardView selectApps = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (selectApps == null) {
        break missingId;
      }

      id = R.id.selected_app_rv;
      RecyclerView selectedAppRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectedAppRv == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a RelativeLayout.
      return new ActivityRecoverApplistBinding((RelativeLayout) rootView, adsmultyViews, adsstatus,
          bachBtn, selectApps, selectedAppRv, textView10, toolBar);
    }
    // Runs only after a break; getResourceName maps the int id back to its package, type and entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
