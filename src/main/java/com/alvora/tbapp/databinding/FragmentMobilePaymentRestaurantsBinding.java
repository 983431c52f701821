/*
 * Binds the fragment_mobile_payment_restaurants layout, a FrameLayout root with one ComposeView
 * child found by ID. inflate creates the tree and calls bind, which checks for that child before
 * casting the root and building the binding.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;

/** View binding of layout fragment_mobile_payment_restaurants. */
public final class FragmentMobilePaymentRestaurantsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The child ComposeView, a different object from the FrameLayout root.
   */
  @NonNull
  public final ComposeView mobilePaymentRestaurantsComposeView;

  private FragmentMobilePaymentRestaurantsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView mobilePaymentRestaurantsComposeView) {
    this.rootView = rootView;
    this.mobilePaymentRestaurantsComposeView = mobilePaymentRestaurantsComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobilePaymentRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobilePaymentRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; attaching is done next, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mobile_payment_restaurants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilePaymentRestaurantsBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants; a view with this ID that is not a
    // ComposeView throws ClassCastException here.
    ComposeView mobilePaymentRestaurantsComposeView = rootView.findViewById(R.id.mobile_payment_restaurants_compose_view);
    if (mobilePaymentRestaurantsComposeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mobile_payment_restaurants_compose_view));
    }
    // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
    return new FragmentMobilePaymentRestaurantsBinding((FrameLayout) rootView, mobilePaymentRestaurantsComposeView);
  }
}
