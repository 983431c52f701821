/*
 * Holds typed references to the six ComposeView children of the activity_home_new layout under a
 * FrameLayout root, so callers reach them without repeated lookups. Callers get an instance either
 * from inflate, which builds the layout and hands the new root to bind, or from bind directly on a
 * tree that is already inflated. bind resolves and checks every child before the private
 * constructor runs, so no field can end up null. The root field here is public rather than
 * private.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvora.tbapp.R;

/** View binding of layout activity_home_new. */
public final class ActivityHomeNewBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot, so callers can read the FrameLayout root either way.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView homeUpdateBannerCompose;

  @NonNull
  public final ComposeView homeActivityNewNavigationViewCompose;

  @NonNull
  public final ComposeView newNavigationViewCompose;

  @NonNull
  public final ComposeView homeActivityNewComposeView;

  @NonNull
  public final ComposeView inset;

  @NonNull
  public final ComposeView homeRoot;

  /**
   * Private so that bind is the only way in; it only receives views that bind has already checked
   * for null.
   */
  private ActivityHomeNewBinding(@NonNull FrameLayout rootView, @NonNull ComposeView homeUpdateBannerCompose, @NonNull ComposeView homeActivityNewNavigationViewCompose, @NonNull ComposeView newNavigationViewCompose, @NonNull ComposeView homeActivityNewComposeView, @NonNull ComposeView inset, @NonNull ComposeView homeRoot) {
    this.rootView = rootView;
    this.homeUpdateBannerCompose = homeUpdateBannerCompose;
    this.homeActivityNewNavigationViewCompose = homeActivityNewNavigationViewCompose;
    this.newNavigationViewCompose = newNavigationViewCompose;
    this.homeActivityNewComposeView = homeActivityNewComposeView;
    this.inset = inset;
    this.homeRoot = homeRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater still takes layout params from parent when parent is
    // non-null; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent together with true ends in a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself; a
    // missing id throws with its resource name, and the lookups stop at the first one missing.
    ComposeView homeUpdateBannerCompose = ViewBindings.findChildViewById(rootView, R.id.home_update_banner_compose);
    if (homeUpdateBannerCompose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.home_update_banner_compose));
    }
    ComposeView homeActivityNewNavigationViewCompose = ViewBindings.findChildViewById(rootView, R.id.home_activity_new_navigation_view_compose);
    if (homeActivityNewNavigationViewCompose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.home_activity_new_navigation_view_compose));
    }
    ComposeView newNavigationViewCompose = ViewBindings.findChildViewById(rootView, R.id.new_navigation_view_compose);
    if (newNavigationViewCompose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.new_navigation_view_compose));
    }
    ComposeView homeActivityNewComposeView = ViewBindings.findChildViewById(rootView, R.id.home_activity_new_compose_view);
    if (homeActivityNewComposeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.home_activity_new_compose_view));
    }
    ComposeView inset = ViewBindings.findChildViewById(rootView, R.id.inset);
    if (inset == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.inset));
    }
    ComposeView homeRoot = ViewBindings.findChildViewById(rootView, R.id.home_root);
    if (homeRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.home_root));
    }
    // The cast expects the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here, after all six lookups have passed.
    return new ActivityHomeNewBinding((FrameLayout) rootView, homeUpdateBannerCompose, homeActivityNewNavigationViewCompose, newNavigationViewCompose, homeActivityNewComposeView, inset, homeRoot);
  }
}
