/*
 * Binds an existing fragment_add_private_address view tree, a FrameLayout root holding one
 * required ComposeView. There is no inflate method, so callers inflate the layout themselves and
 * pass its root to bind.
 */
package com.alvora.tbapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;
import com.alvora.tbapp.R;
import android.widget.FrameLayout;

/**
 * Binding of {@code fragment_add_private_address}: a FrameLayout holding one ComposeView.
 */
public final class FragmentAddPrivateAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView addPrivateAddressFragmentComposeView;

  private FragmentAddPrivateAddressBinding(@NonNull FrameLayout rootView, @NonNull ComposeView addPrivateAddressFragmentComposeView) {
    this.rootView = rootView;
    this.addPrivateAddressFragmentComposeView = addPrivateAddressFragmentComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the id if the ComposeView is absent, and ClassCastException
   * if the root is not a FrameLayout.
   */
  @NonNull
  public static FragmentAddPrivateAddressBinding bind(@NonNull View rootView) {
    // findChildViewById looks only below the root, so this id must sit on a descendant, not on the
    // root itself.
    ComposeView addPrivateAddressFragmentComposeView = ViewBindings.findChildViewById(rootView, R.id.add_private_address_fragment_compose_view);
    if (addPrivateAddressFragmentComposeView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.add_private_address_fragment_compose_view));
    }
    return new FragmentAddPrivateAddressBinding((FrameLayout) rootView, addPrivateAddressFragmentComposeView);
  }
}
