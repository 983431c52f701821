/*
 * Wraps a ComposeView that is itself the layout root, so bind only casts and stores the given
 * view; there are no child lookups and no inflate method.
 */
package com.alvora.tbapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.compose.ui.platform.ComposeView;

/**
 * Binding of {@code bottom_sheet_user_addresses}, whose root is a ComposeView.
 */
public final class BottomSheetUserAddressesBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private BottomSheetUserAddressesBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUserAddressesBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, and a non-null view that is not a
    // ComposeView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BottomSheetUserAddressesBinding((ComposeView) rootView);
  }
}
