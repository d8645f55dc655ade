package conversation

import app.auth.HttpClientManager
import com.cydanix.core.common.data.member.JhGrowthTaskCardResult
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import kit.KitHelper
import kotlinx.coroutines.CoroutineScope
import network.service.ChatMemberApi

class HintCardInfoLambda(
    private val targetId: String,
    private val callback: (HintCardApiResult?, ShituTaskDetailBean?, JhGrowthTaskCardResult?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val api = HttpClientManager.create(ChatMemberApi::class.java)
        // Not wrapped in runCatching: if this request throws, the callback is never invoked.
        val promote = api.getPublicPromote(targetId)
        // A failed growth-card request becomes null instead of aborting the other lookups.
        val growthCard = runCatching {
            HttpClientManager.create(ChatMemberApi::class.java).getGrowthTaskCard(targetId)
        }.getOrNull()
        var shituTasks: ShituTaskDetailBean? = null
        // Student tasks are only loaded when a mentor entry with a non-zero student id exists.
        if (promote?.mentor != null && promote.mentor?.student_id != 0) {
            val memberApi = HttpClientManager.create(ChatMemberApi::class.java)
            val appKey = KitHelper.buildKey((promote.mentor?.student_id ?: 0).toString(), KitHelper.KeyType.MEMBER)
            // Not wrapped either; a failure here also skips the callback.
            shituTasks = memberApi.getStudentTasks(appKey)
        }
        // Invoked once with whatever loaded; any of the three arguments may be null.
        callback(promote, shituTasks, growthCard)
    }
}
