/*
 * Adapts MemberLoader's string callback into a typed Member callback.
 */
package app.member

import app.kit.JsonUtils
import task.TaskRunner
import com.cydanix.core.common.data.member.Member

/**
 * 会员信息加载
 */
fun MemberLoader.loadMember(callback: (Member?) -> Unit) {
    loadMember { json ->
        TaskRunner.post {
            // A null JSON string gives a null Member, and the callback then runs in a later
            // delayed post.
            val member = json?.let { JsonUtils.fromJson(it, Member::class.java) }
            TaskRunner.postDelayed {
                callback(member)
            }
        }
    }
}
