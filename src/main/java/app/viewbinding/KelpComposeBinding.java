/*
 * ViewBinding over one ComposeView: the constructor stores it in a final public field and getRoot
 * returns it unchanged on each call.
 */
package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class KelpComposeBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  public KelpComposeBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }
}
