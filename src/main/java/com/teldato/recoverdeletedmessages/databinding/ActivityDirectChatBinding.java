/*
 * Binds the direct chat screen layout to typed fields: a country code picker, two text inputs,
 * layout boxes, labels and the banner and ad containers. inflate builds the view tree and calls
 * bind, which resolves sixteen children by id in a fixed order. When one is absent, the labeled
 * block is left early and the id still held names the view in the thrown NullPointerException.
 * Otherwise every field is set once through the constructor and stays fixed.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.teldato.recoverdeletedmessages.R;

public final class ActivityDirectChatBinding {
  /**
   * Top view; bind casts the given root to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsmultyViews;

  @NonNull
  public final ImageView bachBtn;

  /**
   * Country code picker from the com.hbb20 package, bound from the id country_code.
   */
  @NonNull
  public final CountryCodePicker countryCode;

  /**
   * Field names are the ids in camel case, e.g. enter_number becomes enterNumber and
   * textView_subTitle becomes textViewSubTitle.
   */
  @NonNull
  public final EditText enterNumber;

  @NonNull
  public final EditText enterText;

  @NonNull
  public final RelativeLayout phoneBox;

  @NonNull
  public final RelativeLayout rrBanner;

  @NonNull
  public final ImageView selectContact;

  @NonNull
  public final RelativeLayout sendMsgBtn;

  @NonNull
  public final TextView sendPro;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final RelativeLayout typingBox;

  /**
   * Assigns each passed view to its field; argument order matches the field order.
   */
  public ActivityDirectChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsmultyViews, @NonNull ImageView bachBtn,
      @NonNull CountryCodePicker countryCode, @NonNull EditText enterNumber,
      @NonNull EditText enterText, @NonNull RelativeLayout phoneBox,
      @NonNull RelativeLayout rrBanner, @NonNull ImageView selectContact,
      @NonNull RelativeLayout sendMsgBtn, @NonNull TextView sendPro,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView9,
      @NonNull TextView textViewSubTitle, @NonNull RelativeLayout toolBar,
      @NonNull RelativeLayout typingBox) {
    this.rootView = rootView;
    this.adsmultyViews = adsmultyViews;
    this.bachBtn = bachBtn;
    this.countryCode = countryCode;
    this.enterNumber = enterNumber;
    this.enterText = enterText;
    this.phoneBox = phoneBox;
    this.rrBanner = rrBanner;
    this.selectContact = selectContact;
    this.sendMsgBtn = sendMsgBtn;
    this.sendPro = sendPro;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView9 = textView9;
    this.textViewSubTitle = textViewSubTitle;
    this.toolBar = toolBar;
    this.typingBox = typingBox;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: parent, when given, only supplies layout parameters, and
    // the addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_direct_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Leaving by break skips the return, so control reaches the exception only when a lookup
    // failed.
    missingId: {
      id = R.id.adsmultyViews;
      LinearLayout adsmultyViews = ViewBindings.findChildViewById(rootView, id);
      if (adsmultyViews == null) {
        break missingId;
      }

      id = R.id.bachBtn;
      ImageView bachBtn = ViewBindings.findChildViewById(rootView, id);
      if (bachBtn == null) {
        break missingId;
      }

      id = R.id.country_code;
      // The lookup's return type is inferred from the variable, so a view of another class under
      // this id would fail with ClassCastException at this assignment.
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.enter_number;
      EditText enterNumber = ViewBindings.findChildViewById(rootView, id);
      if (enterNumber == null) {
        break missingId;
      }

      id = R.id.enterText;
      EditText enterText = ViewBindings.findChildViewById(rootView, id);
      if (enterText == null) {
        break missingId;
      }

      id = R.id.phone_box;
      RelativeLayout phoneBox = ViewBindings.findChildViewById(rootView, id);
      if (phoneBox == null) {
        break missingId;
      }

      id = R.id.rrBanner;
      RelativeLayout rrBanner = ViewBindings.findChildViewById(rootView, id);
      if (rrBanner == null) {
        break missingId;
      }

      id = R.id.selectContact;
      ImageView selectContact = ViewBindings.findChildViewById(rootView, id);
      if (selectContact == null) {
        break missingId;
      }

      id = R.id.send_msg_btn;
      RelativeLayout sendMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgBtn == null) {
        break missingId;
      }

      id = R.id.sendPro;
      TextView sendPro = ViewBindings.findChildViewById(rootView, id);
      if (sendPro == null) {
        break missingId;
      }

      // textView10 and textView11 are checked before textView9, and this order decides which one
      // is reported if several are missing.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView_subTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.typing_box;
      RelativeLayout typingBox = ViewBindings.findChildViewById(rootView, id);
      if (typingBox == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the arguments follow the constructor's parameter order.
      return new ActivityDirectChatBinding((RelativeLayout) rootView, adsmultyViews, bachBtn,
          countryCode, enterNumber, enterText, phoneBox, rrBanner, selectContact, sendMsgBtn,
          sendPro, textView10, textView11, textView9, textViewSubTitle, toolBar, typingBox);
    }
    // Resolves the failed id to its resource name so the message shows e.g. id/send_msg_btn rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the name to the fixed message; the error surfaces as a NullPointerException
    // from bind and from both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
