/*
 * Ties the splash screen layout to typed references. inflate builds the view tree and can attach
 * it to a parent, then bind looks up three children by id. bind throws, naming the first child it
 * cannot find. The root must be a RelativeLayout, because bind casts it.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class ActivitySplash1Binding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final LinearLayout appname;

  @NonNull public final ImageView imgLauncher;

  @NonNull public final RelativeLayout mainadsgone;

  /**
   * Stores the references without checking them; bind is where presence is verified.
   */
  public ActivitySplash1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout appname,
      @NonNull ImageView imgLauncher, @NonNull RelativeLayout mainadsgone) {
    this.rootView = rootView;
    this.appname = appname;
    this.imgLauncher = imgLauncher;
    this.mainadsgone = mainadsgone;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplash1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplash1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_splash1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplash1Binding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break leaves id on the missing view. For
    // example, if appname is found but img_launcher is not, the message names img_launcher.
    missingId: {
      id = R.id.appname;
      LinearLayout appname = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.img_launcher;
      ImageView imgLauncher = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLauncher == null) {
        break missingId;
      }

      id = R.id.mainadsgone;
      RelativeLayout mainadsgone = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainadsgone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivitySplash1Binding((RelativeLayout) rootView, appname, imgLauncher,
          mainadsgone);
    }
    // Reached only by a break; getResourceName maps the int id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
