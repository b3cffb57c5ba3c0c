package com.ralterix.android.humming.bean;

import app.util.a_2;

import n2.c;

/**
 * Equality covers metadata and status. hash = 31 × metadata hash (0 when null) + status hash.
 */
public final class AcrResultBean {
   @c("metadata")
   private AcrMetadata metadata;
   @c("status")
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
         if (!a_2.f(this.metadata, bean.metadata)) {
            return false;
         } else {
            return a_2.f(this.status, bean.status);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = (this.metadata == null ? 0 : this.metadata.hashCode()) * 31;
      return this.status.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "AcrResultBean(metadata=" + this.metadata + ", status=" + this.status + ')';
   }
}
