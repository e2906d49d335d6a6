/*
 * Ties the sticker details layout to typed view references. inflate builds the view tree from the
 * layout resource and can attach it to a parent, then passes the root to bind. bind looks up
 * eleven children by id in a fixed order: images, a button, a progress bar, three text views, a
 * RecyclerView and container layouts. It returns a binding only if all are found, and otherwise
 * throws a NullPointerException naming the first missing id. Callers either inflate a fresh tree
 * or bind one already inflated, and in both cases the root must be a RelativeLayout.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class ActivityStickerDetailsBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final LinearLayout adsmultyViews;

  @NonNull public final ImageView backIcon;

  @NonNull public final ImageView mainStickerImageView;

  @NonNull public final Button premiumDialog;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RelativeLayout rrBanner;

  @NonNull public final TextView stickerNames;

  @NonNull public final TextView stickerTv;

  @NonNull public final RecyclerView stickersRecycler;

  @NonNull public final TextView titleTV;

  @NonNull public final RelativeLayout toolBar;

  /**
   * Only assigns the fields and performs no checks, so a caller building one directly must supply
   * real views; bind is the path that guarantees every reference is non-null.
   */
  public ActivityStickerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsmultyViews, @NonNull ImageView backIcon,
      @NonNull ImageView mainStickerImageView, @NonNull Button premiumDialog,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rrBanner,
      @NonNull TextView stickerNames, @NonNull TextView stickerTv,
      @NonNull RecyclerView stickersRecycler, @NonNull TextView titleTV,
      @NonNull RelativeLayout toolBar) {
    this.rootView = rootView;
    this.adsmultyViews = adsmultyViews;
    this.backIcon = backIcon;
    this.mainStickerImageView = mainStickerImageView;
    this.premiumDialog = premiumDialog;
    this.progressBar = progressBar;
    this.rrBanner = rrBanner;
    this.stickerNames = stickerNames;
    this.stickerTv = stickerTv;
    this.stickersRecycler = stickersRecycler;
    this.titleTV = titleTV;
    this.toolBar = toolBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. A given parent still shapes the root's layout
    // params, and addView below attaches it only when asked, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sticker_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id to id before searching, so a break leaves id on the view that was
    // not found. Because checks run top to bottom, when both stickerTv and titleTV are missing the
    // message names stickerTv, and titleTV is never searched.
    missingId: {
      id = R.id.adsmultyViews;
      LinearLayout adsmultyViews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsmultyViews == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.main_sticker_image_view;
      ImageView mainStickerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainStickerImageView == null) {
        break missingId;
      }

      id = R.id.premiumDialog;
      Button premiumDialog = (Button) ViewBindings.findChildViewById(rootView, id);
      if (premiumDialog == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rrBanner;
      RelativeLayout rrBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rrBanner == null) {
        break missingId;
      }

      id = R.id.sticker_names;
      TextView stickerNames = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stickerNames == null) {
        break missingId;
      }

      id = R.id.stickerTv;
      TextView stickerTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stickerTv == null) {
        break missingId;
      }

      id = R.id.stickersRecycler;
      // A missing list here means none of the earlier finds are kept, since the locals go out of
      // scope when the block is left.
      RecyclerView stickersRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stickersRecycler == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. Arguments
      // must follow the constructor's order, because several share a type and a swap would still
      // compile.
      return new ActivityStickerDetailsBinding((RelativeLayout) rootView, adsmultyViews, backIcon,
          mainStickerImageView, premiumDialog, progressBar, rrBanner, stickerNames, stickerTv,
          stickersRecycler, titleTV, toolBar);
    }
    // Only reached by a break; getResourceName converts the id to its package, type and entry name
    // so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
