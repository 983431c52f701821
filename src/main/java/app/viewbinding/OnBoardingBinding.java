/*
 * Pairs a private ConstraintLayout root with two public ComposeViews. The root is reachable only
 * through getRoot, while the two ComposeViews are read directly from their final fields.
 */
package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class OnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView mainContent;

  @NonNull
  public final ComposeView updateBanner;

  /**
   * Stores all three references as passed, without checks.
   */
  public OnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView mainContent,
      @NonNull ComposeView updateBanner) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.updateBanner = updateBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
