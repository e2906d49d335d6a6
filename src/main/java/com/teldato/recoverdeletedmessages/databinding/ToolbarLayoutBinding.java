/*
 * Collects the toolbar's five child views, four image views and a title text view, under a
 * ConstraintLayout root that is kept in rootView. bind takes a root already inflated elsewhere,
 * resolves each child by ID and returns a holder whose fields callers use afterward.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class ToolbarLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView drawerIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView noAds;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final TextView toolbarTitle;

  public ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView drawerIcon,
      @NonNull ImageView menuIcon, @NonNull ImageView noAds, @NonNull ImageView questionIcon,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.drawerIcon = drawerIcon;
    this.menuIcon = menuIcon;
    this.noAds = noAds;
    this.questionIcon = questionIcon;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Children are searched beneath rootView, and rootView itself is cast to ConstraintLayout at the
   * end. The argument must therefore be a ConstraintLayout containing these IDs, or binding
   * throws.
   */
  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.drawer_icon;
      ImageView drawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.no_ads;
      ImageView noAds = ViewBindings.findChildViewById(rootView, id);
      if (noAds == null) {
        break missingId;
      }

      id = R.id.question_icon;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((ConstraintLayout) rootView, drawerIcon, menuIcon, noAds,
          questionIcon, toolbarTitle);
    }
    // id holds the ID that failed, and the lookups after it never run. For example, if drawer_icon
    // and menu_icon were found but no_ads was not, the message names no_ads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
