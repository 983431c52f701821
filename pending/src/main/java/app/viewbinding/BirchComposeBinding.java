package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import oa.a_2;

/**
 * Wraps one ComposeView root, final and declared non-null.
 */
public final class BirchComposeBinding implements a_2 {
  @NonNull
  public final ComposeView rootView;

  public BirchComposeBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }
}
