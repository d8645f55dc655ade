/*
 * Holds one province LiveData. uploadLocation sends latitude and longitude as strings and, on
 * success, sets the returned province as the LiveData's value.
 */
package com.daltavia.business.moment.viewmodel

import androidx.lifecycle.ViewModel
import app.auth.HttpClientManager
import app.moment.api.PeopleRecommendApi
import com.daltavia.base.location.model.LocationModel
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import httpcall.enqueueResult

/** Sends the member's location for the same-city recommendations; the province it lies in is posted. */
class SameCityPeopleRecommendViewModel : ViewModel() {
    private val provinceLiveData = WrapLivedata<String>()

    fun getProvinceLiveData(): WrapLivedata<String> = provinceLiveData

    fun uploadLocation(location: LocationModel) {
        val params = mapOf<String?, String?>("latitude" to location.latitude.toString(), "longitude" to location.longitude.toString())
        // Errors are not shown to the user. A missing data or province sets nothing, so observers
        // keep the last province.
        HttpClientManager.create(PeopleRecommendApi::class.java).getGeoLocation(params).enqueueResult(showError = false) {
            onSuccess { data -> data?.province?.let { provinceLiveData.value = it } }
        }
    }
}
