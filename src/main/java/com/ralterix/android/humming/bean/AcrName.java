/*
 * Gson model wrapping a single name value, used for each artist and for the album in AcrMusicData.
 * equals and hashCode both depend only on name, with null handled on each side.
 */
package com.ralterix.android.humming.bean;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AcrName {
   @SerializedName("name")
   private String name;

   public final String getName() {
      return this.name;
   }

   @Override
   public final String toString() {
      return "AcrName(name=" + this.name + ')';
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AcrName)) {
         return false;
      } else {
         AcrName acrName = (AcrName)other;
         return Intrinsics.areEqual(this.name, acrName.name);
      }
   }

   @Override
   public final int hashCode() {
      // A null name hashes to 0.
      return java.util.Objects.hashCode(this.name);
   }
}
