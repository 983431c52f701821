package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import oa.a_2;

/**
 * Holds just the ComposeView root, assigned once in the constructor.
 */
public final class LarkComposeBinding implements a_2 {
  @NonNull
  public final ComposeView rootView;

  public LarkComposeBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }
}
