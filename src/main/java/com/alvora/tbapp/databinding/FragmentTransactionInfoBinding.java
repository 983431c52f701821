/*
 * Creates and holds fragment_transaction_info, a ConstraintLayout root with one ComposeView child.
 * The one-argument inflate delegates with no parent and no attach. The three-argument form
 * inflates detached, adds the root to parent only when asked, and then binds. bind throws if the
 * ComposeView id is absent, so every binding holds both views.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.compose.ui.platform.ComposeView;

/** View binding of layout fragment_transaction_info. */
public final class FragmentTransactionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView transactionInfoComposeView;

  private FragmentTransactionInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView transactionInfoComposeView) {
    this.rootView = rootView;
    this.transactionInfoComposeView = transactionInfoComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_info, parent, false);
    if (attachToParent) {
      // Adding the view after inflating, instead of letting inflate attach it, keeps the returned
      // view the layout root, and parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionInfoBinding bind(@NonNull View rootView) {
    ComposeView transactionInfoComposeView = rootView.findViewById(R.id.transaction_info_compose_view);
    if (transactionInfoComposeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.transaction_info_compose_view));
    }
    // The cast requires the layout root to be a ConstraintLayout.
    return new FragmentTransactionInfoBinding((ConstraintLayout) rootView, transactionInfoComposeView);
  }
}
