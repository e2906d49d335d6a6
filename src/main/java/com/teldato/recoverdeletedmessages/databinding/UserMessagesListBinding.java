/*
 * Binds one entry of the user_messages_list layout: a CardView holding a CircleImageView, four
 * text views and the containers dfdfdf, dfdfdfd and sdsdsd. inflate creates the tree, optionally
 * attaching it, and passes it to bind. bind resolves the eight children by ID in a fixed order and
 * wraps them in a holder of final references. A missing child stops binding with an exception that
 * names its ID.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserMessagesListBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Holds the same CardView object as rootView, since bind takes both from the root.
   */
  @NonNull
  public final CardView cardViewId;

  @NonNull
  public final RelativeLayout dfdfdf;

  @NonNull
  public final LinearLayout dfdfdfd;

  @NonNull
  public final TextView messageCountId;

  /**
   * Typed as CircleImageView, so a view of another class carrying this ID makes bind throw
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final CircleImageView personCircleImage;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView receiveText;

  @NonNull
  public final TextView receiveTimeId;

  @NonNull
  public final LinearLayout sdsdsd;

  public UserMessagesListBinding(@NonNull CardView rootView, @NonNull CardView cardViewId,
      @NonNull RelativeLayout dfdfdf, @NonNull LinearLayout dfdfdfd,
      @NonNull TextView messageCountId, @NonNull CircleImageView personCircleImage,
      @NonNull TextView personName, @NonNull TextView receiveText, @NonNull TextView receiveTimeId,
      @NonNull LinearLayout sdsdsd) {
    this.rootView = rootView;
    this.cardViewId = cardViewId;
    this.dfdfdf = dfdfdf;
    this.dfdfdfd = dfdfdfd;
    this.messageCountId = messageCountId;
    this.personCircleImage = personCircleImage;
    this.personName = personName;
    this.receiveText = receiveText;
    this.receiveTimeId = receiveTimeId;
    this.sdsdsd = sdsdsd;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Because attaching happens afterward through
    // addView, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_messages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessagesListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any child is looked
      // up; the same root is cast again when the holder is built.
      CardView cardViewId = (CardView) rootView;

      id = R.id.dfdfdf;
      RelativeLayout dfdfdf = ViewBindings.findChildViewById(rootView, id);
      if (dfdfdf == null) {
        break missingId;
      }

      id = R.id.dfdfdfd;
      LinearLayout dfdfdfd = ViewBindings.findChildViewById(rootView, id);
      if (dfdfdfd == null) {
        break missingId;
      }

      id = R.id.message_count_id;
      TextView messageCountId = ViewBindings.findChildViewById(rootView, id);
      if (messageCountId == null) {
        break missingId;
      }

      id = R.id.person_circle_image;
      CircleImageView personCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (personCircleImage == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.receive_text;
      TextView receiveText = ViewBindings.findChildViewById(rootView, id);
      if (receiveText == null) {
        break missingId;
      }

      id = R.id.receive_time_id;
      TextView receiveTimeId = ViewBindings.findChildViewById(rootView, id);
      if (receiveTimeId == null) {
        break missingId;
      }

      id = R.id.sdsdsd;
      LinearLayout sdsdsd = ViewBindings.findChildViewById(rootView, id);
      if (sdsdsd == null) {
        break missingId;
      }

      return new UserMessagesListBinding((CardView) rootView, cardViewId, dfdfdf, dfdfdfd,
          messageCountId, personCircleImage, personName, receiveText, receiveTimeId, sdsdsd);
    }
    // Reached only by a break, so id holds the ID of the failing lookup, for example sdsdsd if the
    // seven children before it were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
