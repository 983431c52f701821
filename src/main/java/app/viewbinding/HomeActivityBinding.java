/*
 * Exposes six child views of a ConstraintLayout root through final public fields: four
 * ComposeViews and two plain Views. The two fields typed only as View offer just the View methods,
 * so callers needing more must cast them.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View fragmentBarrier;

  @NonNull
  public final ComposeView inset;

  @NonNull
  public final ComposeView newComposeView;

  @NonNull
  public final ComposeView newNavigationViewCompose;

  @NonNull
  public final View newSpotlightViewCompose;

  @NonNull
  public final ComposeView homeRoot;

  /**
   * Assigns each of the seven arguments to its field in order. Nothing is checked, so each
   * reference is stored exactly as given.
   */
  public HomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fragmentBarrier, @NonNull ComposeView inset,
      @NonNull ComposeView newComposeView, @NonNull ComposeView newNavigationViewCompose,
      @NonNull View newSpotlightViewCompose, @NonNull ComposeView homeRoot) {
    this.rootView = rootView;
    this.fragmentBarrier = fragmentBarrier;
    this.inset = inset;
    this.newComposeView = newComposeView;
    this.newNavigationViewCompose = newNavigationViewCompose;
    this.newSpotlightViewCompose = newSpotlightViewCompose;
    this.homeRoot = homeRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout, not one of the ComposeViews, as this binding's root.
    return rootView;
  }
}
