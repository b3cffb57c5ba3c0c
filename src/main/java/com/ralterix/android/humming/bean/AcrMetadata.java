/*
 * Gson model for the metadata block of a recognition result, holding separate candidate lists
 * under the music and humming keys. Either list stays null when its key is absent, since nothing
 * here initializes them. equals and hashCode compare both lists by value and handle null, so two
 * parsed results with the same candidates are equal.
 */
package com.ralterix.android.humming.bean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AcrMetadata {
   @SerializedName("music")
   private List<AcrMusicData> music;
   @SerializedName("humming")
   private List<AcrMusicData> humming;

   public final List<AcrMusicData> getHumming() {
      return this.humming;
   }

   public final List<AcrMusicData> getMusic() {
      return this.music;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AcrMetadata)) {
         return false;
      } else {
         AcrMetadata metadata = (AcrMetadata)other;
         if (!Intrinsics.areEqual(this.music, metadata.music)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.humming, metadata.humming);
         }
      }
   }

   @Override
   public final int hashCode() {
      // 31-based combination where a null list contributes 0. Example: both lists null give 0 * 31
      // + 0 = 0.
      int result = (this.music == null ? 0 : this.music.hashCode()) * 31;
      return result + (this.humming != null ? this.humming.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "AcrMetadata(music=" + this.music + ", humming=" + this.humming + ')';
   }
}
