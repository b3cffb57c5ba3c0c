/*
 * Mutable public fields hold two ad objects and the flags for loading, requesting, showing,
 * closing and errors.
 */
package com.ralterix.android.humming.bean;

import u2.a_2;

public final class AdBean {
   public boolean loaded;
   public boolean shown;
   public boolean closed;
   public a_2 adData;
   public adsdk.AdItem ad;
   public boolean requesting, requested, error;
}
