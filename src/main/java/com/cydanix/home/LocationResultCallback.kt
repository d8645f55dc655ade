/*
 * Receives a location lookup result. On success it forwards latitude and longitude to the
 * presenter as a LocationModel, and it logs the outcome in every case.
 */
package com.cydanix.home

import com.daltavia.base.location.model.LocationModel
import logging.Logger2

class LocationResultCallback(private val fragment: MainFragment) : (Boolean, android.location.Location?, String) -> Unit {
    override fun invoke(success: Boolean, location: android.location.Location?, from: String) {
        // Needs both success and a non-null location; a failed lookup or a null fix sends nothing
        // to the presenter.
        if (success && location != null) {
            val locationModel = LocationModel()
            locationModel.latitude = location.latitude
            locationModel.longitude = location.longitude
            fragment.presenter.updateLocation(locationModel)
        }
        // Logs every result, including failures, with the source tag.
        Logger2.log(fragment.TAG, "getLocation::success::$success::from=$from,location=$location")
    }
}
