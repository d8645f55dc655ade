package intimacy

import com.cydanix.feature.config.bean.JhIntimacyClient

/** A frozen close-friend relation thaws once its intimacy reaches the unfreeze threshold. */
object CloseFriendFreezeHelper {
    /** Intimacy still needed to unfreeze; zero or less means the condition is met. */
    fun calcNeedIntimacy(intimacyScore: Int?): Int = JhIntimacyClient().unfreeze_threshold - (intimacyScore ?: 0)
}
