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
        // A failed promote request becomes null; the callback is still invoked.
        val promote = runCatching { api.getPublicPromote(targetId) }.getOrNull()
        // A failed growth-card request becomes null instead of aborting the other lookups.
        val growthCard = runCatching {
            HttpClientManager.create(ChatMemberApi::class.java).getGrowthTaskCard(targetId)
        }.getOrNull()
        var shituTasks: ShituTaskDetailBean? = null
        // Student tasks are only loaded when a mentor entry with a non-zero student id exists.
        if (promote?.mentor != null && promote.mentor?.student_id != 0) {
            val memberApi = HttpClientManager.create(ChatMemberApi::class.java)
            val appKey = KitHelper.buildKey((promote.mentor?.student_id ?: 0).toString(), KitHelper.KeyType.MEMBER)
            // A failed student-task request leaves the tasks null.
            shituTasks = runCatching { memberApi.getStudentTasks(appKey) }.getOrNull()
        }
        // Invoked once with whatever loaded; any of the three arguments may be null.
        callback(promote, shituTasks, growthCard)
    }
}
