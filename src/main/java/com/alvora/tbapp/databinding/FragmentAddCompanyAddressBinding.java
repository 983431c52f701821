package com.alvora.tbapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of {@code fragment_add_company_address}: a ConstraintLayout holding one ComposeView.
 */
public final class FragmentAddCompanyAddressBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  public FragmentAddCompanyAddressBinding(@NonNull ComposeView composeView) {
    this.composeView = composeView;
  }

  /**
   * The ConstraintLayout that holds the compose view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return (ConstraintLayout) composeView.getParent();
  }
}
