package com.velneto.core.uikit.picker

import android.os.Parcel
import android.os.Parcelable

/** One picked photo or video: the local file path, its MIME type and, for a video, its length in ms. */
class PhotoPickerItem() : Parcelable {
    var path: String? = null
    var mimeType: String? = null
    var duration: Long = 0L

    private constructor(parcel: Parcel) : this() {
        path = parcel.readString()
        mimeType = parcel.readString()
        duration = parcel.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(mimeType)
        dest.writeLong(duration)
    }

    override fun describeContents() = 0

    override fun toString() = "PhotoPickerItem(path=$path, mimeType=$mimeType, duration=$duration)"

    companion object CREATOR : Parcelable.Creator<PhotoPickerItem> {
        override fun createFromParcel(parcel: Parcel) = PhotoPickerItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PhotoPickerItem>(size)
    }
}
