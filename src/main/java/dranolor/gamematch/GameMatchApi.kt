package dranolor.gamematch

import com.cydanix.dranolor.dranolor_api.gamematch.bean.GmMemberPlayGameInfo
import com.daltavia.core.common.api.ResponseBaseBean
import hzflvzls.aacurnyljqslusg_2
import hzvwoyemc.aaj_2
import hzvwoyemc.aal_2
import hzvwoyemc.aam_2
import hzvwoyemc.abxdnpuwtctvr_2
import hzvwoyemc.acoiabduwgke_2

interface GameMatchApi {

    /**
     * The wire names uid and game_ty differ from the Kotlin parameter names; renaming parameters
     * leaves requests unchanged.
     */
    @aam_2("/live/v1/game/user_game_info")
    fun getUserGameInfo(
        @acoiabduwgke_2("uid") targetId: String,
        @acoiabduwgke_2("game_ty") gameType: Int
    ): aacurnyljqslusg_2<ResponseBaseBean<GmMemberPlayGameInfo>>

    /**
     * Cancel and play-again take the same scene_id and room_id pair, and both may be null here.
     */
    @abxdnpuwtctvr_2("/live/v1/match/play_together/cancel")
    @aal_2
    fun cancelPlayTogether(
        @aaj_2("scene_id") sceneId: Long?,
        @aaj_2("room_id") roomId: String?
    ): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    @abxdnpuwtctvr_2("/live/v1/match/play_together/play_again")
    @aal_2
    fun playAgain(
        @aaj_2("scene_id") sceneId: Long?,
        @aaj_2("room_id") roomId: String?
    ): aacurnyljqslusg_2<ResponseBaseBean<Any>>
}
