/*
 * Holds the main screen's root, bottom tab layout and pager as final fields set once by the
 * constructor.
 */
package com.ralterix.android.humming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralterix.android.humming.views.tablayout.PageBottomTabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageBottomTabLayout tabLayout;

  /**
   * The pager sits in the same binding as tabLayout, so code that links tabs to pages can reach
   * both from here.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull PageBottomTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout root, typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
