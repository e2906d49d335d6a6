/*
 * Binds the custom sticker screen layout: it keeps one final field per required child view plus
 * the RelativeLayout root. The two inflate methods create the layout and hand it to bind, which
 * looks up the twelve children by id one after another. The first one not found stops the search
 * and is reported by resource name in a NullPointerException; otherwise the holder is built.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class ActivityCustomStickerBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts to RelativeLayout, so any other
   * root type would fail there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addStickTextView;

  @NonNull
  public final LinearLayout adsmultyViews;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ImageView ivAddSticker;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPackIcon;

  @NonNull
  public final RelativeLayout rrBanner;

  @NonNull
  public final RecyclerView rvStickers;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvAddSticker;

  @NonNull
  public final TextView tvStickerName;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Stores the given views as they are; the constructor itself checks nothing.
   */
  public ActivityCustomStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addStickTextView, @NonNull LinearLayout adsmultyViews,
      @NonNull Button btnOK, @NonNull ImageView ivAddSticker, @NonNull ImageView ivBack,
      @NonNull ImageView ivPackIcon, @NonNull RelativeLayout rrBanner,
      @NonNull RecyclerView rvStickers, @NonNull RelativeLayout toolBar,
      @NonNull TextView tvAddSticker, @NonNull TextView tvStickerName,
      @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.addStickTextView = addStickTextView;
    this.adsmultyViews = adsmultyViews;
    this.btnOK = btnOK;
    this.ivAddSticker = ivAddSticker;
    this.ivBack = ivBack;
    this.ivPackIcon = ivPackIcon;
    this.rrBanner = rrBanner;
    this.rvStickers = rvStickers;
    this.toolBar = toolBar;
    this.tvAddSticker = tvAddSticker;
    this.tvStickerName = tvStickerName;
    this.tvTitleBar = tvTitleBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added to parent right
    // after, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_custom_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind, so a layout lacking a required id throws here.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomStickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The block ends either in the return below or by break, after which id names the view that
    // was not found.
    missingId: {
      id = R.id.addStickTextView;
      // Lookup order decides which id is reported when several are missing: addStickTextView is
      // checked first.
      TextView addStickTextView = ViewBindings.findChildViewById(rootView, id);
      if (addStickTextView == null) {
        break missingId;
      }

      id = R.id.adsmultyViews;
      LinearLayout adsmultyViews = ViewBindings.findChildViewById(rootView, id);
      if (adsmultyViews == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.ivAddSticker;
      ImageView ivAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSticker == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPackIcon;
      ImageView ivPackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPackIcon == null) {
        break missingId;
      }

      id = R.id.rrBanner;
      RelativeLayout rrBanner = ViewBindings.findChildViewById(rootView, id);
      if (rrBanner == null) {
        break missingId;
      }

      id = R.id.rvStickers;
      RecyclerView rvStickers = ViewBindings.findChildViewById(rootView, id);
      if (rvStickers == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAddSticker;
      TextView tvAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSticker == null) {
        break missingId;
      }

      id = R.id.tvStickerName;
      TextView tvStickerName = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerName == null) {
        break missingId;
      }

      id = R.id.tvTitleBar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // All twelve views were found, so the holder can be built with non-null fields.
      return new ActivityCustomStickerBinding((RelativeLayout) rootView, addStickTextView,
          adsmultyViews, btnOK, ivAddSticker, ivBack, ivPackIcon, rrBanner, rvStickers, toolBar,
          tvAddSticker, tvStickerName, tvTitleBar);
    }
    // getResourceName gives the package, type and entry of the id, and throws if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view, e.g. one ending in id/tvTitleBar when that is the only
    // absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
