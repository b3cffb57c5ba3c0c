/*
 * Holds one ringtone's text fields and makes them Parcelable, so a bean can be written into a
 * Parcel and rebuilt later as an equal object.
 */
package com.ralterix.android.humming.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RingtoneBean(
    val id: String,
    val url: String,
    val iconUrl: String,
    val musicName: String,
    val singer: String,
    val duration: String,
    val playCount: String,
    val desc: String
) : Parcelable {
    /**
     * Writes the eight fields in constructor order; createFromParcel reads them back by position,
     * so adding or reordering a field means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(iconUrl)
        parcel.writeString(musicName)
        parcel.writeString(singer)
        parcel.writeString(duration)
        parcel.writeString(playCount)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RingtoneBean> {
        /**
         * A null read is turned into an empty string, so every field of the rebuilt bean stays
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): RingtoneBean = RingtoneBean(
            parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty(),
            parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty()
        )

        override fun newArray(size: Int): Array<RingtoneBean?> = arrayOfNulls(size)
    }
}
