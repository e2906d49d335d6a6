/*
 * Gives typed access to the message_description layout: a background image, a message list, an
 * input field, a send control, a view named dsdsd and an embedded toolbar. Both inflate overloads
 * end in bind, which checks six ids in a fixed order. The toolbar's view is wrapped in its own
 * ToolbarLayoutBinding, so this object holds a nested binding for it. Any absent view makes bind
 * throw with the resource name of the first one missing.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class MessageDescriptionBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final RecyclerView deletedMessagesListRV;

  /**
   * The name is taken as is from the layout id dsdsd. Changing one without the other breaks the
   * lookup in bind.
   */
  @NonNull
  public final RelativeLayout dsdsd;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final RelativeLayout send;

  /**
   * This is a nested binding built from the view found under toolbar_view. Callers reach the
   * toolbar's inner views through its fields rather than through this class.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarView;

  public MessageDescriptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull RecyclerView deletedMessagesListRV, @NonNull RelativeLayout dsdsd,
      @NonNull AppCompatEditText etMessage, @NonNull RelativeLayout send,
      @NonNull ToolbarLayoutBinding toolbarView) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.deletedMessagesListRV = deletedMessagesListRV;
    this.dsdsd = dsdsd;
    this.etMessage = etMessage;
    this.send = send;
    this.toolbarView = toolbarView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and does not attach the root. The caller is responsible for
    // placing getRoot into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as bg_image, deleted_messages_list_RV, dsdsd, et_message, send, then
    // toolbar_view. The first one that returns null ends the block with id still holding its
    // value.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.deleted_messages_list_RV;
      RecyclerView deletedMessagesListRV = ViewBindings.findChildViewById(rootView, id);
      if (deletedMessagesListRV == null) {
        break missingId;
      }

      id = R.id.dsdsd;
      RelativeLayout dsdsd = ViewBindings.findChildViewById(rootView, id);
      if (dsdsd == null) {
        break missingId;
      }

      id = R.id.et_message;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.send;
      RelativeLayout send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // This call runs only after toolbar_view exists. Checks on the toolbar's inner views happen
      // in ToolbarLayoutBinding.bind, and its failure propagates from here.
      ToolbarLayoutBinding binding_toolbarView = ToolbarLayoutBinding.bind(toolbarView);

      // The root must be a RelativeLayout for this cast. The constructor receives the nested
      // toolbar binding rather than the raw toolbar view.
      return new MessageDescriptionBinding((RelativeLayout) rootView, bgImage, deletedMessagesListRV,
          dsdsd, etMessage, send, binding_toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
