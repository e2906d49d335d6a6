/*
 * Holds typed references to the views of the sticker list screen, so callers do not have to repeat
 * id lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up eleven
 * required descendants by id in a fixed order and passes them, with the root, to the constructor.
 * If any required view is absent, bind throws rather than returning a partly filled binding.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldato.recoverdeletedmessages.R;

/**
 * A view binding for layout R.layout.activity_sticker_list that
 * allows straightforward access to subviews.
 */
public final class ActivityStickerListBinding {
    /**
     * This is the inflated root itself. bind casts the given view to RelativeLayout, so it must be
     * the layout's top-level element, and getRoot returns this same object.
     */
    public final RelativeLayout rootView;

    public final LottieAnimationView addCustomStickerBtn;

    public final LinearLayout adsmultyViews;

    public final ImageView backBtn;

    public final RecyclerView categoryRecylcerView;

    public final RelativeLayout linearLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerViewStickers;

    public final RelativeLayout rrBanner;

    public final LinearLayout sdsdsd;

    public final TextView textView10;

    public final RelativeLayout toolBar;

    /**
     * The constructor only stores the references and checks none of them. Only bind guarantees
     * non-null values, so building an instance directly skips that check.
     */
    public ActivityStickerListBinding(RelativeLayout rootView,
            LottieAnimationView addCustomStickerBtn,
            LinearLayout adsmultyViews, ImageView backBtn,
            RecyclerView categoryRecylcerView, RelativeLayout linearLayout,
            ProgressBar progressBar, RecyclerView recyclerViewStickers,
            RelativeLayout rrBanner, LinearLayout sdsdsd,
            TextView textView10, RelativeLayout toolBar) {
        this.rootView = rootView;
        this.addCustomStickerBtn = addCustomStickerBtn;
        this.adsmultyViews = adsmultyViews;
        this.backBtn = backBtn;
        this.categoryRecylcerView = categoryRecylcerView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.recyclerViewStickers = recyclerViewStickers;
        this.rrBanner = rrBanner;
        this.sdsdsd = sdsdsd;
        this.textView10 = textView10;
        this.toolBar = toolBar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout parameters and is attached
     * nowhere. The caller must place it, for example through setContentView(getRoot()).
     */
    public static ActivityStickerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStickerListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the new root rather than the parent, while
        // the parent still supplies layout parameters. Attaching, if requested, is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_sticker_list, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStickerListBinding bind(View rootView) {
        // Each lookup writes its id here before searching. When a check breaks out of the labeled
        // block, this variable still holds the id of the view that was not found.
        int id;
        missingId: {
            // Lookups stop at the first missing view. If both addCustomStickerBtn and toolBar were
            // absent, the break happens on this first check and the exception names only
            // addCustomStickerBtn.
            id = R.id.addCustomStickerBtn;
            LottieAnimationView addCustomStickerBtn = ViewBindings.findChildViewById(rootView, id);
            if (addCustomStickerBtn == null) {
                break missingId;
            }

            id = R.id.adsmultyViews;
            LinearLayout adsmultyViews = ViewBindings.findChildViewById(rootView, id);
            if (adsmultyViews == null) {
                break missingId;
            }

            // The resource id is back_btn while the field is backBtn, so search the layout for the
            // underscored name.
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.categoryRecylcerView;
            RecyclerView categoryRecylcerView = ViewBindings.findChildViewById(rootView, id);
            if (categoryRecylcerView == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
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

            id = R.id.rrBanner;
            RelativeLayout rrBanner = ViewBindings.findChildViewById(rootView, id);
            if (rrBanner == null) {
                break missingId;
            }

            id = R.id.sdsdsd;
            LinearLayout sdsdsd = ViewBindings.findChildViewById(rootView, id);
            if (sdsdsd == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.toolBar;
            RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // This line is reached only when all eleven lookups succeed. The cast throws
            // ClassCastException if the view passed to bind is not a RelativeLayout.
            return new ActivityStickerListBinding((RelativeLayout) rootView, addCustomStickerBtn,
                adsmultyViews, backBtn, categoryRecylcerView, linearLayout, progressBar,
                recyclerViewStickers, rrBanner, sdsdsd, textView10, toolBar);
        }
        // This is reachable only through a break. getResourceName turns the saved id into its full
        // package:type/name form for the message, for example ending in id/back_btn when that view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
