/*
 * Ties the home screen's layout to typed view references. inflate builds the view tree from the
 * layout resource and can attach it to a parent, then hands the root to bind, which looks up each
 * required child by id and throws if any is absent. The resulting object keeps final references to
 * the drawer root, the ad frame, the navigation drawer, the shimmer placeholder and the view
 * pager. It also holds two nested bindings for the included top navigation and toolbar layouts.
 * The root must be a DrawerLayout because bind casts it to one.
 */
package com.teldato.recoverdeletedmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.teldato.recoverdeletedmessages.R;

public final class ActivityHomeBinding {
  @NonNull public final DrawerLayout rootView;

  @NonNull public final FrameLayout adFrame;

  @NonNull public final RelativeLayout constraintLayout1;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull public final DrawerLayout drawerLayoutId;

  @NonNull public final NavigationView navView;

  /**
   * A nested binding over an included layout rather than a single widget, so its own children are
   * reached through it.
   */
  @NonNull public final TopNavigationLayoutBinding navigationView;

  @NonNull public final ShimmerFrameLayout shimmerLayout;

  @NonNull public final ToolbarLayoutBinding toolbarView;

  @NonNull public final ViewPager2 viewpager;

  /**
   * Only stores the references and checks nothing; bind is the path that verifies each view exists
   * before calling this.
   */
  public ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull RelativeLayout constraintLayout1, @NonNull DrawerLayout drawerLayoutId,
      @NonNull NavigationView navView, @NonNull TopNavigationLayoutBinding navigationView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ToolbarLayoutBinding toolbarView,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.constraintLayout1 = constraintLayout1;
    this.drawerLayoutId = drawerLayoutId;
    this.navView = navView;
    this.navigationView = navigationView;
    this.shimmerLayout = shimmerLayout;
    this.toolbarView = toolbarView;
    this.viewpager = viewpager;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets a given parent supply the root's
    // layout params while attaching stays under the attachToParent flag; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view not found, and the code after the block reports that name.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      RelativeLayout constraintLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      // There is no lookup here because the root itself fills this field; the cast throws
      // ClassCastException if the layout's root is not a DrawerLayout.
      DrawerLayout drawerLayoutId = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigationView;
      View navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }
      // The included top navigation view is bound through its own bind, which can throw for its
      // own missing children before the checks below run.
      TopNavigationLayoutBinding navigationViewBinding = TopNavigationLayoutBinding.bind(navigationView);

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarLayoutBinding toolbarViewBinding = ToolbarLayoutBinding.bind(toolbarView);

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, adFrame, constraintLayout1,
          drawerLayoutId, navView, navigationViewBinding, shimmerLayout, toolbarViewBinding,
          viewpager);
    }
    // Reached only through a break; getResourceName turns the int id into its full name, such as
    // com.teldato.recoverdeletedmessages:id/nav_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
