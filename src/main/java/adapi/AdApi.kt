package adapi

import com.cydanix.ads.bean.AdsBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The app's ad placements (open screen, chat page, live page, party page, family square). */
interface AdApi {
    /** The ads of every placement. */
    @GET("/ads/v1/ads")
    fun cachedAd(): Call<ResponseBaseBean<AdsBean>>

    /** The ads of one placement [type]. */
    @GET("/ads/v1/ads")
    fun adOfType(@Query("type") type: Int): Call<ResponseBaseBean<AdsBean>>
}
