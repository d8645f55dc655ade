/*
 * Wraps each gift-panel server call of GiftApi in an asynchronous Retrofit enqueue and hands the
 * result to a plain Kotlin callback. Calls that return the ResponseBaseBean envelope go through
 * deliver or SendCallback. Both map a missing body to the HTTP status code and message, a present
 * body to its isSuccess, code, error and data, and a transport failure to false, a null code and
 * the exception message. The banner call alone reads the raw response and judges success by the
 * HTTP status only. Every call reaches the API through the api getter, and the object keeps no
 * other state between calls.
 */
package app.gift.remote

import app.auth.HttpClientManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.guard.GuardWallBean
import com.daltavia.business.gift.view.panel.bean.GiftBannerResponse
import com.daltavia.business.gift.view.panel.bean.GiftFrameSendBean
import com.daltavia.business.gift.view.panel.bean.GiftPackageResponse
import com.daltavia.business.gift.view.panel.bean.GiftPiecePackageResponse
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.business.gift.view.panel.bean.GiftSendBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The gift panel's server calls. Send results come back as (success, error code, message, the sent gift). */
object GiftRepository {
    /**
     * A getter with no backing field, so HttpClientManager.create runs again on each call instead
     * of once.
     */
    private val api: GiftApi get() = HttpClientManager.create(GiftApi::class.java)

    fun loadBanners(scene: String?, callback: (Boolean, GiftBannerResponse?) -> Unit) {
        api.getGiftBanner(scene).enqueue(object : Callback<GiftBannerResponse?> {
            override fun onResponse(call: Call<GiftBannerResponse?>, response: Response<GiftBannerResponse?>) {
                // Success here is only the HTTP status, so a 2xx reply with an empty body still
                // reports true with a null response.
                callback(response.isSuccessful, response.body())
            }

            // Transport failures give the same result as an empty reply: false and null.
            override fun onFailure(call: Call<GiftBannerResponse?>, t: Throwable) = callback(false, null)
        })
    }

    /**
     * The single-target send passes packageGiftId and no member list; the overload below takes the
     * gift to compose instead.
     */
    fun sendGift(send: GiftSendBean, callback: (Boolean, String?, String?, GiftSend?) -> Unit) {
        api.sendGifts(
            send.giftId, send.packageGiftId, send.count, send.targetSource, send.panelType,
            send.sceneId, send.boxCategory, send.targetId, send.costType, send.uuid,
        ).enqueue(SendCallback(callback))
    }

    /**
     * The multi-target variant sends memberIds and leaves out packageGiftId, but shares the same
     * result mapping.
     */
    fun sendGifts(send: GiftSendBean, callback: (Boolean, String?, String?, GiftSend?) -> Unit) {
        api.sendGiftsMulti(
            send.giftId, send.count, send.targetSource, send.panelType, send.sceneId,
            send.boxCategory, send.targetId, send.costType, send.uuid, send.memberIds,
        ).enqueue(SendCallback(callback))
    }

    fun sendGiftFrame(send: GiftFrameSendBean, callback: (Boolean, String?, String?, GiftSend?) -> Unit) {
        // Wearing a frame reports back in the send shape, so callers read it like a gift send.
        api.wearFrame(send.packageId, send.giftId).enqueue(SendCallback(callback))
    }

    /** The target's guard rank; the panel shows its first entry. */
    fun requestGuardWall(targetId: String, callback: (List<GuardWallBean?>?) -> Unit) {
        // Success, code and message are dropped, so on a transport failure or an empty body the
        // caller just gets null data with no flag.
        api.getGuardRank(targetId, null).deliver { _, _, _, data -> callback(data) }
    }

    fun requestRoseCounts(callback: (Boolean, GiftRoseResponse?) -> Unit) {
        api.getAsset().deliver { success, _, _, data -> callback(success, data) }
    }

    fun requestAvatarRucksack(callback: (Boolean, String?, String?, List<Gift>?) -> Unit) {
        // Only the frame_list inside the response reaches the caller; a null body or failure gives
        // a null list.
        api.getFrameList().deliver { success, code, msg, data -> callback(success, code, msg, data?.frame_list) }
    }

    fun requestPackageGifts(scene: String?, callback: (Boolean, String?, String?, GiftPackageResponse?) -> Unit) {
        api.getPackageList(scene).deliver(callback)
    }

    fun requestPiecePackage(scene: String?, callback: (Boolean, String?, String?, GiftPiecePackageResponse?) -> Unit) {
        api.getGiftPieceList(scene).deliver(callback)
    }

    /** The gifts of tab [scene] for target [sceneId], with the tab's image banner (picture, link). */
    fun requestGiftsByScene(
        scene: String?, sceneId: String?, sceneType: String?,
        callback: (Boolean, String?, String?, List<Gift>?, String?, String?) -> Unit,
    ) {
        // A null data object turns all three trailing values into null, not only the list.
        api.getGiftList(scene, sceneId, sceneType).deliver { success, code, msg, data ->
            callback(success, code, msg, data?.gift_list, data?.back_url, data?.forward)
        }
    }

    /** Composes [gift] from the member's pieces of it. */
    fun sendGift(gift: Gift?, callback: (Boolean, String?, String?, Gift?) -> Unit) {
        // A null gift or id sends a null id to the server rather than failing locally.
        api.composeGiftPiece(gift?.id?.toString()).deliver(callback)
    }

    /**
     * For example, an HTTP 500 with no body gives (false, "500", the status message, null), while
     * a body with isSuccess false passes its own code and error through.
     */
    private fun <T> Call<ResponseBaseBean<T?>?>.deliver(callback: (Boolean, String?, String?, T?) -> Unit) {
        enqueue(object : Callback<ResponseBaseBean<T?>?> {
            override fun onResponse(call: Call<ResponseBaseBean<T?>?>, response: Response<ResponseBaseBean<T?>?>) {
                val body = response.body()
                if (body == null) callback(false, response.code().toString(), response.message(), null)
                else callback(body.isSuccess, body.code.toString(), body.error, body.data)
            }

            override fun onFailure(call: Call<ResponseBaseBean<T?>?>, t: Throwable) = callback(false, null, t.message, null)
        })
    }

    /**
     * The same mapping as deliver, written out for the GiftSend envelope that the three send calls
     * share.
     */
    private class SendCallback(
        private val callback: (Boolean, String?, String?, GiftSend?) -> Unit,
    ) : Callback<ResponseBaseBean<GiftSend?>?> {
        override fun onResponse(call: Call<ResponseBaseBean<GiftSend?>?>, response: Response<ResponseBaseBean<GiftSend?>?>) {
            val body = response.body()
            if (body == null) {
                callback(false, response.code().toString(), response.message(), null)
            } else {
                callback(body.isSuccess, body.code.toString(), body.error, body.data)
            }
        }

        override fun onFailure(call: Call<ResponseBaseBean<GiftSend?>?>, t: Throwable) {
            callback(false, null, t.message, null)
        }
    }
}
