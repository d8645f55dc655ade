package app.analytics.behavior

import app.call.ApiCall
import app.net.http.Field
import app.net.http.FormEncoded
import app.net.http.POST
import okhttp3.ResponseBody

/**
 * 行为上报 API
 */
interface BehaviorApi {

    /**
     * Form-encoded fields; event_data carries the whole event DTO serialized as a JSON string.
     */
    @POST("/v1/room_intimate/report/behavior_event")
    @FormEncoded
    fun reportBehaviorEvent(
        @Field("scene") scene: String?,
        @Field("action") action: String?,
        @Field("event_data") eventData: String?
    ): ApiCall<ResponseBody>
}
