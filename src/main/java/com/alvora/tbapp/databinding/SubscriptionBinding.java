/*
 * Binds layout subscription, whose views are added straight into a caller's parent rather than
 * under a root of their own, so the binding's root is that parent. inflate attaches the layout,
 * and then bind finds the switch and the Lottie animation view among the parent's children.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.alvora.tbapp.R;

/** View binding of layout subscription. */
public final class SubscriptionBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  private SubscriptionBinding(@NonNull ViewGroup rootView, @NonNull SwitchCompat switchButton, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at run time because the layout is inflated into parent and parent becomes the
    // binding root. There is no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.subscription, parent);
    return bind(parent);
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, not rootView itself. A missing view throws with
    // its resource name.
    SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, R.id.switch_button);
    if (switchButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switch_button));
    }
    LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, R.id.lottie_animation);
    if (lottieAnimation == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lottie_animation));
    }
    // rootView must be a ViewGroup, which holds when it comes from inflate. Any other view throws
    // ClassCastException.
    return new SubscriptionBinding((ViewGroup) rootView, switchButton, lottieAnimation);
  }
}
