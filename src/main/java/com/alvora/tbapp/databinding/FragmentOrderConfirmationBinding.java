/*
 * Creates and holds the views of fragment_order_confirmation, a FrameLayout root and the
 * ComposeView inside it. Both inflate overloads funnel into bind, which looks up the ComposeView
 * and throws if it is absent, so a constructed binding always carries both views. The one-argument
 * inflate is the detached case, with no parent and no attach.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;

/** View binding of layout fragment_order_confirmation. */
public final class FragmentOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView orderConfirmationComposeView;

  private FragmentOrderConfirmationBinding(@NonNull FrameLayout rootView, @NonNull ComposeView orderConfirmationComposeView) {
    this.rootView = rootView;
    this.orderConfirmationComposeView = orderConfirmationComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
    // method returns the layout's own root for bind to cast. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding bind(@NonNull View rootView) {
    ComposeView orderConfirmationComposeView = rootView.findViewById(R.id.order_confirmation_compose_view);
    if (orderConfirmationComposeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_confirmation_compose_view));
    }
    return new FragmentOrderConfirmationBinding((FrameLayout) rootView, orderConfirmationComposeView);
  }
}
