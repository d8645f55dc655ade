/*
 * Declares, for Retrofit, the HTTP endpoints for a room's fleet: reading its panel and list,
 * creating, departing, disbanding and switching mode. Each method returns an unexecuted Call of
 * ResponseBaseBean, so nothing is sent until the caller executes or enqueues it.
 */
package dranolor.fleet.api

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoomListWrapper
import com.cydanix.dranolor.dranolor_api.fleet.bean.FleetTaskInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FleetApi {

    /**
     * Retrofit leaves a null room_id out of the query string rather than sending an empty value.
     */
    @GET("/live/v1/rooms/motorcade/panel")
    fun getFleetPanel(@Query("room_id") room_id: Int?): Call<ResponseBaseBean<FleetTaskInfo>>

    /**
     * FormUrlEncoded is required for the Field parameters, and Retrofit omits any Field whose
     * value is null.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/motorcade/create")
    fun createFleet(@Field("room_id") room_id: Int?, @Field("id") id: Int?, @Field("mic_num") mic_num: Int, @Field("ope") ope: Int ): Call<ResponseBaseBean<DranoLorRoom>>

    @FormUrlEncoded
    @POST("/live/v1/rooms/motorcade/depart")
    fun departFleet(@Field("id") id: Int?): Call<ResponseBaseBean<Any>>

    /**
     * id is non-null here, so it is always sent, while room_id may be dropped.
     */
    @GET("/live/v1/rooms/motorcade/list")
    fun getFleetList(@Query("room_id") room_id: Int?, @Query("id") id: Int): Call<ResponseBaseBean<DranoLorRoomListWrapper>>

    /**
     * Posts to the same create path as createFleet, sending name, area and games instead of id and
     * mic_num.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/motorcade/create")
    fun createNamedFleet(@Field("room_id") room_id: Int?, @Field("name") name: String?, @Field("area") area: String?, @Field("games") games: String?, @Field("ope") ope: Int ): Call<ResponseBaseBean<DranoLorRoom>>

    /** Creates a team (fleet) from its id, name, avatar and description; type 1 = create. */
    @FormUrlEncoded
    @POST("/live/v1/rooms/motorcade/create")
    fun createTeam(@Field("team_id") team_id: Int?, @Field("team_name") team_name: String?, @Field("team_avatar") team_avatar: String?, @Field("team_desc") team_desc: String?, @Field("type") type: Int): Call<ResponseBaseBean<DranoLorRoom>>

    @FormUrlEncoded
    @POST("/live/v1/rooms/motorcade/disband")
    fun disbandFleet(@Field("id") id: Int?): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/rooms/motorcade/mode")
    fun setFleetMode(@Field("room_id") room_id: Int?, @Field("ope") ope: Int): Call<ResponseBaseBean<Any>>
}
