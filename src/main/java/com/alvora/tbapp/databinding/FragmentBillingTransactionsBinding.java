/*
 * Binds the fragment_billing_transactions layout: a ConstraintLayout root holding a card selection
 * spinner, a total value text and a RecyclerView. The inflate overloads inflate the layout and
 * defer to bind. bind finds the three views by id in declaration order and throws a
 * NullPointerException naming the first absent id.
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
import com.alvora.tbapp.views.spinner.MaterialSpinner;

/** View binding of layout fragment_billing_transactions. */
public final class FragmentBillingTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialSpinner billingTransactionsFragmentCardSelectionSpinner;

  @NonNull
  public final TextView billingTransactionsFragmentTotalValue;

  /**
   * bind does not touch this view, so whatever adapter and layout manager it has come from the
   * layout or from the code using the binding.
   */
  @NonNull
  public final RecyclerView billingTransactionsFragmentTransactionsRecycler;

  private FragmentBillingTransactionsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialSpinner billingTransactionsFragmentCardSelectionSpinner, @NonNull TextView billingTransactionsFragmentTotalValue, @NonNull RecyclerView billingTransactionsFragmentTransactionsRecycler) {
    this.rootView = rootView;
    this.billingTransactionsFragmentCardSelectionSpinner = billingTransactionsFragmentCardSelectionSpinner;
    this.billingTransactionsFragmentTotalValue = billingTransactionsFragmentTotalValue;
    this.billingTransactionsFragmentTransactionsRecycler = billingTransactionsFragmentTransactionsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and the layout_ attributes on its root
    // element get no parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given here only to build layout params. Attaching is handled on the next line,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_billing_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup can also throw ClassCastException if the id names a view of a different class,
    // since findViewById's result is cast to the declared type on assignment.
    MaterialSpinner billingTransactionsFragmentCardSelectionSpinner = rootView.findViewById(R.id.billing_transactions_fragment_card_selection_spinner);
    if (billingTransactionsFragmentCardSelectionSpinner == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_transactions_fragment_card_selection_spinner));
    }
    TextView billingTransactionsFragmentTotalValue = rootView.findViewById(R.id.billing_transactions_fragment_total_value);
    if (billingTransactionsFragmentTotalValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_transactions_fragment_total_value));
    }
    RecyclerView billingTransactionsFragmentTransactionsRecycler = rootView.findViewById(R.id.billing_transactions_fragment_transactions_recycler);
    if (billingTransactionsFragmentTransactionsRecycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_transactions_fragment_transactions_recycler));
    }
    // Reached only when all three views exist; the root cast to ConstraintLayout is the last
    // check.
    return new FragmentBillingTransactionsBinding((ConstraintLayout) rootView, billingTransactionsFragmentCardSelectionSpinner, billingTransactionsFragmentTotalValue, billingTransactionsFragmentTransactionsRecycler);
  }
}
