/*
 * Binds the pack_item_layout card, whose CardView root holds four image views and two text views.
 * A caller either inflates the layout through inflate or passes an existing root to bind, and both
 * paths end in bind. bind resolves every child by ID in a fixed order and builds a holder of final
 * fields that are then used directly.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class PackItemLayoutBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView subPackTv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView thirdImage;

  public PackItemLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView firstImage, @NonNull ImageView moreImage, @NonNull ImageView secondImage,
      @NonNull TextView subPackTv, @NonNull TextView textView, @NonNull ImageView thirdImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstImage = firstImage;
    this.moreImage = moreImage;
    this.secondImage = secondImage;
    this.subPackTv = subPackTv;
    this.textView = textView;
    this.thirdImage = thirdImage;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PackItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that layout params come from parent without attaching
    // it. addView below does the attaching, so a null parent fails when attachToParent is true.
    View root = inflater.inflate(R.layout.pack_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      // The root itself serves as the card view, so no child lookup is made for it. A root that is
      // not a CardView throws ClassCastException before any child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.moreImage;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.sub_pack_tv;
      TextView subPackTv = ViewBindings.findChildViewById(rootView, id);
      if (subPackTv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      return new PackItemLayoutBinding((CardView) rootView, cardView, firstImage, moreImage,
          secondImage, subPackTv, textView, thirdImage);
    }
    // id still holds the last ID tried, which is the missing one. For example, if sub_pack_tv is
    // absent, the message names sub_pack_tv and the lookups for textView and thirdImage never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
