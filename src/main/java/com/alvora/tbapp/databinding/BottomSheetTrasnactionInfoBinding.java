/*
 * Binds the five required views of the bottom_sheet_trasnaction_info layout, which are four
 * TextViews and a MaterialButton under a ConstraintLayout root, to final fields. Both inflate
 * overloads end in bind. bind looks up each view by id and fails fast if any is missing, so a
 * constructed binding holds only non-null views. Callers either inflate a fresh layout or bind a
 * view tree they already have, and the fields then stay fixed for the binding's lifetime.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/** View binding of layout bottom_sheet_trasnaction_info. */
public final class BottomSheetTrasnactionInfoBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, as the ViewBinding contract expects; the
   * child views are public fields instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView transactionInfoBottomSheetRestaurantName;

  @NonNull
  public final TextView transactionInfoBottomSheetOrderDate;

  @NonNull
  public final TextView transactionInfoBottomSheetOrderType;

  @NonNull
  public final TextView transactionInfoBottomSheetOrderTotal;

  @NonNull
  public final MaterialButton transactionInfoBottomSheetRateOrder;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private BottomSheetTrasnactionInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView transactionInfoBottomSheetRestaurantName, @NonNull TextView transactionInfoBottomSheetOrderDate, @NonNull TextView transactionInfoBottomSheetOrderType, @NonNull TextView transactionInfoBottomSheetOrderTotal, @NonNull MaterialButton transactionInfoBottomSheetRateOrder) {
    this.rootView = rootView;
    this.transactionInfoBottomSheetRestaurantName = transactionInfoBottomSheetRestaurantName;
    this.transactionInfoBottomSheetOrderDate = transactionInfoBottomSheetOrderDate;
    this.transactionInfoBottomSheetOrderType = transactionInfoBottomSheetOrderType;
    this.transactionInfoBottomSheetOrderTotal = transactionInfoBottomSheetOrderTotal;
    this.transactionInfoBottomSheetRateOrder = transactionInfoBottomSheetRateOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static BottomSheetTrasnactionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTrasnactionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so that attachment happens only in the step below.
    View root = inflater.inflate(R.layout.bottom_sheet_trasnaction_info, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTrasnactionInfoBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself. The checks run in field order, so when several
    // views are missing, the exception names the first one.
    TextView transactionInfoBottomSheetRestaurantName = rootView.findViewById(R.id.transaction_info_bottom_sheet_restaurant_name);
    if (transactionInfoBottomSheetRestaurantName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.transaction_info_bottom_sheet_restaurant_name));
    }
    TextView transactionInfoBottomSheetOrderDate = rootView.findViewById(R.id.transaction_info_bottom_sheet_order_date);
    if (transactionInfoBottomSheetOrderDate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.transaction_info_bottom_sheet_order_date));
    }
    TextView transactionInfoBottomSheetOrderType = rootView.findViewById(R.id.transaction_info_bottom_sheet_order_type);
    if (transactionInfoBottomSheetOrderType == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.transaction_info_bottom_sheet_order_type));
    }
    TextView transactionInfoBottomSheetOrderTotal = rootView.findViewById(R.id.transaction_info_bottom_sheet_order_total);
    if (transactionInfoBottomSheetOrderTotal == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.transaction_info_bottom_sheet_order_total));
    }
    MaterialButton transactionInfoBottomSheetRateOrder = rootView.findViewById(R.id.transaction_info_bottom_sheet_rate_order);
    if (transactionInfoBottomSheetRateOrder == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.transaction_info_bottom_sheet_rate_order));
    }
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new BottomSheetTrasnactionInfoBinding((ConstraintLayout) rootView, transactionInfoBottomSheetRestaurantName, transactionInfoBottomSheetOrderDate, transactionInfoBottomSheetOrderType, transactionInfoBottomSheetOrderTotal, transactionInfoBottomSheetRateOrder);
  }
}
