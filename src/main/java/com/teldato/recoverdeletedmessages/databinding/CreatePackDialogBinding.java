/*
 * Gives typed access to the views of the create_pack_dialog layout, so callers reach the button,
 * text field, image and label without their own id lookups. inflate builds the view tree and
 * passes its root to bind. bind finds each required child by id and either returns a filled
 * instance or throws, naming the first id it could not find. After the constructor sets the
 * fields, an instance keeps no other state.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class CreatePackDialogBinding {
  /**
   * This is the same object getRoot returns. bind casts the root to RelativeLayout, so if the
   * layout's top element is another type, bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCreatePack;

  @NonNull
  public final EditText etPackName;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final TextView textView4;

  public CreatePackDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreatePack,
      @NonNull EditText etPackName, @NonNull ImageView ivCross, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnCreatePack = btnCreatePack;
    this.etPackName = etPackName;
    this.ivCross = ivCross;
    this.textView4 = textView4;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout params while the
    // call still returns the layout's own root. The parent must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.create_pack_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePackDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it still holds the id of the view that
    // was absent. The lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnCreatePack;
      Button btnCreatePack = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePack == null) {
        break missingId;
      }

      id = R.id.etPackName;
      EditText etPackName = ViewBindings.findChildViewById(rootView, id);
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

      return new CreatePackDialogBinding((RelativeLayout) rootView, btnCreatePack, etPackName,
          ivCross, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
