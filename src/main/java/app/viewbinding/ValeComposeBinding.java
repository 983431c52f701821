/*
 * Wraps one ComposeView as a ViewBinding; getRoot returns that same view, and the final field
 * keeps it fixed after construction.
 */
package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ValeComposeBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  public ValeComposeBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }
}
