/*
 * Gson model for one recognition candidate: its artists, album, title and a numeric score. All
 * fields are final and read through getters, though album has no getter. The no-argument
 * constructor gives an empty title and score 0.0, while artists and album default to null. equals
 * and hashCode cover all four fields, comparing score with Double.compare.
 */
package com.ralterix.android.humming.bean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AcrMusicData {
   @SerializedName("artists")
   private final List<AcrName> artists = null;
   @SerializedName("album")
   private final AcrName album = null;
   @SerializedName("title")
   private final String title;
   @SerializedName("score")
   private final double score;

   public final List<AcrName> getArtists() {
      return this.artists;
   }

   public final String getTitle() {
      return this.title;
   }

   public final double getScore() {
      return this.score;
   }

   @Override
   public final int hashCode() {
      int result = (this.artists == null ? 0 : this.artists.hashCode()) * 31 + (this.album != null ? this.album.hashCode() : 0);
      result = result * 31 + java.util.Objects.hashCode(this.title);
      return result * 31 + Double.hashCode(this.score);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AcrMusicData)) {
         return false;
      } else {
         AcrMusicData data = (AcrMusicData)other;
         if (!Intrinsics.areEqual(this.artists, data.artists)) {
            return false;
         } else if (!Intrinsics.areEqual(this.album, data.album)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, data.title)) {
            return false;
         } else {
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // agrees with Double.hashCode so equal objects hash alike.
            return Double.compare(this.score, data.score) == 0;
         }
      }
   }

   @Override
   public final String toString() {
      return "AcrMusicData(artists=" + this.artists + ", album=" + this.album + ", title=" + this.title + ", score=" + this.score + ')';
   }

   /**
    * Gson uses a no-argument constructor when one exists, so these defaults stand for keys missing
    * from the JSON.
    */
   public AcrMusicData() {
      super();
      this.title = "";
      this.score = 0.0;
   }
}
