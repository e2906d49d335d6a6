/*
 * Binds the video_detail_bottom_sheet layout: a ConstraintLayout root with three image views and
 * four text views. inflate builds the view tree and defers to bind, which looks up all seven
 * children by ID in a fixed order. bind returns a holder of final references, and a missing child
 * stops binding with an exception naming its ID.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class VideoDetailBottomSheetBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView heartRateImage;

  @NonNull
  public final ImageView improveHeartRateImage;

  @NonNull
  public final ImageView improvePedoMeterImage;

  @NonNull
  public final TextView quickStart;

  @NonNull
  public final TextView repostWhatsappTv;

  @NonNull
  public final TextView saveToGalleryTv;

  @NonNull
  public final TextView shareVideoTv;

  public VideoDetailBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView heartRateImage, @NonNull ImageView improveHeartRateImage,
      @NonNull ImageView improvePedoMeterImage, @NonNull TextView quickStart,
      @NonNull TextView repostWhatsappTv, @NonNull TextView saveToGalleryTv,
      @NonNull TextView shareVideoTv) {
    this.rootView = rootView;
    this.heartRateImage = heartRateImage;
    this.improveHeartRateImage = improveHeartRateImage;
    this.improvePedoMeterImage = improvePedoMeterImage;
    this.quickStart = quickStart;
    this.repostWhatsappTv = repostWhatsappTv;
    this.saveToGalleryTv = saveToGalleryTv;
    this.shareVideoTv = shareVideoTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent only supplies layout params. Attaching is
    // then done by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      // The three image views are resolved before the four text views, so the exception names the
      // first missing ID in that order.
      id = R.id.heartRateImage;
      ImageView heartRateImage = ViewBindings.findChildViewById(rootView, id);
      if (heartRateImage == null) {
        break missingId;
      }

      id = R.id.improveHeartRateImage;
      ImageView improveHeartRateImage = ViewBindings.findChildViewById(rootView, id);
      if (improveHeartRateImage == null) {
        break missingId;
      }

      id = R.id.improvePedoMeterImage;
      ImageView improvePedoMeterImage = ViewBindings.findChildViewById(rootView, id);
      if (improvePedoMeterImage == null) {
        break missingId;
      }

      id = R.id.quickStart;
      TextView quickStart = ViewBindings.findChildViewById(rootView, id);
      if (quickStart == null) {
        break missingId;
      }

      id = R.id.repostWhatsappTv;
      TextView repostWhatsappTv = ViewBindings.findChildViewById(rootView, id);
      if (repostWhatsappTv == null) {
        break missingId;
      }

      id = R.id.saveToGalleryTv;
      TextView saveToGalleryTv = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryTv == null) {
        break missingId;
      }

      id = R.id.shareVideoTv;
      TextView shareVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; a root of another
      // type throws ClassCastException here.
      return new VideoDetailBottomSheetBinding((ConstraintLayout) rootView, heartRateImage,
          improveHeartRateImage, improvePedoMeterImage, quickStart, repostWhatsappTv,
          saveToGalleryTv, shareVideoTv);
    }
    // id is the value assigned just before the failing lookup, for example saveToGalleryTv if only
    // that view is absent. getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
