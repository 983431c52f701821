/*
 * Wraps the fragment_dish layout, whose root is itself a ComposeView, so the binding keeps only
 * that root; inflate builds the tree and hands it to bind, which casts it.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvora.tbapp.R;

/**
 * View binding for R.layout.fragment_dish.
 */
public final class FragmentDishBinding implements ViewBinding {
  @NonNull
  private final androidx.compose.ui.platform.ComposeView rootView;

  private FragmentDishBinding(@NonNull androidx.compose.ui.platform.ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public androidx.compose.ui.platform.ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params, and the root is attached by
    // hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDishBinding bind(@NonNull View rootView) {
    // A root that is not a ComposeView fails here with ClassCastException.
    return new FragmentDishBinding((androidx.compose.ui.platform.ComposeView) rootView);
  }
}
