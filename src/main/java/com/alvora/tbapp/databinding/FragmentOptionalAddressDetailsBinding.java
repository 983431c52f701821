/*
 * Wraps an already inflated fragment_optional_address_details tree and keeps its FrameLayout root
 * and one ComposeView child. There is no inflate here, so callers inflate the layout themselves
 * and pass the root to bind. bind looks the child up once and keeps both references for the
 * binding's lifetime.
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
 * Binding of {@code fragment_optional_address_details}: a FrameLayout holding one ComposeView.
 */
public final class FragmentOptionalAddressDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView optionalAddressComposeView;

  private FragmentOptionalAddressDetailsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView optionalAddressComposeView) {
    this.rootView = rootView;
    this.optionalAddressComposeView = optionalAddressComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalAddressDetailsBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants for this id, and a null result means the
    // layout lacks it.
    ComposeView optionalAddressComposeView = ViewBindings.findChildViewById(rootView, R.id.optional_address_compose_view);
    if (optionalAddressComposeView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.optional_address_compose_view));
    }
    // The cast assumes the passed root is the layout's FrameLayout, and any other root type throws
    // ClassCastException here.
    return new FragmentOptionalAddressDetailsBinding((FrameLayout) rootView, optionalAddressComposeView);
  }
}
