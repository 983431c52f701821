/*
 * Binds bottom_sheet_restaurant_coupons, a FrameLayout root holding one ComposeView, reached
 * through the composeView field. inflate builds the tree and passes it to bind, which checks that
 * the ComposeView exists before the private constructor stores it.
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

/** View binding of layout bottom_sheet_restaurant_coupons. */
public final class BottomSheetRestaurantCouponsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private BottomSheetRestaurantCouponsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRestaurantCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRestaurantCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so parent only lends layout params; addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_restaurant_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRestaurantCouponsBinding bind(@NonNull View rootView) {
    // findViewById includes the root itself; a missing id throws a NullPointerException with its
    // resource name, and a root that is not a FrameLayout fails the cast below.
    ComposeView composeView = rootView.findViewById(R.id.compose_view);
    if (composeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.compose_view));
    }
    return new BottomSheetRestaurantCouponsBinding((FrameLayout) rootView, composeView);
  }
}
