/*
 * Holds direct references to the views of the all-apps screen layout so callers avoid repeated
 * lookups. inflate creates the layout and passes it to bind, which finds each required child by id
 * in a fixed order and either builds the holder or throws naming the first id it could not find.
 * The holder's fields are set once in the constructor and never change.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldato.recoverdeletedmessages.R;

public final class ActivityAllAppsDisplayBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsmultyViews;

  @NonNull
  public final ImageView bachBtn;

  @NonNull
  public final AppCompatEditText etAllSearch;

  @NonNull
  public final TextView next;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RelativeLayout rrBanner;

  @NonNull
  public final RecyclerView rvAllApps;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Takes views that were already found; bind is the path that checks each one is present.
   */
  public ActivityAllAppsDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsmultyViews, @NonNull ImageView bachBtn,
      @NonNull AppCompatEditText etAllSearch, @NonNull TextView next,
      @NonNull LottieAnimationView progressBar, @NonNull RelativeLayout rrBanner,
      @NonNull RecyclerView rvAllApps, @NonNull RelativeLayout toolBar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.adsmultyViews = adsmultyViews;
    this.bachBtn = bachBtn;
    this.etAllSearch = etAllSearch;
    this.next = next;
    this.progressBar = progressBar;
    this.rrBanner = rrBanner;
    this.rvAllApps = rvAllApps;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllAppsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllAppsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout parameters; attaching is done by
    // the addView below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_apps_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllAppsDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A labeled block: any lookup that returns null breaks out to the error path below with id
    // still holding that view's id.
    missingId: {
      id = R.id.adsmultyViews;
      // Searches the views under rootView for this id.
      LinearLayout adsmultyViews = ViewBindings.findChildViewById(rootView, id);
      if (adsmultyViews == null) {
        break missingId;
      }

      id = R.id.bachBtn;
      ImageView bachBtn = ViewBindings.findChildViewById(rootView, id);
      if (bachBtn == null) {
        break missingId;
      }

      id = R.id.et_all_search;
      AppCompatEditText etAllSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAllSearch == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rrBanner;
      RelativeLayout rrBanner = ViewBindings.findChildViewById(rootView, id);
      if (rrBanner == null) {
        break missingId;
      }

      id = R.id.rv_all_apps;
      RecyclerView rvAllApps = ViewBindings.findChildViewById(rootView, id);
      if (rvAllApps == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityAllAppsDisplayBinding((RelativeLayout) rootView, adsmultyViews, bachBtn,
          etAllSearch, next, progressBar, rrBanner, rvAllApps, toolBar, toolbarTitle);
    }
    // Turns the numeric id into its full resource name, e.g. a missing et_all_search is reported
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
