/*
 * Holds a resolved location (five address strings, coordinates and nearby places) so it can be
 * passed through an Android Parcel. writeToParcel writes a leading int, the address strings,
 * latitude, longitude and then the place list. ParcelCreator reads the same values back in the
 * same order and skips the leading int. CREATOR exposes that creator to the Parcelable framework,
 * so any field added must go into both methods at the same position.
 */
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
    var poiList: List<LocationPoi>? = emptyList()

    override fun toString(): String {
        return "LocationModel(province=" + province + ",latitude=" + latitude + ",longitude=" + longitude + ",country=" + country + ",city=" + city + ",district=" + district + ",street=" + street + ",poiList=" + poiList + ")"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The constant 1 is read and discarded at the start of createFromParcel, so both sides
        // must keep it.
        out.writeInt(1)
        out.writeString(country)
        out.writeString(province)
        out.writeString(city)
        out.writeString(district)
        out.writeString(street)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        // A null poiList is written as a -1 count, so it comes back as null rather than as an
        // empty list.
        out.writeTypedList(poiList)
    }

    class ParcelCreator : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel): LocationModel {
            parcel.readInt()
            return LocationModel().apply {
                country = parcel.readString()
                province = parcel.readString()
                city = parcel.readString()
                district = parcel.readString()
                street = parcel.readString()
                latitude = parcel.readDouble()
                longitude = parcel.readDouble()
                // Each element is rebuilt through LocationPoi.CREATOR, which has to read the same
                // layout that LocationPoi.writeToParcel writes.
                poiList = parcel.createTypedArrayList(LocationPoi.CREATOR)
            }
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
