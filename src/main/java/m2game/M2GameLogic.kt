package m2game

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/** The room games run as mesh games. */
object M2GameLogic {
    fun isGaming(room: DranoLorRoom?): Boolean = room?.isPlayingMeshGame() == true
}
