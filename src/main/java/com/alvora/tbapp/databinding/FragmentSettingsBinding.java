/*
 * Holds one ComposeView that serves as both the root and composeView. With no inflate or bind
 * here, callers construct it directly around an existing ComposeView.
 */
package com.alvora.tbapp.databinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_settings, whose root is the screen's ComposeView. */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public FragmentSettingsBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
    this.composeView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }
}
