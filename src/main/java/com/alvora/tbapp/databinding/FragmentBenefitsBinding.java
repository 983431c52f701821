/*
 * Binds fragment_benefits, a LinearLayout root with a Toolbar, a TabLayout and a ViewPager2, all
 * required. The inflate overloads create the layout and pass it to bind. bind looks up each child
 * under the root and throws on the first missing one, so all three fields are non-null. This class
 * does not connect the TabLayout to the ViewPager2.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.alvora.tbapp.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout fragment_benefits. */
public final class FragmentBenefitsBinding implements ViewBinding {
  /**
   * Exposed both publicly and through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar benefitsFragmentToolbar;

  @NonNull
  public final TabLayout benefitsFragmentTablayout;

  @NonNull
  public final ViewPager2 benefitsFragmentViewpager;

  /**
   * Private, so only bind calls it, after every lookup has passed.
   */
  private FragmentBenefitsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar benefitsFragmentToolbar, @NonNull TabLayout benefitsFragmentTablayout, @NonNull ViewPager2 benefitsFragmentViewpager) {
    this.rootView = rootView;
    this.benefitsFragmentToolbar = benefitsFragmentToolbar;
    this.benefitsFragmentTablayout = benefitsFragmentTablayout;
    this.benefitsFragmentViewpager = benefitsFragmentViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params. Attaching is done below and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.fragment_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitsBinding bind(@NonNull View rootView) {
    // Lookups run toolbar, then tab layout, then pager, and the first missing id stops bind with a
    // NullPointerException naming that id.
    Toolbar benefitsFragmentToolbar = ViewBindings.findChildViewById(rootView, R.id.benefits_fragment_toolbar);
    if (benefitsFragmentToolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.benefits_fragment_toolbar));
    }
    TabLayout benefitsFragmentTablayout = ViewBindings.findChildViewById(rootView, R.id.benefits_fragment_tablayout);
    if (benefitsFragmentTablayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.benefits_fragment_tablayout));
    }
    // Like the other lookups, findChildViewById ignores the root itself and searches its
    // descendants.
    ViewPager2 benefitsFragmentViewpager = ViewBindings.findChildViewById(rootView, R.id.benefits_fragment_viewpager);
    if (benefitsFragmentViewpager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.benefits_fragment_viewpager));
    }
    // The cast throws ClassCastException unless the layout root is a LinearLayout.
    return new FragmentBenefitsBinding((LinearLayout) rootView, benefitsFragmentToolbar, benefitsFragmentTablayout, benefitsFragmentViewpager);
  }
}
