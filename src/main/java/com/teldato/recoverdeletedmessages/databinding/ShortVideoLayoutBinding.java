/*
 * Wraps the short_video_layout card, which has one required child, the thumbNails image view.
 * inflate creates the tree and delegates to bind, which finds that child and returns a holder for
 * it, or throws an exception naming the ID if it is absent.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class ShortVideoLayoutBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView thumbNails;

  public ShortVideoLayoutBinding(@NonNull CardView rootView, @NonNull ImageView thumbNails) {
    this.rootView = rootView;
    this.thumbNails = thumbNails;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.short_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.thumbNails;
      ImageView thumbNails = ViewBindings.findChildViewById(rootView, id);
      if (thumbNails == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a CardView.
      return new ShortVideoLayoutBinding((CardView) rootView, thumbNails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
