package location

import android.Manifest

/** The runtime permissions a location fix needs. */
object LocationPermissions {
    fun permissions(): Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
