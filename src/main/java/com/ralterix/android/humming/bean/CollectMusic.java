/*
 * Immutable value pairing a music id with a collect flag, with equality and hashing over both
 * fields, so two instances with the same id and state are equal. The id may be null; equals and
 * hashCode handle that case.
 */
package com.ralterix.android.humming.bean;

import kotlin.jvm.internal.Intrinsics;

public final class CollectMusic {
   public final String musicId;
   public final boolean collect;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CollectMusic)) {
         return false;
      } else {
         CollectMusic music = (CollectMusic)other;
         if (!Intrinsics.areEqual(this.musicId, music.musicId)) {
            return false;
         } else if (this.collect != music.collect) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = (this.musicId == null ? 0 : this.musicId.hashCode()) * 31;
      return result + Boolean.hashCode(this.collect);
   }

   @Override
   public final String toString() {
      // Labels the flag isCollect although the field is named collect.
      return "CollectMusic(musicId=" + this.musicId + ", isCollect=" + this.collect + ')';
   }

   public CollectMusic(String musicId, boolean collect) {
      super();
      this.musicId = musicId;
      this.collect = collect;
   }
}
