/*
 * Binds the fragment_about_and_policy_layout layout, a FrameLayout root with one required
 * ComposeView, under a class name unrelated to the layout's. inflate builds that layout and passes
 * it to bind, which finds the ComposeView by id and throws if it is missing.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvora.tbapp.R;

/** View binding of layout fragment_about_and_policy_layout. */
public final class FragmentBelneVikLayoutBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView belneVikFragmentCompose;

  private FragmentBelneVikLayoutBinding(@NonNull FrameLayout rootView, @NonNull ComposeView belneVikFragmentCompose) {
    this.rootView = rootView;
    this.belneVikFragmentCompose = belneVikFragmentCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelneVikLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelneVikLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_about_and_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelneVikLayoutBinding bind(@NonNull View rootView) {
    // findChildViewById skips the root and searches its descendants for this id.
    ComposeView belneVikFragmentCompose = ViewBindings.findChildViewById(rootView, R.id.belne_vik_fragment_compose);
    if (belneVikFragmentCompose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.belne_vik_fragment_compose));
    }
    // The FrameLayout cast throws ClassCastException for any other root type.
    return new FragmentBelneVikLayoutBinding((FrameLayout) rootView, belneVikFragmentCompose);
  }
}
