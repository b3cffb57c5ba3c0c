/*
 * Row kinds for the home list, each with a fixed int value that follows its declaration order from
 * 0 to 4.
 */
package com.ralterix.android.humming.bean;

public enum HomeItemType {
   ITEM_MUSIC(0),
   ITEM_AD(1),
   ITEM_HEADER(2),
   ITEM_BANNER(3),
   ITEM_EMPTY(4);

   public final int value;

   private HomeItemType(int value) {
      this.value = value;
   }
}
