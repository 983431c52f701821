/*
 * Binds the fragment_restaurant_menu_search_compose layout, a FrameLayout root with one required
 * ComposeView, under a class name that differs from the layout's. Both inflate overloads create
 * that layout and pass it to bind. bind finds the ComposeView among the root's descendants and
 * throws if it is absent.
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
 * View binding for R.layout.fragment_restaurant_menu_search_compose.
 */
public final class FragmentAlsaViaComposeBinding implements ViewBinding {
  /**
   * The types are written fully qualified instead of imported; they are the same FrameLayout and
   * ComposeView classes used elsewhere.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView restaurantSearchMenuFragmentComposeView;

  private FragmentAlsaViaComposeBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.compose.ui.platform.ComposeView restaurantSearchMenuFragmentComposeView) {
    this.rootView = rootView;
    this.restaurantSearchMenuFragmentComposeView = restaurantSearchMenuFragmentComposeView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlsaViaComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlsaViaComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_restaurant_menu_search_compose, not a layout named after this class.
    // parent only supplies layout params, and attachment happens below.
    View root = inflater.inflate(R.layout.fragment_restaurant_menu_search_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlsaViaComposeBinding bind(@NonNull View rootView) {
    // Searches the root's descendants only, and a missing view raises NullPointerException with
    // the id's resource name.
    androidx.compose.ui.platform.ComposeView restaurantSearchMenuFragmentComposeView = ViewBindings.findChildViewById(rootView, R.id.restaurant_search_menu_fragment_compose_view);
    if (restaurantSearchMenuFragmentComposeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.restaurant_search_menu_fragment_compose_view));
    }
    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new FragmentAlsaViaComposeBinding((android.widget.FrameLayout) rootView, restaurantSearchMenuFragmentComposeView);
  }
}
