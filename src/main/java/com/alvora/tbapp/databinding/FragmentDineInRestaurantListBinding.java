/*
 * Binds the fragment_dine_in_restaurant_list layout, whose root is a ComposeView exposed twice:
 * through getRoot and through the public composeView field.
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

/** View binding of layout fragment_dine_in_restaurant_list, whose root is the screen's ComposeView. */
public final class FragmentDineInRestaurantListBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * Refers to the same object as rootView, so either can be used; nothing else is looked up.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Public, unlike the private constructors of the other bindings, so a ComposeView created in
   * code can be wrapped without inflating the layout.
   */
  public FragmentDineInRestaurantListBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
    this.composeView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDineInRestaurantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDineInRestaurantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dine_in_restaurant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDineInRestaurantListBinding bind(@NonNull View rootView) {
    // The cast is the only check; a root that is not a ComposeView throws ClassCastException.
    return new FragmentDineInRestaurantListBinding((ComposeView) rootView);
  }
}
