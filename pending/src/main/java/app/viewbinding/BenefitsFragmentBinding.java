package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oa.a_2;

/**
 * The root is a TabLayout; appBar and viewPager are separate references, all final and declared
 * non-null.
 */
public final class BenefitsFragmentBinding implements a_2 {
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
}
