/*
 * Binds the layout_selected_apps layout, which is a CardView holding an icon, a name label and a
 * count label inside its own card, to typed fields. The one-argument inflate delegates to the
 * three-argument form, which creates the tree and calls bind. bind resolves four children by id in
 * a fixed order and throws on the first one it cannot find. A returned binding therefore has every
 * field set.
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

public final class LayoutSelectedAppsBinding {
  /**
   * This is the outer card returned by getRoot. bind casts the root to CardView, so the layout's
   * top element must be one.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemCount;

  /**
   * This is a second CardView nested inside the root. It is a different object from rootView, and
   * it wraps the itemCount text.
   */
  @NonNull
  public final CardView itemCountCard;

  @NonNull
  public final TextView nameText;

  public LayoutSelectedAppsBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull TextView itemCount, @NonNull CardView itemCountCard, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemCount = itemCount;
    this.itemCountCard = itemCountCard;
    this.nameText = nameText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, and the root gets no container layout params. This suits a caller
    // that adds the view itself or uses it standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root itself because the attach flag passed is false. Attaching,
    // when requested, is done by the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_selected_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedAppsBinding bind(@NonNull View rootView) {
    int id;
    // The search order is icon, itemCount, itemCountCard, name_text. id is set just before each
    // search, so the value left after a break identifies the missing view.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.itemCountCard;
      CardView itemCountCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCountCard == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new LayoutSelectedAppsBinding((CardView) rootView, icon, itemCount, itemCountCard,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example
    // com.teldato.recoverdeletedmessages:id/itemCount when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
