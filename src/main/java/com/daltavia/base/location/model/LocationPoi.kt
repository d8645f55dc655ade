/*
 * Describes one nearby place with an id, tags, name, androidId and a numeric rank, and lets it
 * travel through a Parcel. setRank turns the rank from text into a Double. writeToParcel and
 * PoiParcelCreator write and read the same leading int and five fields in the same order, and
 * CREATOR is what LocationModel uses to rebuild its place list.
 */
package com.daltavia.base.location.model

import android.os.Parcel
import android.os.Parcelable

class LocationPoi : Parcelable {
    var id: String? = null
    var tags: String? = null
    var name: String? = null
    var androidId: String? = null
    var rank = 0.0

    /** The rank as the lists send it ("1" marks the chosen place). */
    fun setRank(value: String?) {
        // Text that does not parse falls back to 0.0, so "1" gives 1.0 while "abc" or null gives
        // 0.0.
        rank = value?.toDoubleOrNull() ?: 0.0
    }

    override fun toString(): String {
        return "LocationPoi(id=" + id + ",tags=" + tags + ",name=" + name + ",android=" + androidId + ",rank=" + rank + ")"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The marker int is skipped by createFromParcel, so the field order after it must match
        // exactly.
        out.writeInt(1)
        out.writeString(id)
        out.writeString(tags)
        out.writeString(name)
        out.writeString(androidId)
        out.writeDouble(rank)
    }

    class PoiParcelCreator : Parcelable.Creator<LocationPoi> {
        override fun createFromParcel(parcel: Parcel): LocationPoi {
            parcel.readInt()
            val poi = LocationPoi()
            poi.id = parcel.readString()
            poi.tags = parcel.readString()
            poi.name = parcel.readString()
            poi.androidId = parcel.readString()
            poi.rank = parcel.readDouble()
            return poi
        }

        override fun newArray(size: Int): Array<LocationPoi?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationPoi> = PoiParcelCreator()
    }
}
