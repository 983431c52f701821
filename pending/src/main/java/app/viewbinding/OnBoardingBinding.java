package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import oa.a_2;

/**
 * Holds two separate ComposeView slots, mainContent and updateBanner, each set once.
 */
public final class OnBoardingBinding implements a_2 {
  @NonNull
  public final ComposeView mainContent;

  @NonNull
  public final ComposeView updateBanner;

  public OnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView mainContent,
      @NonNull ComposeView updateBanner) {
    this.mainContent = mainContent;
    this.updateBanner = updateBanner;
  }
}
