package app.gift.remote

import app.auth.HttpClientManager
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.view.panel.bean.GiftBannerResponse
import com.daltavia.business.gift.view.panel.bean.GiftFrameSendBean
import com.daltavia.business.gift.view.panel.bean.GiftSendBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The gift panel's server calls. Send results come back as (success, error code, message, the sent gift). */
object GiftRepository {
    private val api: GiftApi get() = HttpClientManager.create(GiftApi::class.java)

    fun loadBanners(scene: String?, callback: (Boolean, GiftBannerResponse?) -> Unit) {
        api.getGiftBanner(scene).enqueue(object : Callback<GiftBannerResponse?> {
            override fun onResponse(call: Call<GiftBannerResponse?>, response: Response<GiftBannerResponse?>) {
                callback(response.isSuccessful, response.body())
            }

            override fun onFailure(call: Call<GiftBannerResponse?>, t: Throwable) = callback(false, null)
        })
    }

    fun sendGift(send: GiftSendBean, callback: (Boolean, String?, String?, GiftSend?) -> Unit) {
        api.sendGifts(
            send.giftId, send.packageGiftId, send.count, send.targetSource, send.panelType,
            send.sceneId, send.boxCategory, send.targetId, send.costType, send.uuid,
        ).enqueue(SendCallback(callback))
    }

    fun sendGifts(send: GiftSendBean, callback: (Boolean, String?, String?, GiftSend?) -> Unit) {
        api.sendGiftsMulti(
            send.giftId, send.count, send.targetSource, send.panelType, send.sceneId,
            send.boxCategory, send.targetId, send.costType, send.uuid, send.memberIds,
        ).enqueue(SendCallback(callback))
    }

    fun sendGiftFrame(send: GiftFrameSendBean, callback: (Boolean, String?, String?, GiftSend?) -> Unit) {
        api.wearFrame(send.packageId, send.giftId).enqueue(SendCallback(callback))
    }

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
