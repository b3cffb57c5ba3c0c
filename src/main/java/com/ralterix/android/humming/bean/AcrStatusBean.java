package com.ralterix.android.humming.bean;

import app.util.a_2;

import n2.c;

public final class AcrStatusBean {
   @c("code")
   private final int code;
   @c("msg")
   private final String msg;
   @c("version")
   private final String version;

   public final int getCode() {
      return this.code;
   }

   @Override
   public final int hashCode() {
      // hash = (code × 31 + msg hash) × 31 + version hash.
      int result = Integer.hashCode(this.code);
      result = result * 31 + this.msg.hashCode();
      return result * 31 + this.version.hashCode();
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
         } else if (!a_2.f(this.msg, bean.msg)) {
            return false;
         } else {
            return a_2.f(this.version, bean.version);
         }
      }
   }

   public AcrStatusBean() {
      super();
      // A new instance has code 9999 and an empty msg and version, and only the code has a getter.
      this.code = 9999;
      this.msg = "";
      this.version = "";
   }
}
