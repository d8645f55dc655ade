/*
 * Obtains one device location fix and, optionally, its street address. requestLocation first
 * checks that GPS or network location is enabled and asks for fine and coarse permission. It then
 * tries the most accurate cached fix across all providers; if none exists, it registers one-shot
 * listeners on the GPS and network providers. Every fix it delivers is also stored, encrypted, in
 * the two public coordinate properties, which are shared process-wide because the holder is a
 * singleton. getSingleTimeAddress wraps requestLocation, keeps only its first answer and adds a
 * geocoder lookup.
 */
package com.cydanix

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import app.env.AppInfo
import com.daltavia.base.location.model.LocationModel
import kit.AppCrypto
import logging.Logger2
import permission.PermissionManager
import task.TaskRunner

object LocationHelper {
    private val TAG = this.javaClass.simpleName


    /**
     * Ciphertext of the latitude's decimal string from the latest delivered fix. It stays null
     * until the first fix and is written only by updateCachedLocation, as is the longitude below.
     */
    var encryptedLatitude: String? = null
        private set
    var encryptedLongitude: String? = null
        private set

    private val locationConfig = LocationRequestConfig()

    /**
     * Both setters are private and nothing assigns them, so updates are always requested at 1000
     * ms and 1 m.
     */
    class LocationRequestConfig {
        var minTimeMs: Long = 1000L
            private set
        var minDistanceM: Float = 1f
            private set
    }

    /** Picks the last known location with the smallest accuracy radius among all providers. */
    @SuppressLint("MissingPermission")
    fun findBestLastKnownLocation(): Location? {
        // When neither GPS nor network is enabled, no provider is queried and the result is null.
        val position = if (isLocationServiceOpen()) {
            locationManager()
                ?.allProviders
                ?.mapNotNull {
                    // apply returns the same value, null included, so mapNotNull drops providers
                    // that have no cached fix. With none left, minByOrNull yields null.
                    locationManager()?.getLastKnownLocation(it).apply {
                        Logger2.log(
                            TAG,
                            "getLastKnownLocation::provider=${it},latitude=${this?.latitude},longitude=${this?.longitude},accuracy=${this?.accuracy},time=${this?.time}"
                        )
                    }
                }
                ?.minByOrNull {
                    // accuracy is a radius in meters, so the smaller value wins: a 5 m network fix
                    // beats a 20 m GPS fix.
                    it.accuracy
                }
        } else {
            null
        }
        return position
    }

    fun requestLocation(context: Context, cb: (Boolean, Location?, String) -> Unit) {
        // In this case cb is never invoked, so a caller waiting on it gets no answer.
        if (!isLocationServiceOpen()) {
            Logger2.log(TAG, "request::location service is not open")
            return
        }
        PermissionManager.requester()
            .requestPermission(
                context,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // Both MissingPermission-suppressed helpers are reached from this branch only
                // after the grant.
                onGranted {
                    Logger2.log(TAG, "request::onGranted")
                    val location = findBestLastKnownLocation()
                    if (location == null) {
                        // With no cached fix, the answer comes later from a provider listener,
                        // possibly once per enabled provider, so cb may run twice.
                        requestProviderUpdates(context, cb)
                    } else {
                        updateCachedLocation(location)
                        cb(true, location, "from_last_know")
                    }
                }
                onDenied {
                    Logger2.log(TAG, "request::onDenied")
                    cb(false, null, "from_last_know")
                }
            }

    }

    /**
     * One fix (see [requestLocation]) with its address looked up by the platform geocoder, given
     * to [cb] on the main thread; null when permission is refused or there is no fix. The address
     * fields stay empty when the lookup fails.
     */
    fun getSingleTimeAddress(context: Context, cb: (LocationModel?) -> Unit) {
        // requestProviderUpdates can answer from both GPS and network. This flag lets only the
        // first answer through, so cb runs at most once.
        var delivered = false
        requestLocation(context) { success, location, _ ->
            if (delivered) return@requestLocation
            delivered = true
            if (!success || location == null) {
                cb(null)
                return@requestLocation
            }
            // The geocoder call goes through TaskRunner.execute, and the result is handed back via
            // runOnMain, so cb receives the finished model on the main thread.
            TaskRunner.execute {
                val model = LocationModel().apply { latitude = location.latitude; longitude = location.longitude }
                @Suppress("DEPRECATION")
                runCatching { Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull() }.getOrNull()?.let {
                    model.country = it.countryName
                    model.province = it.adminArea
                    // When locality is absent, the broader subAdminArea stands in for the city.
                    model.city = it.locality ?: it.subAdminArea
                    model.district = it.subLocality
                    model.street = it.thoroughfare
                }
                TaskRunner.runOnMain { cb(model) }
            }
        }
    }

    fun locationManager(): LocationManager? {
        // The manager is fetched anew from the application context on every call. as? yields null
        // rather than throwing, and each caller treats null as disabled or skips the call.
        return AppInfo.requireContext()
            .getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    fun isLocationServiceOpen(): Boolean {
        val gps = locationManager()?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        val network = locationManager()?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
        Logger2.log(TAG, "isLocationServiceOpen::gps=$gps,network=$network")
        // Only GPS and network count, and either one being enabled is enough.
        return gps || network
    }

    fun isProviderEnabled(type: String): Boolean {
        val enabled = locationManager()?.isProviderEnabled(type) ?: false
        Logger2.log(TAG, "isLocationServiceOpen::type=$type,enabled=$enabled")
        return enabled
    }

    /**
     * Called only after the permission grant in requestLocation. Listeners are registered with the
     * requestLocationUpdates overload that takes no Looper, so their callbacks arrive on the
     * calling thread's Looper. If neither provider is enabled, nothing is registered and callback
     * is never called.
     */
    @SuppressLint("MissingPermission")
    private fun requestProviderUpdates(
        context: Context,
        callback: (Boolean, Location?, String) -> Unit
    ) {
        run {
            if (isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager()?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    locationConfig.minTimeMs,
                    locationConfig.minDistanceM,
                    object : LocationListener {
                        override fun onFlushComplete(requestCode: Int) {
                            Logger2.log(
                                TAG,
                                "onFlushComplete::from:GPS_PROVIDER::requestCode=$requestCode"
                            )
                        }

                        override fun onLocationChanged(location: Location) {
                            Logger2.log(
                                TAG,
                                "onLocationChanged::from:GPS_PROVIDER::location=$location"
                            )
                            // Unregistering first makes this listener one-shot. The network
                            // listener stays registered until it gets its own fix.
                            locationManager()?.removeUpdates(this)
                            updateCachedLocation(location)
                            callback(true, location, "from_changed_gps")
                        }

                        // Batched fixes are only logged and never reach callback.
                        override fun onLocationChanged(locations: MutableList<Location>) {
                            Logger2.log(
                                TAG,
                                "onLocationChanged::from:GPS_PROVIDER::locations=$locations"
                            )
                        }

                        override fun onProviderDisabled(provider: String) {
                            Logger2.log(
                                TAG,
                                "onProviderDisabled::from:GPS_PROVIDER,provider=$provider"
                            )
                        }

                        override fun onProviderEnabled(provider: String) {
                            Logger2.log(
                                TAG,
                                "onProviderEnabled::from:GPS_PROVIDER,provider=$provider"
                            )
                        }

                        override fun onStatusChanged(
                            provider: String?,
                            status: Int,
                            extras: Bundle?
                        ) {
                            Logger2.log(
                                TAG,
                                "onStatusChanged::from:GPS_PROVIDER,provider=$provider"
                            )
                        }
                    })
            }
        }
        run {
            if (isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager()?.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    locationConfig.minTimeMs,
                    locationConfig.minDistanceM,
                    object : LocationListener {
                        override fun onFlushComplete(requestCode: Int) {
                            Logger2.log(
                                TAG,
                                "onFlushComplete::from:NETWORK_PROVIDER::requestCode=$requestCode"
                            )
                        }

                        override fun onLocationChanged(location: Location) {
                            Logger2.log(
                                TAG,
                                "onLocationChanged::from:NETWORK_PROVIDER::location=$location"
                            )
                            // Mirrors the GPS listener: it removes itself, caches the fix, then
                            // reports with the network tag.
                            locationManager()?.removeUpdates(this)
                            updateCachedLocation(location)
                            callback(true, location, "from_changed_network")
                        }

                        override fun onLocationChanged(locations: MutableList<Location>) {
                            Logger2.log(
                                TAG,
                                "onLocationChanged::from:NETWORK_PROVIDER::locations=$locations"
                            )
                        }

                        override fun onProviderDisabled(provider: String) {
                            Logger2.log(
                                TAG,
                                "onProviderDisabled::from:NETWORK_PROVIDER,provider=$provider"
                            )
                        }

                        override fun onProviderEnabled(provider: String) {
                            Logger2.log(
                                TAG,
                                "onProviderEnabled::from:NETWORK_PROVIDER,provider=$provider"
                            )
                        }

                        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                            Logger2.log(
                                TAG,
                                "onStatusChanged::from:NETWORK_PROVIDER,provider=$provider"
                            )
                        }
                    })
            }
        }
    }

    private fun updateCachedLocation(value: Location?) {
        // A null value makes value?.latitude null, whose toString is the text "null", so that text
        // is what gets encrypted. Both coordinates use the MEMBER scope.
        encryptedLatitude =
            AppCrypto.encrypt(value?.latitude.toString(), AppCrypto.Scope.MEMBER)
        encryptedLongitude =
            AppCrypto.encrypt(value?.longitude.toString(), AppCrypto.Scope.MEMBER)
        Logger2.log(
            TAG,
            "mCachedLocation::latitude=${value?.latitude},longitude=${value?.longitude},encrypt_latitude=${encryptedLatitude},encrypt_longitude=${encryptedLongitude}"
        )
    }
}
