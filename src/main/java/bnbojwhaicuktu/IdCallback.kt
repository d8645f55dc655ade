/*
 * Implementers receive five calls. Two carry only strings, one carries a flag and six strings, and
 * two carry a flag with a JSON object.
 */
package bnbojwhaicuktu

import org.json.JSONObject

/** Callbacks of the device id service. */
interface IdCallback {
    fun onIdsReceived(p0: String, p1: String)
    fun onIdLoaded(p0: String, p1: String, p2: String)
    fun onInitFailed(p0: Boolean, p1: String?, p2: String, p3: String, p4: String, p5: String, p6: String)
    fun onConfigReceived(p0: Boolean, p1: JSONObject)
    fun onServerResponse(p0: Boolean, p1: JSONObject?)
}
