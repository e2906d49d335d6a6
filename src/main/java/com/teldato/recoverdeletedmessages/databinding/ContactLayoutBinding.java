/*
 * Binds a contact row layout: name and number TextViews and a select ImageView inside a
 * RelativeLayout root. inflate creates the row and optionally adds it to a parent. bind then
 * resolves the three views in order, throwing on the first absent one.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class ContactLayoutBinding {
  public final RelativeLayout rootView;

  public final TextView name;

  public final TextView number;

  public final ImageView select;

  public ContactLayoutBinding(RelativeLayout rootView, TextView name,
      TextView number, ImageView select) {
    this.rootView = rootView;
    this.name = name;
    this.number = number;
    this.select = select;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists. The parent supplies layout parameters even when the row is not
   * attached, and attachToParent true requires it to be non-null.
   */
  public static ContactLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactLayoutBinding bind(View rootView) {
    int id;
    // id tracks the current lookup. If name exists but number does not, the break leaves id at
    // R.id.number and the message reports it.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new ContactLayoutBinding((RelativeLayout) rootView, name, number, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
