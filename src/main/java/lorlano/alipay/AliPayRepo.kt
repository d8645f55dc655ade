/*
 * Fetches the Alipay activity for a product and hands it back through a callback. loadActivity
 * builds a PayApi request that carries device and mobile identifiers. It passes the response body
 * to cb on success, or null on an error or failure, and logs each outcome.
 */
package lorlano.alipay

import com.daltavia.core.pay.bean.AliPayActivityBean
import deviceinfo.deviceIdType
import deviceinfo.getBlindMobile
import deviceinfo.getConfusedMobileList
import deviceinfo.getDeviceId
import httpcall.request
import apiservice.ApiService
import fogf.logger

internal class AliPayRepo {
    private val tag = "AliPayRepo"
    internal fun loadActivity(productId: String, cb: (AliPayActivityBean?) -> Unit) {
        // This is read once so the same value feeds both blind_mobile and the list derived from
        // it.
        val mobile = getBlindMobile()
        val api = ApiService.getService(PayApi::class.java)
            .getAliActivity(
                id = productId,
                deviceIdType = deviceIdType,
                deviceId = getDeviceId(),
                blindMobile = mobile,
                confusedMobileList = getConfusedMobileList(mobile)
            )
        // If getService yields no call, nothing is sent and cb is never invoked, so the caller
        // gets no answer.
        api?.request {
            onResponse { _, t ->
                logger.i(tag, "getAliPayActivityInfo:: onResponse:: data=$t")
                cb(t)
            }
            onError { _, error ->
                logger.e(tag, "getAliPayActivityInfo:: onError:: code=${error?.code}, error=${error?.error}")
                cb(null)
            }
            onFailure { _, t ->
                logger.e(tag, "getAliPayActivityInfo:: onFailure:: error=${t?.message}")
                cb(null)
            }
        }
    }
}
