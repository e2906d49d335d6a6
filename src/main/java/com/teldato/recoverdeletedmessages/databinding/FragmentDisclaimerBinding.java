/*
 * Binds the fragment_disclaimer layout, which has a ScrollView root holding a button, an image and
 * three text views, to typed final fields. Both inflate overloads delegate to bind, which resolves
 * the five required children in a fixed order. bind returns an instance only when every lookup
 * succeeds. Otherwise it throws, naming the first absent id, so a caller never gets a binding with
 * a null field.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class FragmentDisclaimerBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button acceptButton;

  /**
   * The name is kept exactly as the layout id desclaimer_img_id produces it. Renaming the field
   * without changing the layout id would break the lookup in bind.
   */
  @NonNull
  public final ImageView desclaimerImgId;

  @NonNull
  public final TextView onBoarding4DescriptionTv;

  @NonNull
  public final TextView onBoarding4Title;

  @NonNull
  public final TextView tvPrivacyPolicy;

  public FragmentDisclaimerBinding(@NonNull ScrollView rootView, @NonNull Button acceptButton,
      @NonNull ImageView desclaimerImgId, @NonNull TextView onBoarding4DescriptionTv,
      @NonNull TextView onBoarding4Title, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.desclaimerImgId = desclaimerImgId;
    this.onBoarding4DescriptionTv = onBoarding4DescriptionTv;
    this.onBoarding4Title = onBoarding4Title;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the returned root has no container layout
    // params. It suits callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false makes the inflater return the layout's root
    // instead of the parent. bind needs that root, since it searches below it for the ids.
    View root = inflater.inflate(R.layout.fragment_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups sets id first and breaks out on null. When control falls past the
    // block, id identifies the missing view. For example, if accept_button is present but
    // desclaimer_img_id is not, id holds R.id.desclaimer_img_id.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.desclaimer_img_id;
      ImageView desclaimerImgId = ViewBindings.findChildViewById(rootView, id);
      if (desclaimerImgId == null) {
        break missingId;
      }

      id = R.id.on_boarding4_description_tv;
      TextView onBoarding4DescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (onBoarding4DescriptionTv == null) {
        break missingId;
      }

      id = R.id.on_boarding4_title;
      TextView onBoarding4Title = ViewBindings.findChildViewById(rootView, id);
      if (onBoarding4Title == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ScrollView. Any other type raises
      // ClassCastException here rather than the missing-view error.
      return new FragmentDisclaimerBinding((ScrollView) rootView, acceptButton, desclaimerImgId,
          onBoarding4DescriptionTv, onBoarding4Title, tvPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
