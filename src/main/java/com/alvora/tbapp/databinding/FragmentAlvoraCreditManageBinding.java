/*
 * Binds fragment_alvora_credit_manage, whose root view is a ComposeView, so there are no child
 * views to look up. The inflate overloads build the layout, optionally attach it to parent, and
 * hand the root to bind, which only casts it.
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

/** View binding of layout fragment_alvora_credit_manage. */
public final class FragmentAlvoraCreditManageBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FragmentAlvoraCreditManageBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlvoraCreditManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlvoraCreditManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; the view is attached by the addView
    // below, not by the inflater.
    View root = inflater.inflate(R.layout.fragment_alvora_credit_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlvoraCreditManageBinding bind(@NonNull View rootView) {
    // A root of any other type fails here with ClassCastException.
    return new FragmentAlvoraCreditManageBinding((ComposeView) rootView);
  }
}
