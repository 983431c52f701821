/*
 * Binds the fragment_add_coupon screen: an AppCompatImageView, a TextInputLayout with its
 * TextInputEditText, a MaterialButton and a ComposeView, all under a ConstraintLayout root.
 * inflate creates the tree and hands it to bind. bind fetches the five views in field order and
 * throws on the first missing one, so a built binding has every field set. The MaterialButton and
 * the ComposeView are both bound, and this class does nothing to choose between them or show
 * either.
 */
package com.alvora.tbapp.databinding;

import androidx.appcompat.widget.AppCompatImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout fragment_add_coupon. */
public final class FragmentAddCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot, while the other views are public fields reached directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addCouponFragmentNavigationBackImage;

  @NonNull
  public final TextInputLayout addCouponPageCouponInputLayout;

  @NonNull
  public final TextInputEditText addCouponPageCouponInput;

  @NonNull
  public final MaterialButton addCouponPageAddCouponButton;

  @NonNull
  public final ComposeView addCouponPageAddCouponButtonCompose;

  /**
   * Private, so instances come only through bind, after each view has passed its null check.
   */
  private FragmentAddCouponBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView addCouponFragmentNavigationBackImage, @NonNull TextInputLayout addCouponPageCouponInputLayout, @NonNull TextInputEditText addCouponPageCouponInput, @NonNull MaterialButton addCouponPageAddCouponButton, @NonNull ComposeView addCouponPageAddCouponButtonCompose) {
    this.rootView = rootView;
    this.addCouponFragmentNavigationBackImage = addCouponFragmentNavigationBackImage;
    this.addCouponPageCouponInputLayout = addCouponPageCouponInputLayout;
    this.addCouponPageCouponInput = addCouponPageCouponInput;
    this.addCouponPageAddCouponButton = addCouponPageAddCouponButton;
    this.addCouponPageAddCouponButtonCompose = addCouponPageAddCouponButtonCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentAddCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater size the root against parent without
    // attaching it. The flag is honoured by the explicit addView next.
    View root = inflater.inflate(R.layout.fragment_add_coupon, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCouponBinding bind(@NonNull View rootView) {
    // Each lookup uses findViewById, which also checks the root itself. If two views were missing,
    // only the first in this order is reported.
    AppCompatImageView addCouponFragmentNavigationBackImage = rootView.findViewById(R.id.add_coupon_fragment_navigation_back_image);
    if (addCouponFragmentNavigationBackImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_coupon_fragment_navigation_back_image));
    }
    TextInputLayout addCouponPageCouponInputLayout = rootView.findViewById(R.id.add_coupon_page_coupon_input_layout);
    if (addCouponPageCouponInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_coupon_page_coupon_input_layout));
    }
    TextInputEditText addCouponPageCouponInput = rootView.findViewById(R.id.add_coupon_page_coupon_input);
    if (addCouponPageCouponInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_coupon_page_coupon_input));
    }
    MaterialButton addCouponPageAddCouponButton = rootView.findViewById(R.id.add_coupon_page_add_coupon_button);
    if (addCouponPageAddCouponButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_coupon_page_add_coupon_button));
    }
    // Looked up by its own id, separate from the MaterialButton above, and both views must be
    // present or bind throws.
    ComposeView addCouponPageAddCouponButtonCompose = rootView.findViewById(R.id.add_coupon_page_add_coupon_button_compose);
    if (addCouponPageAddCouponButtonCompose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_coupon_page_add_coupon_button_compose));
    }
    // The ConstraintLayout cast throws ClassCastException if the layout root is some other type.
    return new FragmentAddCouponBinding((ConstraintLayout) rootView, addCouponFragmentNavigationBackImage, addCouponPageCouponInputLayout, addCouponPageCouponInput, addCouponPageAddCouponButton, addCouponPageAddCouponButtonCompose);
  }
}
