/*
 * Holds the fragment_otl layout, whose root is the ComposeView itself. inflate creates the tree
 * detached, adds it to the given parent when asked, and hands the root to bind, which only casts
 * it.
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

/** View binding of layout fragment_otl. */
public final class FragmentOtlBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FragmentOtlBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_otl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtlBinding bind(@NonNull View rootView) {
    // No lookup or null check happens here, so a null root is cast to null and stored, and a root
    // of another type fails the cast with ClassCastException.
    return new FragmentOtlBinding((ComposeView) rootView);
  }
}
