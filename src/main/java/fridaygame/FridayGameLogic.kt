package fridaygame

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/** The room games run through a game SDK (Sud, Zego or TT). */
object FridayGameLogic {
    fun isGaming(room: DranoLorRoom?): Boolean = room?.isPlayingGame() == true
}
