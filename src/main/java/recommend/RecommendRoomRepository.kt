package recommend

import com.quararo.game.game_redpackage.bean.RecommendRoomInfo
import game.redpackage.api.GameRedPackageApi

/** The garden's recommended live room, asked for with the caller's source tag. */
class RecommendRoomRepository private constructor() {

    /** The recommended room for [from], or null when the server recommends none. */
    suspend fun fetchRecommendRoom(from: String): RecommendRoomInfo.Item? =
        GameRedPackageApi.create().requestRecommendLiveRoom(from)

    companion object {
        private val shared by lazy { RecommendRoomRepository() }

        @JvmStatic
        fun getInstance(): RecommendRoomRepository = shared
    }
}
