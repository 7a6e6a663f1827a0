/*
 * Carries an image link, a thumbnail link and an id, which Gson can read from JSON and Android can
 * pass between components as a Parcelable. The parcel constructor and writeToParcel must keep the
 * same field order, and the companion named CREATOR rebuilds instances from a parcel.
 */
package com.pelmenix.ebike.common.mode.javabean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson maps thumbImage from the JSON key thumb_image, while the other fields use their own names.
 */
class ImageData constructor(var image: String = "",
                            @SerializedName(value = "thumb_image")
                            var thumbImage: String = "",
                            var id: Int = 0) : Parcelable {
    /**
     * Starts from the all-default primary constructor, then reads id, image and thumbImage in the
     * order writeToParcel wrote them, and a null string becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        image = parcel.readString() ?: ""
        thumbImage = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(thumbImage)
    }

    /**
     * Zero marks that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun getImageUrl() = image

    companion object CREATOR : Parcelable.Creator<ImageData> {
        override fun createFromParcel(parcel: Parcel): ImageData {
            return ImageData(parcel)
        }

        override fun newArray(size: Int): Array<ImageData?> {
            return arrayOfNulls(size)
        }
    }
}
