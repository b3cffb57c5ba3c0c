package com.ralterix.android.humming;

public final class R$styleable {
   /**
    * Only the array references are final, so elements can still be overwritten; treat the contents
    * as read-only.
    */
   public static final int[] attrIdsPrimary = new int[]{2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026};
   public static final int[] attrIdsSecondary = new int[]{2130905055, 2130905058};
   public static final int[] attrIdsTertiary = new int[]{2130904642, 2130904643};
}
