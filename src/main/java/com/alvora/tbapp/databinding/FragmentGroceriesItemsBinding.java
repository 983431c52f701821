/*
 * Binds the fragment_groceries_items layout, a FrameLayout root holding one ComposeView child.
 * inflate builds the tree and calls bind, which finds the child by ID, rejects a missing one and
 * casts the root.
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
 * View binding for R.layout.fragment_groceries_items.
 */
public final class FragmentGroceriesItemsBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * The ComposeView child found by ID, a different object from the FrameLayout root.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView groceriesItemsFragmentComposeView;

  private FragmentGroceriesItemsBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.compose.ui.platform.ComposeView groceriesItemsFragmentComposeView) {
    this.rootView = rootView;
    this.groceriesItemsFragmentComposeView = groceriesItemsFragmentComposeView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroceriesItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroceriesItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives only layout params; attaching is done by the next step, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_groceries_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroceriesItemsBinding bind(@NonNull View rootView) {
    // findChildViewById looks only in the root's children and their descendants, so an ID set on
    // the root itself would not match.
    androidx.compose.ui.platform.ComposeView groceriesItemsFragmentComposeView = ViewBindings.findChildViewById(rootView, R.id.groceries_items_fragment_compose_view);
    if (groceriesItemsFragmentComposeView == null) {
      // The message carries the resource name of the missing ID instead of its raw integer.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.groceries_items_fragment_compose_view));
    }
    return new FragmentGroceriesItemsBinding((android.widget.FrameLayout) rootView, groceriesItemsFragmentComposeView);
  }
}
