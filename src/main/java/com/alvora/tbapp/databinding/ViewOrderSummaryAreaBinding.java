/*
 * Binds layout view_order_summary_area, a ConstraintLayout holding one ComposeView for the order
 * summary. inflate builds the view and passes it to bind, which finds that ComposeView and casts
 * the root.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout view_order_summary_area. */
public final class ViewOrderSummaryAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView orderSummaryComposeView;

  /**
   * Public, unlike most bindings here, so a caller can build one from views it already holds,
   * skipping bind's lookup and null check.
   */
  public ViewOrderSummaryAreaBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView orderSummaryComposeView) {
    this.rootView = rootView;
    this.orderSummaryComposeView = orderSummaryComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderSummaryAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderSummaryAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The root is added to parent below only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.view_order_summary_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderSummaryAreaBinding bind(@NonNull View rootView) {
    ComposeView orderSummaryComposeView = rootView.findViewById(R.id.order_summary_compose_view);
    if (orderSummaryComposeView == null) {
      // A missing ComposeView throws with the ID's resource name instead of returning a binding
      // with a null field.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_summary_compose_view));
    }
    // A root that is not a ConstraintLayout throws ClassCastException here, after the lookup
    // succeeded.
    return new ViewOrderSummaryAreaBinding((ConstraintLayout) rootView, orderSummaryComposeView);
  }
}
