/*
 * Holds the fragment_order_history layout, whose root view is itself the ComposeView, so bind
 * needs no child lookup. Inflation follows the same path as the sibling bindings: inflate the
 * layout detached, add it to the parent only when asked, then bind.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;

/** View binding of layout fragment_order_history. */
public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FragmentOrderHistoryBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // This check turns a null root into a NullPointerException with the message rootView before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ComposeView fails this cast with ClassCastException.
    return new FragmentOrderHistoryBinding((ComposeView) rootView);
  }
}
