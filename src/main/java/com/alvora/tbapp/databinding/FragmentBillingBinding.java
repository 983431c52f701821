/*
 * Wraps the fragment_billing layout: a FrameLayout root and one ComposeView found by id. Callers
 * can use either inflate overload, and both end in bind, or they can pass an already inflated view
 * straight to bind. bind throws a NullPointerException naming the id when the ComposeView is
 * absent.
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

/** View binding of layout fragment_billing. */
public final class FragmentBillingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView transactionReportComposeView;

  private FragmentBillingBinding(@NonNull FrameLayout rootView, @NonNull ComposeView transactionReportComposeView) {
    this.rootView = rootView;
    this.transactionReportComposeView = transactionReportComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent without attaching it. Attaching happens on the next lines, so when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants and returns null when no view has the id.
    // A view of another class under this id would fail with ClassCastException at the assignment.
    ComposeView transactionReportComposeView = rootView.findViewById(R.id.transaction_report_compose_view);
    if (transactionReportComposeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.transaction_report_compose_view));
    }
    return new FragmentBillingBinding((FrameLayout) rootView, transactionReportComposeView);
  }
}
