/*
 * Binds fragment_preorder_info_page_layout by keeping only its ComposeView and deriving the root
 * from it when asked. bind finds the ComposeView by id and throws if it is absent, and getRoot
 * then returns that view's parent as a ConstraintLayout. Only the three-argument inflate exists,
 * so callers always state whether to attach.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;

/**
 * View binding of layout fragment_preorder_info_page_layout: a ConstraintLayout root holding the
 * page's ComposeView.
 */
public final class FragmentPreorderInfoPageLayoutBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * The constructor is public, so a binding can also be built around any ComposeView, and getRoot
   * then depends on what that view's parent is at call time.
   */
  public FragmentPreorderInfoPageLayoutBinding(@NonNull ComposeView composeView) {
    this.composeView = composeView;
  }

  /** The layout root, the ConstraintLayout that holds the ComposeView. */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The parent is read on each call, so the result changes if the ComposeView is moved to
    // another parent after binding.
    return (ConstraintLayout) composeView.getParent();
  }

  @NonNull
  public static FragmentPreorderInfoPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preorder_info_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreorderInfoPageLayoutBinding bind(@NonNull View rootView) {
    ComposeView composeView = rootView.findViewById(R.id.preorder_info_page_fragment_compose_view);
    if (composeView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.preorder_info_page_fragment_compose_view));
    }
    return new FragmentPreorderInfoPageLayoutBinding(composeView);
  }
}
