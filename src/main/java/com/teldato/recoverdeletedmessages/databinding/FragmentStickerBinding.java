/*
 * Holds the fragment_sticker layout's eight required child views as typed fields, alongside its
 * ConstraintLayout root. These children are an ad frame, a Lottie animation view, two
 * RecyclerViews, a RelativeLayout, a nested ConstraintLayout, an image and a progress bar. inflate
 * produces the tree and hands the root to bind. bind walks the ids in a fixed order and builds the
 * object only if all eight are found. Otherwise it throws, naming the first absent resource.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldato.recoverdeletedmessages.R;

public final class FragmentStickerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  /**
   * A LottieAnimationView from the Lottie library, not a plain ImageView. The element in the
   * layout must be of that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView addCustomStickerBtn;

  @NonNull
  public final RecyclerView categoryRecylcerView;

  /**
   * The name comes from the layout id direst_chat as it stands. It must stay in step with that id
   * for bind's lookup to succeed.
   */
  @NonNull
  public final RelativeLayout direstChat;

  /**
   * The field is typed ConstraintLayout despite its name. bind assigns the looked-up view to that
   * type, so the layout element under linearLayout must really be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageView premiumCrown;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewStickers;

  public FragmentStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull LottieAnimationView addCustomStickerBtn,
      @NonNull RecyclerView categoryRecylcerView, @NonNull RelativeLayout direstChat,
      @NonNull ConstraintLayout linearLayout, @NonNull ImageView premiumCrown,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewStickers) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.addCustomStickerBtn = addCustomStickerBtn;
    this.categoryRecylcerView = categoryRecylcerView;
    this.direstChat = direstChat;
    this.linearLayout = linearLayout;
    this.premiumCrown = premiumCrown;
    this.progressBar = progressBar;
    this.recyclerViewStickers = recyclerViewStickers;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the inflater is given a parent, it can apply that parent's layout params to the root
    // while still returning the root itself. attachToParent true requires a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    int id;
    // There are eight lookups: adFrameLayout, addCustomStickerBtn, categoryRecylcerView,
    // direst_chat, linearLayout, premium_crown, progress_bar, recycler_view_stickers. Each assigns
    // id first, so a break leaves id on the missing view. For example, if only premium_crown is
    // absent, the first five lookups succeed and the error names premium_crown.
    missingId: {
      id = R.id.adFrameLayout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.addCustomStickerBtn;
      LottieAnimationView addCustomStickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCustomStickerBtn == null) {
        break missingId;
      }

      id = R.id.categoryRecylcerView;
      RecyclerView categoryRecylcerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecylcerView == null) {
        break missingId;
      }

      id = R.id.direst_chat;
      RelativeLayout direstChat = ViewBindings.findChildViewById(rootView, id);
      if (direstChat == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.premium_crown;
      ImageView premiumCrown = ViewBindings.findChildViewById(rootView, id);
      if (premiumCrown == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_stickers;
      RecyclerView recyclerViewStickers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStickers == null) {
        break missingId;
      }

      // This runs only when every one of the eight views was found. The root must be a
      // ConstraintLayout for the cast to hold.
      return new FragmentStickerBinding((ConstraintLayout) rootView, adFrameLayout,
          addCustomStickerBtn, categoryRecylcerView, direstChat, linearLayout, premiumCrown,
          progressBar, recyclerViewStickers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
