/*
 * Retrofit interface for one form-encoded POST that carries an event's scene, action and JSON
 * event data; it returns an unstarted Call that the caller must enqueue.
 */
package app.analytics.behavior

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import okhttp3.ResponseBody

/**
 * 行为上报 API
 */
interface BehaviorApi {

    @POST("/v1/room_intimate/report/behavior_event")
    @FormUrlEncoded
    fun reportBehaviorEvent(
        @Field("scene") scene: String?,
        @Field("action") action: String?,
        @Field("event_data") eventData: String?
    ): Call<ResponseBody>
}
