/*
 * Supplies a ViewPager2 with two fixed pages hosted by the given activity: position 0 builds a
 * HomeNewFragment and position 1 a MineFragment, a new instance on each request. Any other
 * position raises a checked IllegalAccessException, which rethrow lets escape createFragment
 * unchanged without a throws clause.
 */
package com.ralterix.android.humming.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralterix.android.humming.ui.BaseFragment;
import com.ralterix.android.humming.ui.main.HomeNewFragment;
import com.ralterix.android.humming.ui.mine.MineFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
   @Override
   public final int getItemCount() {
      // Must match the cases in createFragment; a larger count would reach the default branch and
      // throw.
      return 2;
   }

   @Override
   public final Fragment createFragment(int position) {
      try {
         BaseFragment fragment;
         switch (position) {
            case 0:
               fragment = new HomeNewFragment();
               break;
            case 1:
               fragment = new MineFragment();
               break;
            default:
               throw new IllegalAccessException("should not be reached.");
         }

         return fragment;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public MainPagerAdapter(FragmentActivity fragmentActivity) {
      super(fragmentActivity);
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original exception is thrown as-is; the
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
