/*
 * Wraps the root of layout fragment_update_user_details as a ComposeView. inflate builds the view
 * and hands it to bind, which casts it without looking up any children.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvora.tbapp.R;

/** View binding of layout fragment_update_user_details. */
public final class FragmentUpdateUserDetailsBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  private FragmentUpdateUserDetailsBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root gets parent's layout parameters but is added only by the step
    // below, and only if asked.
    View root = inflater.inflate(R.layout.fragment_update_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateUserDetailsBinding bind(@NonNull View rootView) {
    // A root that is not a ComposeView fails here with ClassCastException.
    return new FragmentUpdateUserDetailsBinding((ComposeView) rootView);
  }
}
