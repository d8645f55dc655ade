package app.location

import app.util.isNullString
import com.daltavia.base.location.model.LocationModel

/**
 * Is the location blank
 * @param model LocationModel
 * @return Boolean
 */
fun isLocationEmpty(model: LocationModel): Boolean {
    return model.isUnresolvedLocation()
}

/**
 * Does this location is unresolved
 * @receiver LocationModel
 * @return Boolean
 */
fun LocationModel.isUnresolvedLocation(): Boolean {
    // Unresolved only if the province is blank and both coordinates are exactly 0.0.
    return isNullString(province) && latitude == 0.0 && longitude == 0.0
}
