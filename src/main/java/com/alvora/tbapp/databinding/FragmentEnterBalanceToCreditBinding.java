/*
 * Binds the fragment_enter_balance_to_credit layout, a ConstraintLayout root holding a toolbar, an
 * amount EditText, two text views, a submit button and a plain highlight view. inflate builds the
 * tree and calls bind, which looks up each of the six children by ID, fails on the first one
 * absent and then keeps all of them in final fields. Every field points into the same view tree
 * that getRoot returns.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_enter_balance_to_credit. */
public final class FragmentEnterBalanceToCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView availableBalanceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View highlightBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentEnterBalanceToCreditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EditText amountInput, @NonNull TextView availableBalanceText, @NonNull TextView descriptionText, @NonNull MaterialButton submitButton, @NonNull View highlightBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.amountInput = amountInput;
    this.availableBalanceText = availableBalanceText;
    this.descriptionText = descriptionText;
    this.submitButton = submitButton;
    this.highlightBar = highlightBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterBalanceToCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterBalanceToCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for it while false defers attaching;
    // parent must be non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_enter_balance_to_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterBalanceToCreditBinding bind(@NonNull View rootView) {
    // Each lookup searches rootView and its descendants; checks run in field order, so with both
    // toolbar and submit_button absent the error names only toolbar.
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      // getResourceName turns the int ID into a readable package-qualified name ending in
      // id/toolbar for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    EditText amountInput = rootView.findViewById(R.id.amount_input);
    if (amountInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.amount_input));
    }
    TextView availableBalanceText = rootView.findViewById(R.id.available_balance_text);
    if (availableBalanceText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.available_balance_text));
    }
    TextView descriptionText = rootView.findViewById(R.id.description_text);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description_text));
    }
    MaterialButton submitButton = rootView.findViewById(R.id.submit_button);
    if (submitButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_button));
    }
    View highlightBar = rootView.findViewById(R.id.highlight_bar);
    if (highlightBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.highlight_bar));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all six
    // lookups pass.
    return new FragmentEnterBalanceToCreditBinding((ConstraintLayout) rootView, toolbar, amountInput, availableBalanceText, descriptionText, submitButton, highlightBar);
  }
}
