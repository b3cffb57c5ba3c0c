/*
 * One row of a mixed home list: a HomeItemType chooses the view type and an untyped data object
 * carries the row's payload. getItemType returns the enum's declared value rather than its
 * ordinal, so the multi-type adapter maps layouts by those numbers.
 */
package com.ralterix.android.humming.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeItemBean implements MultiItemEntity {
   public final HomeItemType type;
   public final Object data;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeItemBean)) {
         return false;
      } else {
         HomeItemBean bean = (HomeItemBean)other;
         if (this.type != bean.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.data, bean.data)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int getItemType() {
      // Example: ITEM_BANNER gives 3.
      return this.type.value;
   }

   @Override
   public final int hashCode() {
      // type is dereferenced here and in getItemType, so it must not be null; data may be null.
      int result = this.type.hashCode() * 31;
      return result + (this.data == null ? 0 : this.data.hashCode());
   }

   @Override
   public final String toString() {
      return "HomeItemBean(type=" + this.type + ", data=" + this.data + ')';
   }

   public HomeItemBean(HomeItemType type, Object data) {
      super();
      this.type = type;
      this.data = data;
   }
}
