package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import oa.a_2;

/**
 * Exposes only the Toolbar, set once in the constructor and never reassigned.
 */
public final class WebViewActivityBinding implements a_2 {
  @NonNull
  public final Toolbar toolbar;

  public WebViewActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar) {
    this.toolbar = toolbar;
  }
}
