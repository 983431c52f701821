/*
 * Groups three views behind final fields, with a TabLayout as the root alongside a Toolbar and a
 * ViewPager2. getRoot returns the TabLayout typed as such, so callers need no cast, and the final
 * fields keep all three references fixed once built.
 */
package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class BenefitsFragmentBinding implements ViewBinding {
  @NonNull
  public final TabLayout rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final ViewPager2 viewPager;

  public BenefitsFragmentBinding(@NonNull TabLayout rootView, @NonNull Toolbar appBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }
}
