package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import oa.a_2;

/**
 * Wraps one ComposeView root, final and declared non-null.
 */
public final class KelpComposeBinding implements a_2 {
  @NonNull
  public final ComposeView rootView;

  public KelpComposeBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }
}
