/*
 * Declares two form-encoded Retrofit calls for room PK matching: one room requests a match, and
 * another responds to it; leading slashes make both paths resolve from the host root.
 */
package app.dranolor.api

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * CP房PK API
 */
interface RoomPkApi {

    @FormUrlEncoded
    @POST("/v1/room/cp_pk/match_request")
    fun requestMatch(
        @Field("type") type: Int,
        @Field("room_id") room_id: String,
    ): Call<ResponseBaseBean<Any>>

    /**
     * req_room_id and req_uid identify the requesting side, and response carries the answer.
     */
    @FormUrlEncoded
    @POST("/v1/room/cp_pk/respond_to_match")
    fun respondToMatch(
        @Field("type") type: Int,
        @Field("req_room_id") room_id: String,
        @Field("response") response: Int,
        @Field("req_uid") reqUid: Long,
    ): Call<ResponseBaseBean<Any>>
}
