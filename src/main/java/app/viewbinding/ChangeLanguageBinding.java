/*
 * Keeps two ComposeView references. The root is private and reachable only through getRoot, while
 * the second is a public final field that callers use directly.
 */
package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView changeLanguage;

  public ChangeLanguageBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView changeLanguage) {
    this.rootView = rootView;
    this.changeLanguage = changeLanguage;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }
}
