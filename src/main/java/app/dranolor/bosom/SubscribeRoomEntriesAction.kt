/*
 * Passes the roomId from the JSON's data object to subscribeRoomSideEntries, or an empty string
 * when data or roomId is missing.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import org.json.JSONObject

internal class SubscribeRoomEntriesAction(
    private val json: JSONObject
) : Function1<PublicLiveFragment, Unit> {

    override fun invoke(fragment: PublicLiveFragment) {
        fragment.subscribeRoomSideEntries(json.optJSONObject("data")?.optString("roomId").orEmpty())
    }
}
