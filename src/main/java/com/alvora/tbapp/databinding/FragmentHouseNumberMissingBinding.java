/*
 * Wraps an already inflated fragment_house_number_missing root as a ComposeView binding; there is
 * no inflate method, so callers inflate the layout and pass the root to bind.
 */
package com.alvora.tbapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.compose.ui.platform.ComposeView;

/**
 * Binding of {@code fragment_house_number_missing}, whose root is a ComposeView.
 */
public final class FragmentHouseNumberMissingBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FragmentHouseNumberMissingBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseNumberMissingBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentHouseNumberMissingBinding((ComposeView) rootView);
  }
}
