/*
 * Stateless event: every instance equals every other, hashes to Boolean.hashCode(false), and
 * prints a constant showRecently=false.
 */
package com.ralterix.android.humming.bean;

public final class ShowRecentlyEvent {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShowRecentlyEvent)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(false);
   }

   @Override
   public final String toString() {
      return "ShowRecentlyEvent(showRecently=" + false + ')';
   }
}
