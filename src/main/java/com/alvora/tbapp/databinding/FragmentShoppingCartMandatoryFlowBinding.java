/*
 * Creates and holds the views of fragment_shopping_cart_mandatory_flow: a ConstraintLayout root
 * with six required children, among them a toolbar, a list and an empty-state view with its
 * button. Both inflate overloads lead to bind, which looks up the children by id in a fixed order
 * and throws at the first one missing, so the error names only that id. A binding is built only
 * after every lookup has succeeded, and its final fields never change afterwards.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_shopping_cart_mandatory_flow. */
public final class FragmentShoppingCartMandatoryFlowBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, so it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar shoppingCartFragmentToolbar;

  /**
   * The RecyclerView is found by the shopping_cart_sheet_dishes_rcv id, and this binding only
   * holds it without setting an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView shoppingCartSheetDishesRcv;

  @NonNull
  public final TextView shoppingCartSheetDiscount;

  /**
   * Declared as PrimaryProgressButton, so the view under this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PrimaryProgressButton shoppingCartSheetSubmitButton;

  /**
   * Typed as plain View, so callers get only View methods such as visibility, whatever widget the
   * layout uses for it.
   */
  @NonNull
  public final View shoppingCartEmptyStateView;

  @NonNull
  public final MaterialButton shoppingCartEmptyStateButton;

  /**
   * Private, so instances come only from bind, which has already ensured every argument is
   * non-null.
   */
  private FragmentShoppingCartMandatoryFlowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar shoppingCartFragmentToolbar, @NonNull RecyclerView shoppingCartSheetDishesRcv, @NonNull TextView shoppingCartSheetDiscount, @NonNull PrimaryProgressButton shoppingCartSheetSubmitButton, @NonNull View shoppingCartEmptyStateView, @NonNull MaterialButton shoppingCartEmptyStateButton) {
    this.rootView = rootView;
    this.shoppingCartFragmentToolbar = shoppingCartFragmentToolbar;
    this.shoppingCartSheetDishesRcv = shoppingCartSheetDishesRcv;
    this.shoppingCartSheetDiscount = shoppingCartSheetDiscount;
    this.shoppingCartSheetSubmitButton = shoppingCartSheetSubmitButton;
    this.shoppingCartEmptyStateView = shoppingCartEmptyStateView;
    this.shoppingCartEmptyStateButton = shoppingCartEmptyStateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartMandatoryFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartMandatoryFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_shopping_cart_mandatory_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartMandatoryFlowBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants, and the declared type on the left acts
    // as the cast, so a view with this id but of another class throws ClassCastException instead
    // of returning null.
    MaterialToolbar shoppingCartFragmentToolbar = rootView.findViewById(R.id.shopping_cart_fragment_toolbar);
    if (shoppingCartFragmentToolbar == null) {
      // getResourceName turns the numeric id into its package:type/name form for the message, and
      // it runs only after a lookup has failed.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shopping_cart_fragment_toolbar));
    }
    RecyclerView shoppingCartSheetDishesRcv = rootView.findViewById(R.id.shopping_cart_sheet_dishes_rcv);
    if (shoppingCartSheetDishesRcv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shopping_cart_sheet_dishes_rcv));
    }
    TextView shoppingCartSheetDiscount = rootView.findViewById(R.id.shopping_cart_sheet_discount);
    if (shoppingCartSheetDiscount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shopping_cart_sheet_discount));
    }
    PrimaryProgressButton shoppingCartSheetSubmitButton = rootView.findViewById(R.id.shopping_cart_sheet_submit_button);
    if (shoppingCartSheetSubmitButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shopping_cart_sheet_submit_button));
    }
    View shoppingCartEmptyStateView = rootView.findViewById(R.id.shopping_cart_empty_state_view);
    if (shoppingCartEmptyStateView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shopping_cart_empty_state_view));
    }
    MaterialButton shoppingCartEmptyStateButton = rootView.findViewById(R.id.shopping_cart_empty_state_button);
    if (shoppingCartEmptyStateButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shopping_cart_empty_state_button));
    }
    // Reached only after all six lookups succeed, and the root cast requires the layout root to be
    // a ConstraintLayout.
    return new FragmentShoppingCartMandatoryFlowBinding((ConstraintLayout) rootView, shoppingCartFragmentToolbar, shoppingCartSheetDishesRcv, shoppingCartSheetDiscount, shoppingCartSheetSubmitButton, shoppingCartEmptyStateView, shoppingCartEmptyStateButton);
  }
}
