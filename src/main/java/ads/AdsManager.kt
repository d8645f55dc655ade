package ads

import adapi.AdApi
import app.auth.HttpClientManager
import com.cydanix.ads.bean.AdsBean
import httpcall.request

object AdsManager {
    /** Loads the ads of every placement; [cb] runs only with a loaded bean, failures are dropped. */
    fun fetchAds(cb: (AdsBean) -> Unit) {
        HttpClientManager.create(AdApi::class.java).cachedAd().request {
            onSuccess { _, bean -> bean?.let(cb) }
            onResultError { _, _ -> }
            onThrowable { _, _ -> }
        }
    }
}
