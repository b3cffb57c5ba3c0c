/*
 * Top-level Gson model for a recognition response, pairing the metadata block with the status
 * block. Both fields are null when their keys are missing, so callers of getMetadata or getStatus
 * must check for null. equals and hashCode compare the two parts by value.
 */
package com.ralterix.android.humming.bean;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AcrResultBean {
   @SerializedName("metadata")
   private AcrMetadata metadata;
   @SerializedName("status")
   private AcrStatusBean status;

   public final AcrMetadata getMetadata() {
      return this.metadata;
   }

   public final AcrStatusBean getStatus() {
      return this.status;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AcrResultBean)) {
         return false;
      } else {
         AcrResultBean bean = (AcrResultBean)other;
         if (!Intrinsics.areEqual(this.metadata, bean.metadata)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.status, bean.status);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = (this.metadata == null ? 0 : this.metadata.hashCode()) * 31;
      // Equals metadata hash times 31 plus status hash, with a null part contributing 0.
      return java.util.Objects.hashCode(this.status) + result;
   }

   @Override
   public final String toString() {
      return "AcrResultBean(metadata=" + this.metadata + ", status=" + this.status + ')';
   }
}
