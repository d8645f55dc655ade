package game.engine.api

import com.quararo.game.game_engine_zego.bean.ZegoGameTokenBean
import com.daltavia.core.common.api.ResponseBaseBean
import hzflvzls.aacurnyljqslusg_2
import hzvwoyemc.aam_2
import hzvwoyemc.abxdnpuwtctvr_2

/**
 * Both calls take no arguments; results come back wrapped in ResponseBaseBean.
 */
interface ZegoGameApi {

    @abxdnpuwtctvr_2("/v1/game/zego/token")
    fun getZegoToken():aacurnyljqslusg_2<ResponseBaseBean<ZegoGameTokenBean>>

    /**
     * 获取用户实名认证等信息
     */
    @aam_2("/live/v1/rooms/real_auth_info")
    fun getRealAuthInfo(): aacurnyljqslusg_2<ResponseBaseBean<Any>>

}
