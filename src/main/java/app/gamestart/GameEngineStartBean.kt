package app.gamestart

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.member.Member

/**
 * Data class to hold game start configuration
 */
data class GameEngineStartBean(
    var gameId : String?,
    var roomId : String?,
    var member : Member?,
    var fragment : Fragment?,
    var gameContainer : ViewGroup?,
)
