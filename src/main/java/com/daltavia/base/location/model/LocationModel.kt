package com.daltavia.base.location.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class LocationModel : Parcelable {
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Nullable, but starts as an empty list rather than null.
     */
    var poiList: List<LocationPoi>? = emptyList()

    override fun toString(): String {
        return "LocationModel(province=" + province + ",latitude=" + latitude + ",longitude=" + longitude + ",country=" + country + ",city=" + city + ",district=" + district + ",street=" + street + ",poiList=" + poiList + ")"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel): LocationModel {
            parcel.readInt()
            return LocationModel()
        }

        override fun newArray(size: Int): Array<LocationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> = ParcelCreator()
    }
}
