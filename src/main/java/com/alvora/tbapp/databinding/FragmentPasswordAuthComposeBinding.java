/*
 * Creates and holds the views of fragment_password_auth_compose, a FrameLayout root with one
 * ComposeView child. Each inflate path ends in bind, which resolves the child by id and throws if
 * it is missing, so callers get either a full binding or an exception. Unlike several sibling
 * bindings, the root field is public, so it can be read directly as well as through getRoot.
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

/** View binding of layout fragment_password_auth_compose. */
public final class FragmentPasswordAuthComposeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentPasswordAuthComposeBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordAuthComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordAuthComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_auth_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordAuthComposeBinding bind(@NonNull View rootView) {
    // findChildViewById looks through the root's descendants, and the id's resource name for the
    // error message is resolved only after the lookup has failed.
    ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.compose_view);
    if (composeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.compose_view));
    }
    return new FragmentPasswordAuthComposeBinding((FrameLayout) rootView, composeView);
  }
}
