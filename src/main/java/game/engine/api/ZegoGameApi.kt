/*
 * Each Retrofit method returns an unexecuted Call, which the caller must execute or enqueue; the
 * token response is typed, the auth-info payload is Any.
 */
package game.engine.api

import com.quararo.game.game_engine_zego.bean.ZegoGameTokenBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

interface ZegoGameApi {

    @POST("/v1/game/zego/token")
    fun getZegoToken():Call<ResponseBaseBean<ZegoGameTokenBean>>

    /**
     * 获取用户实名认证等信息
     */
    @GET("/live/v1/rooms/real_auth_info")
    fun getRealAuthInfo(): Call<ResponseBaseBean<Any>>

}
