package featureapi

import com.daltavia.core.common.api.ResponseBaseBean
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Relation slot and ring calls of the keepsake page. */
interface FeatureApi {
    /** Buys one more relation slot; [targetId] empty for one's own, else the other member's (paid by the caller). */
    @FormUrlEncoded
    @POST("/members/v1/intimacy_relation/expand_position")
    fun expandPosition(@Field("target_id") targetId: String?): Observable<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("member-asset/v1/ring_exchange")
    fun ringExchange(@Field("group_id") groupId: Int): Call<ResponseBaseBean<Any>>
}
