/*
 * Wraps two DranoLorApi calls, for relations between two members and for gift details. Each turns
 * its reply into a single callback that gets the data or null.
 */
package repository

import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.cydanix.core.common.data.gift.Gift
import httpcall.request

/** Reads the relations between two members and gift details from the server. */
class RelationRepository {
    /**
     * This is a getter, so each access calls HttpClientManager.create again.
     */
    private val api get() = HttpClientManager.create(DranoLorApi::class.java)

    /** [callback] gets null when the request fails. */
    fun getAllRelations(needState: Int, roomId: Int, oneId: String, otherId: String, callback: (AllRelationWrapper?) -> Unit) {
        api.getAllRelations(needState, roomId, oneId, otherId).request(false) {
            onSuccess { data -> callback(data) }
            // onError and onFailure both yield null, so a caller cannot tell a server error from a
            // network failure.
            onError { _ -> callback(null) }
            onFailure { _ -> callback(null) }
        }
    }

    fun getGift(giftId: Int, callback: (Gift?) -> Unit) {
        // Same pattern as getAllRelations: data on success, and null on either kind of error.
        api.getGiftInfo(giftId).request(false) {
            onSuccess { data -> callback(data) }
            onError { _ -> callback(null) }
            onFailure { _ -> callback(null) }
        }
    }
}
