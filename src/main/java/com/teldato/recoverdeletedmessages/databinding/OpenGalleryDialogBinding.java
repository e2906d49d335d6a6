/*
 * Holds typed references to the views of the open_gallery_dialog layout, whose RelativeLayout root
 * contains a button, two text views and an image view. inflate builds the view tree and hands it
 * to bind. bind fetches every child by ID and fails at once if one is absent, so callers then
 * reach the views through final fields without further lookups.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class OpenGalleryDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenGallery;

  @NonNull
  public final TextView etPackName;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final TextView textView4;

  public OpenGalleryDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOpenGallery, @NonNull TextView etPackName, @NonNull ImageView ivCross,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnOpenGallery = btnOpenGallery;
    this.etPackName = etPackName;
    this.ivCross = ivCross;
    this.textView4 = textView4;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenGalleryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so bind always works on the finished tree, and parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.open_gallery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenGalleryDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnOpenGallery;
      Button btnOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenGallery == null) {
        break missingId;
      }

      id = R.id.etPackName;
      TextView etPackName = ViewBindings.findChildViewById(rootView, id);
      if (etPackName == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new OpenGalleryDialogBinding((RelativeLayout) rootView, btnOpenGallery, etPackName,
          ivCross, textView4);
    }
    // Reached only through a break, so id holds the ID of the first child that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
