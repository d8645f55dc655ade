package extrainfo

import org.json.JSONObject

/** The "extra" of a recommend event: the analytics id ([abid]) of the device, as JSON; null without an id. */
object ExtraInfoHelper {
    fun buildExtra(abid: String?): String? = abid?.let { JSONObject().put("abid", it).toString() }
}
