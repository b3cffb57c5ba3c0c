/*
 * Gson model for the status block of a recognition response: a numeric code plus message and
 * version strings, of which only the code has a getter. Gson calls the no-argument constructor, so
 * a missing code reads 9999 rather than 0 and missing strings read as empty. Equality and hashing
 * cover all three fields.
 */
package com.ralterix.android.humming.bean;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AcrStatusBean {
   @SerializedName("code")
   private final int code;
   @SerializedName("msg")
   private final String msg;
   @SerializedName("version")
   private final String version;

   public final int getCode() {
      return this.code;
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.code);
      result = result * 31 + java.util.Objects.hashCode(this.msg);
      return result * 31 + java.util.Objects.hashCode(this.version);
   }

   @Override
   public final String toString() {
      return "AcrStatusBean(code=" + this.code + ", msg=" + this.msg + ", version=" + this.version + ')';
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AcrStatusBean)) {
         return false;
      } else {
         AcrStatusBean bean = (AcrStatusBean)other;
         if (this.code != bean.code) {
            return false;
         } else if (!Intrinsics.areEqual(this.msg, bean.msg)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.version, bean.version);
         }
      }
   }

   public AcrStatusBean() {
      super();
      // 9999 is what a caller sees when the response omits the code, which keeps missing data
      // distinct from a JSON code of 0.
      this.code = 9999;
      this.msg = "";
      this.version = "";
   }
}
