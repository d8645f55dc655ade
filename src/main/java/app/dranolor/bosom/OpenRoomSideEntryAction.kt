/*
 * Reads roomId, kind and id from the JSON's data object and opens that room side entry on the
 * given PublicLiveFragment.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import org.json.JSONObject

internal class OpenRoomSideEntryAction(
    private val json: JSONObject
) : Function1<PublicLiveFragment, Unit> {

    override fun invoke(fragment: PublicLiveFragment) {
        // Without data, roomId and kind become empty strings while id is null; a missing key
        // inside data gives an empty string from optString.
        val data = json.optJSONObject("data")
        fragment.openRoomSideEntry(
            roomId = data?.optString("roomId").orEmpty(),
            kind = data?.optString("kind").orEmpty(),
            id = data?.optString("id")
        )
    }
}
