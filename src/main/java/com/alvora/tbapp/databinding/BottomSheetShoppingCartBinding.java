/*
 * Binds bottom_sheet_shopping_cart: a ConstraintLayout root with a TextView, a RecyclerView and a
 * PrimaryProgressButton held in final fields. inflate builds the tree and delegates to bind. bind
 * finds the three children in order, throws on the first missing id, and only then calls the
 * private constructor, so no field is null.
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
import androidx.recyclerview.widget.RecyclerView;
import com.alvora.tbapp.views.PrimaryProgressButton;

/** View binding of layout bottom_sheet_shopping_cart. */
public final class BottomSheetShoppingCartBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shoppingCartSheetDiscount;

  @NonNull
  public final RecyclerView shoppingCartSheetDishesRcv;

  /**
   * PrimaryProgressButton comes from the project's views package; if the view under this id is of
   * another class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PrimaryProgressButton shoppingCartSheetSubmitButton;

  private BottomSheetShoppingCartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shoppingCartSheetDiscount, @NonNull RecyclerView shoppingCartSheetDishesRcv, @NonNull PrimaryProgressButton shoppingCartSheetSubmitButton) {
    this.rootView = rootView;
    this.shoppingCartSheetDiscount = shoppingCartSheetDiscount;
    this.shoppingCartSheetDishesRcv = shoppingCartSheetDishesRcv;
    this.shoppingCartSheetSubmitButton = shoppingCartSheetSubmitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params are applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so parent only provides layout params; addView below attaches and needs
    // parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShoppingCartBinding bind(@NonNull View rootView) {
    // findViewById also tests the root itself; a missing id throws a NullPointerException carrying
    // its resource name.
    TextView shoppingCartSheetDiscount = rootView.findViewById(R.id.shopping_cart_sheet_discount);
    if (shoppingCartSheetDiscount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shopping_cart_sheet_discount));
    }
    RecyclerView shoppingCartSheetDishesRcv = rootView.findViewById(R.id.shopping_cart_sheet_dishes_rcv);
    if (shoppingCartSheetDishesRcv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shopping_cart_sheet_dishes_rcv));
    }
    PrimaryProgressButton shoppingCartSheetSubmitButton = rootView.findViewById(R.id.shopping_cart_sheet_submit_button);
    if (shoppingCartSheetSubmitButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shopping_cart_sheet_submit_button));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new BottomSheetShoppingCartBinding((ConstraintLayout) rootView, shoppingCartSheetDiscount, shoppingCartSheetDishesRcv, shoppingCartSheetSubmitButton);
  }
}
