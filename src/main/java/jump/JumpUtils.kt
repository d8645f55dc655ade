/*
 * Turns jump requests into app navigation. jumpByKey trims the key and resolves it to a JumpEvent;
 * jump then sends each event either to a Router path or to a helper method. Keys that match no
 * constant go to jumpBySetting, which looks up a URL in the active app configuration. Failed jumps
 * show a toast asking the user to upgrade and return false. jumpBySetting and the cache branch of
 * chatOpenGift return true whatever their callbacks later do, so there true means only that the
 * request was handed on.
 */
package jump

import app.env.ToastUtils
import app.jump.JumpHelper
import app.session2.MemberSession
import app.util.isNullString
import dorbero.CacheReader
import com.cydanix.feature.config.bean.AppConfiguration
import cyvanex.ConfigManager
import conversation.ConversationGiftState
import logging.Logger2
import router.Router

/**
 * 跳转工具类
 */
object JumpUtils {
    private val LOG = Logger2.getLogger("feature:jh_jump")
    
    /**
     * 打开主Tab页面
     */
    fun openMainTab() {
        // Falls back to this main tab, with first index 3 and second index 0, when chatOpenGift
        // finds no recipient in the cache.
        Router.build("/main/main_tab")
            .withParam("first_tab_index", 3)
            .withParam("second_tab_index", 0)
            .navigate()
    }


    /**
     * 统一跳转处理
     *
     * @param event 跳转事件枚举
     * @param url H5 URL（可选，仅 H5 事件使用）
     * @param targetId 目标用户ID（可选，某些事件需要）
     * @param giftId 礼物ID（可选，跳转礼物面板时使用）
     * @param subPanel 跳转后要打开的二级面板（可选）
     * @return 是否处理成功
     */
    fun jump(event: JumpEvent, url: String?, targetId: String?, giftId: Int?, subPanel: String?): Boolean {
        LOG.i("JhJumpUtils", "jump event=${event.key}, targetId=$targetId, giftId=$giftId, subPanel=$subPanel")

        // The when covers every JumpEvent without an else, so a new constant needs a branch here;
        // the plain Router branches return true because navigate's outcome is not checked.
        return when (event) {
            // 进入房间并送礼
            JumpEvent.ENTER_ROOM_OPEN_GIFT -> {
                val router = Router.build("/cyrerex/jump/enter_room_open_gift")
                // Only a positive giftId is passed: null, 0 or -1 leave gift_id off, so the panel
                // opens with no gift preselected.
                if (giftId != null && giftId > 0) {
                    router.withParam("gift_id", giftId)
                }
                // 传递二级面板参数
                if (!subPanel.isNullString()) {
                    router.withParam("sub_panel", subPanel)
                }
                router.navigate()
                true
            }

            // 进入聊天并送礼
            JumpEvent.CHAT_OPEN_GIFT -> chatOpenGift(targetId, giftId, subPanel)

            // 进入房间并上麦
            JumpEvent.ENTER_ROOM_ON_MIC -> {
                Router.build("/cyrerex/jump/enter_room_on_mic").navigate()
                true
            }

            // 游戏大厅
            JumpEvent.GAME_HALL -> {
                Router.build("/game_hall/main_page")
                    .withParam("need_show_guide", false)
                    .navigate()
                true
            }

            // 打开CP喵喵
            JumpEvent.CP_CAT -> jumpToCpCat()

            // 进入钓鱼房间
            JumpEvent.ENTER_FISHING_ROOM -> {
                Router.build("/cyrerex/fishing/recommend").navigate()
                true
            }

            // 庭院对话框
            JumpEvent.GARDEN_DIALOG -> {
                Router.build("/cyrerex/garden/dialog")
                    .navigate()
                true
            }

            // 打开H5页面
            JumpEvent.H5 -> {
                // H5 is the only event that reads url; targetId, giftId and subPanel are ignored
                // here.
                jumpWeb(url)
            }
        }
    }
    
    /**
     * 根据 eventKey 跳转
     * 未知的 key 使用跳转配置处理
     *
     * @param eventKey 事件key字符串
     * @param url H5 URL（可选）
     * @param targetId 目标用户ID（可选）
     * @param giftId 礼物ID（可选）
     * @param subPanel 二级面板参数（可选）
     * @return 是否处理成功
     */
    fun jumpByKey(eventKey: String?, url: String? = null, targetId: String? = null, giftId: Int? = null, subPanel: String? = null): Boolean {
        if (eventKey.isNullString()) {
            return showUnsupported()
        }
        // The !! relies on the isNullString check above. Trimming lets " cp_cat " resolve to
        // CP_CAT, and the trimmed key is also the one looked up in the configuration.
        val normalizedKey = eventKey!!.trim()
        val event = JumpEvent.fromKey(normalizedKey)
        return if (event != null) {
            jump(event, url, targetId, giftId, subPanel)
        } else {
            // Configured keys receive only targetId; url, giftId and subPanel are dropped.
            jumpBySetting(normalizedKey, targetId)
        }
    }

    /**
     * 使用配置中的跳转设置进行跳转
     * 链接结合 targetId 处理后再跳转，失败时提示不支持
     */
    fun jumpBySetting(key: String, targetId: String?): Boolean {
        val configuration: AppConfiguration? = ConfigManager.getActiveConfig().get()
        // A null configuration, a missing jh_route_jump_setting map or an absent key all give a
        // null settingUrl, which leads to the toast below.
        val settingUrl = configuration?.jh_route_jump_setting?.get(key)
        LOG.i("JhJumpUtils", "setting jump key=$key, url=$settingUrl")
        if (settingUrl.isNullString()) {
            return showUnsupported()
        }
        // The completed URL arrives in the callback; if it is empty or JumpHelper rejects it, the
        // toast is shown, yet this method has already chosen to return true.
        JumpUrlCompleteUtils.completeUrl(settingUrl, targetId) { completedUrl ->
            if (completedUrl.isNullString() || !JumpHelper.handleUrl(completedUrl)) {
                showUnsupported()
            }
        }
        return true
    }

    /**
     * 处理聊天送礼：
     * 1. 先交给 ConversationGiftState 处理
     * 2. targetId 为空时使用当前用户 CP 的成员ID
     * 3. 仍缺失时从缓存读取，读取不到则打开主Tab
     */
    private fun chatOpenGift(
        targetId: String?,
        giftId: Int?,
        subPanel: String?
    ): Boolean {
        // ConversationGiftState gets the first chance; when it accepts the gift, none of the
        // fallbacks below run.
        if (ConversationGiftState.sendGift(targetId, giftId, subPanel)) {
            return true
        }
        var chatTargetId = targetId
        if (chatTargetId.isNullString()) {
            // Without an explicit target, the current member's CP becomes the recipient; a missing
            // member or CP leaves it null.
            chatTargetId = MemberSession.getStorage().currentMember()?.cp?.member?.id
        }
        if (!chatTargetId.isNullString()) {
            sendGift(chatTargetId, giftId, subPanel)
            return true
        }
        // 从缓存读取送礼对象ID
        CacheReader.read { cpMemberId ->
            if (cpMemberId.isNullString()) {
                openMainTab()
            } else {
                sendGift(cpMemberId, giftId, subPanel)
            }
        }
        return true
    }

    /**
     * 尝试打开CP喵喵页面
     * 需要当前用户与CP都存在才能打开，否则提示并停留
     */
    private fun jumpToCpCat(): Boolean {
        val profile = MemberSession.getStorage().currentMember()
        val memberId = profile.id
        // Both ids are required: target_id carries the current member's own id and peer_id carries
        // the CP's id.
        val cpMemberId = profile.cp?.member?.id
        if (memberId.isNullString() || cpMemberId.isNullString()) {
            ToastUtils.show("您还没有CP")
            return false
        }
        Router.build("/open/dialog/cp/cat")
            .withParam("target_id", memberId)
            .withParam("peer_id", cpMemberId)
            .navigate()
        return true
    }

    private fun jumpWeb(url: String?): Boolean {
        LOG.i("JhJumpUtils", "jumpWeb url=$url")
        // A missing url and a URL that JumpHelper rejects end the same way, with the toast and
        // false.
        if (url.isNullString()) return showUnsupported()
        val ok = JumpHelper.handleUrl(url)
        if (!ok) return showUnsupported()
        return true
    }

    private fun sendGift(
        memberId: String?,
        giftId: Int?,
        subPanel: String?
    ) {
        // member_id is always attached as given; gift_id and sub_panel follow the same rules as
        // the enter-room gift branch.
        val router = Router.build("/moment/send_gift")
            .withParam("member_id", memberId)
        if (giftId != null && giftId > 0) {
            router.withParam("gift_id", giftId)
        }
        if (!subPanel.isNullString()) {
            router.withParam("sub_panel", subPanel)
        }
        router.navigate()
    }

    /**
     * Returns false so callers can write return showUnsupported() and report failure in one step.
     */
    private fun showUnsupported(): Boolean {
        ToastUtils.show("功能暂不支持，请升级app")
        return false
    }

}
