package com.ralterix.android.humming.bean;

import app.util.a_2;

import n2.c;

/**
 * Equality and hash depend on name alone.
 */
public final class AcrName {
   @c("name")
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
         return a_2.f(this.name, acrName.name);
      }
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode();
   }
}
