/*
 * Bridges add-playmate requests from the Cocos garden to native code: a JSON request opens a bind
 * dialog through the router, and on a successful bind the caller gets the id, which
 * buildAddPlaymateEvent can wrap into the result event sent back to Cocos.
 */
package app.garden

import playmate.PlaymateDialog
import com.cydanix.core.common.data.member.Member
import logging.Logger2
import org.json.JSONObject
import router.Router
import task.TaskRunner

object GardenPlaymateBridge {

    /**
     * 构造发送给 Cocos 的“添加玩伴结果”事件 JSON 字符串。
     */
    fun buildAddPlaymateEvent(playmateId: String): String {
        val json = JSONObject()
        json.put("event", "MyGarden_Native2Cocos_AddPlaymateResult")
        json.put("id", playmateId)
        return json.toString()
    }

    /**
     * 处理 Cocos → Native 的“添加玩伴”请求：
     * - 解析 id/头像
     * - 打开 /bind/playmate/dialog 弹窗
     * - 绑定成功时，以 id 调用 onApplied 回调
     */
    fun handleCocosAddPlaymate(
        data: JSONObject,
        onApplied: (String) -> Unit
    ) {
        val rawId = data.optString("id")
        // Trimming means an id made only of spaces is treated as empty and the request is dropped.
        val id = rawId.trim()
        val avatar = data.optString("avatar", "")
        if (id.isEmpty()) {
            Logger2.w("AcmeGardenAddPlaymate", "handleCocosAddPlaymate: empty id, skip")
            return
        }
        TaskRunner.post {
            Logger2.i("AcmeGardenAddPlaymate", "handleCocosAddPlaymate id=$id avatar=$avatar")
        }

        val member = Member().apply {
            this.id = id
            member_id = id
            // With no avatar sent, both avatar fields are left untouched so the Member keeps its
            // own values.
            if (avatar.isNotEmpty()) {
                this.avatar = avatar
                avatar_url = avatar
            }
        }

        val bindRouter = Router.build("/bind/playmate/dialog")
            .withParam("target_member", member)
        // If the target is not a PlaymateDialog, no callback is set and onApplied never fires.
        val target = bindRouter.navigate()
        (target as? PlaymateDialog)?.setCallback { success ->
            TaskRunner.post {
                Logger2.i("AcmeGardenAddPlaymate", "bind/playmate/dialog result success=$success id=$id")
            }
            // A failed bind is only logged; onApplied runs only on success.
            if (success) {
                onApplied(id)
            }
        }
    }
}
