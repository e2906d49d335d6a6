/*
 * Binds the top navigation bar: a ConstraintLayout root with four guidelines and three tabs, each
 * made of a RelativeLayout container, an icon and a selector view. bind takes an already inflated
 * root and resolves all thirteen children by ID in a fixed order. It returns a holder of final
 * references, so callers reach each tab's container, icon and selector through fields instead of
 * repeated lookups.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.teldato.recoverdeletedmessages.R;

public final class TopNavigationLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four guidelines are bound as well, so if one is missing from the layout, binding fails
   * just as it does for a visible child.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Each tab contributes three fields in the same order, icon, container and selector, for the
   * message, short and sticker tabs in turn.
   */
  @NonNull
  public final ImageView navMessage;

  @NonNull
  public final RelativeLayout navMessageLayout;

  /**
   * Typed as plain View, so a widget of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View navMessageSelector;

  @NonNull
  public final ImageView navShort;

  @NonNull
  public final RelativeLayout navShortLayout;

  @NonNull
  public final View navShortSelector;

  @NonNull
  public final ImageView navSticker;

  @NonNull
  public final RelativeLayout navStickerLayout;

  @NonNull
  public final View navStickerSelector;

  /**
   * Every argument is stored as given, with no null checks; bind is the path that ensures all of
   * them were found.
   */
  public TopNavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ImageView navMessage,
      @NonNull RelativeLayout navMessageLayout, @NonNull View navMessageSelector,
      @NonNull ImageView navShort, @NonNull RelativeLayout navShortLayout,
      @NonNull View navShortSelector, @NonNull ImageView navSticker,
      @NonNull RelativeLayout navStickerLayout, @NonNull View navStickerSelector) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.navMessage = navMessage;
    this.navMessageLayout = navMessageLayout;
    this.navMessageSelector = navMessageSelector;
    this.navShort = navShort;
    this.navShortLayout = navShortLayout;
    this.navShortSelector = navShortSelector;
    this.navSticker = navSticker;
    this.navStickerLayout = navStickerLayout;
    this.navStickerSelector = navStickerSelector;
  }

  /**
   * rootView is cast to ConstraintLayout only after all thirteen lookups succeed, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  public static TopNavigationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      // The guidelines are checked first, so if a layout lacks both a guideline and a tab view,
      // the guideline is the one reported.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.nav_message;
      ImageView navMessage = ViewBindings.findChildViewById(rootView, id);
      if (navMessage == null) {
        break missingId;
      }

      id = R.id.navMessageLayout;
      RelativeLayout navMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (navMessageLayout == null) {
        break missingId;
      }

      id = R.id.nav_message_selector;
      View navMessageSelector = ViewBindings.findChildViewById(rootView, id);
      if (navMessageSelector == null) {
        break missingId;
      }

      id = R.id.nav_short;
      ImageView navShort = ViewBindings.findChildViewById(rootView, id);
      if (navShort == null) {
        break missingId;
      }

      id = R.id.navShortLayout;
      RelativeLayout navShortLayout = ViewBindings.findChildViewById(rootView, id);
      if (navShortLayout == null) {
        break missingId;
      }

      id = R.id.nav_short_selector;
      View navShortSelector = ViewBindings.findChildViewById(rootView, id);
      if (navShortSelector == null) {
        break missingId;
      }

      id = R.id.nav_sticker;
      ImageView navSticker = ViewBindings.findChildViewById(rootView, id);
      if (navSticker == null) {
        break missingId;
      }

      id = R.id.navStickerLayout;
      RelativeLayout navStickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (navStickerLayout == null) {
        break missingId;
      }

      id = R.id.nav_sticker_selector;
      View navStickerSelector = ViewBindings.findChildViewById(rootView, id);
      if (navStickerSelector == null) {
        break missingId;
      }

      return new TopNavigationLayoutBinding((ConstraintLayout) rootView, guideline1, guideline2,
          guideline3, guideline4, navMessage, navMessageLayout, navMessageSelector, navShort,
          navShortLayout, navShortSelector, navSticker, navStickerLayout, navStickerSelector);
    }
    // id is overwritten before each lookup, so it names exactly the child that broke out. For
    // example, a missing nav_short_selector yields its resource name and leaves the sticker views
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
