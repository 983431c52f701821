package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import oa.a_2;

/**
 * The layout's only view is its ComposeView root, fixed at construction.
 */
public final class GroveComposeBinding implements a_2 {
  @NonNull
  public final ComposeView rootView;

  public GroveComposeBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }
}
