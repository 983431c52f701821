package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import oa.a_2;

/**
 * Exposes only the changeLanguage ComposeView; both constructor arguments are ComposeViews.
 */
public final class ChangeLanguageBinding implements a_2 {
  @NonNull
  public final ComposeView changeLanguage;

  public ChangeLanguageBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView changeLanguage) {
    this.changeLanguage = changeLanguage;
  }
}
