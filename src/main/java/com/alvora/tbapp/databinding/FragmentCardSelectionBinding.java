/*
 * Binds the fragment_card_selection layout, whose FrameLayout root holds one ComposeView exposed
 * as creditCardFragmentCompose. Both inflate overloads delegate to bind, which requires the
 * ComposeView by id or throws a NullPointerException naming it.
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

/** View binding of layout fragment_card_selection. */
public final class FragmentCardSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Host for Compose content; the binding only locates it, and the holder of the binding supplies
   * the content.
   */
  @NonNull
  public final ComposeView creditCardFragmentCompose;

  private FragmentCardSelectionBinding(@NonNull FrameLayout rootView, @NonNull ComposeView creditCardFragmentCompose) {
    this.rootView = rootView;
    this.creditCardFragmentCompose = creditCardFragmentCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, the root is added to
    // parent before bind runs, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_card_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSelectionBinding bind(@NonNull View rootView) {
    // A missing id gives null, and a view of another class under it gives ClassCastException.
    ComposeView creditCardFragmentCompose = rootView.findViewById(R.id.credit_card_fragment_compose);
    if (creditCardFragmentCompose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.credit_card_fragment_compose));
    }
    return new FragmentCardSelectionBinding((FrameLayout) rootView, creditCardFragmentCompose);
  }
}
