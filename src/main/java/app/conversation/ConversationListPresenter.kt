package app.conversation

import badge.BadgeManager
import app.res.values.AppServices
import com.cydanix.msg.msg_common.bean.ExtConversationList
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.CpGiftPopupInfoResult
import com.daltavia.core.common.api.ResponseBaseBean
import logging.Logger2
import task.TaskRunner
import prefs.PrefsHolder
import strings.StringUtils
import httpcall.RequestBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class ConversationListPresenter {

    class DelayedInvokeTask(private val callback: (Boolean, Any?) -> Unit, private val value: Any?) : () -> Unit {
        override fun invoke() {
            // The delay is left at its default value
            TaskRunner.runDelayed {
                // The callback always receives true together with the stored value.
                callback(true, value)
            }
        }
    }

    class RefreshFamilyPreviewCallback(private val from: String?, private val bean: ConversationBean?, private val presenter: app.conversation.ConversationListPresenter) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            onPreviewRefreshed(p1)
        }

        fun onPreviewRefreshed(updated: Boolean) {
            Logger2.log("FamilyReadDiag", "presenter refreshFamilyAtPreview callback updated=" + updated + " from=" + this.from + " unread=" + this.bean?.getUnreadCount() + " member_read_at=" + this.bean?.getMember_read_at())
            // When nothing was updated there is no reload. A reload is posted to mainHandler
            // because the list is handed to the view.
            if (updated) {
                this.presenter.mainHandler.post { reloadConversationList(presenter) }
            }
        }

        private fun reloadConversationList(presenter: ConversationListPresenter) {
            presenter.view.loadConversationList(presenter.conversations, presenter.hallType1Family, presenter.hallType2Family, from)
        }
    }

    class ExtConversationListCallback(private val callback: (ExtConversationList?) -> Unit) : Callback<ResponseBaseBean<ExtConversationList>> {
        override fun onFailure(call: Call<ResponseBaseBean<ExtConversationList>>, t: Throwable) {
            callback(null)
        }

        override fun onResponse(call: Call<ResponseBaseBean<ExtConversationList>>, response: Response<ResponseBaseBean<ExtConversationList>>) {
            val bean = response.body()
            // A null body and a failed call both reach the callback as null, so the caller cannot
            // tell them apart.
            callback(bean?.data)
        }
    }

    class PatchFamilyNicknamesFromDb(private val nicknames: List<Pair<String, String?>>, private val presenter: app.conversation.ConversationListPresenter) : (AppDatabase) -> Any {
        override operator fun invoke(db: AppDatabase): Any {
            val nickByConvId = HashMap<String?, String?>()
            for ((first, second) in nicknames) {
                val entityId = second
                // Pairs whose second value is null or empty are skipped. A later pair with the
                // same first value replaces an earlier one.
                if (entityId != null && !StringUtils.isEmpty(entityId)) {
                    val m = db.memberDao().getMember(entityId)
                    val nick = m?.nick_name
                    // A missing or empty nick_name never overwrites the name already shown.
                    val hasNick = !(nick == null || StringUtils.isEmpty(nick))
                    if (hasNick) {
                        nickByConvId[first] = nick
                    }
                }
            }
            // The lookups run on whatever thread calls invoke. Changes to presenter.conversations
            // are posted to mainHandler, the thread that also hands that list to the view. The
            // returned value is the post call's result.
            return presenter.mainHandler.post {
                patchNicknames(presenter, nickByConvId)
            }
        }

        private fun patchNicknames(presenter: app.conversation.ConversationListPresenter, nickByConvId: HashMap<String?, String?>) {
            for (item in presenter.conversations) {
                // Only items of type "FamilyEntranceType" that BadgeManager.isFamilyEntrance
                // rejects are patched. Items with no nickname found keep their current name.
                if (item.conversation_type == "FamilyEntranceType" && !BadgeManager.isFamilyEntrance(item)) {
                    val nick = nickByConvId[item.id] ?: continue
                    item.user?.nick_name = nick
                }
            }
            AppServices.LogFactory.logger().i(presenter.TAG, "patchFamilyEntranceNicknameFromDb size=${nickByConvId.size}")
            presenter.invokeLoadConversations("family_title")
        }
    }

    class IdInListFilter(private val ids: List<String>) : (ConversationBean) -> Boolean {
        override fun invoke(p1: ConversationBean): Boolean {
            return ids.contains(p1.id)
        }
    }

    object MessageBoxFilter : (ConversationBean) -> Boolean {
        override fun invoke(p1: ConversationBean): Boolean {
            return p1.conversation_type == "LOCAL_CONVERSATION_TYPE_MESSAGE_BOX"
        }
    }

    object MessageBoxTypeFilter : (ConversationBean) -> Boolean {
        override fun invoke(p1: ConversationBean): Boolean {
            return p1.conversation_type == "LOCAL_CONVERSATION_TYPE_MESSAGE_BOX"
        }
    }

    class RemoveConversationsCallback(private val list: List<String>, private val presenter: app.conversation.ConversationListPresenter) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            removeConversations(p1)
        }

        /**
         * The success flag is ignored, so deletion always runs. The local list is trimmed before
         * the view is told to refresh.
         */
        private fun removeConversations(success: Boolean) {
            BadgeManager.deleteConversations(list) {
                presenter.removeConversations(list)
                presenter.mainHandler.post {
                    presenter.view.notifyConversationList()
                }
            }
        }
    }

    class UnmatchConversationCallback(private val bean: ConversationBean?, private val presenter: app.conversation.ConversationListPresenter, private val position: Int) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            unmatch(p1)
        }

        private fun unmatch(success: Boolean) {
            // A null bean passes a null id to both deleteConversation and removeConversation.
            BadgeManager.deleteConversation(bean?.getId()) {
                presenter.removeConversation(bean?.getId())
                presenter.mainHandler.post {
                    presenter.view.unMatchConversation(position)
                }
            }
        }
    }

    class CpGiftPopupRequest(private val callback: (CpGiftPopupInfoResult) -> Unit) : (RequestBuilder<CpGiftPopupInfoResult>) -> Unit {
        override fun invoke(p1: RequestBuilder<CpGiftPopupInfoResult>) {
            p1.onSuccess(CpGiftPopupCallback(callback))
        }

        class CpGiftPopupCallback(private val callback: (CpGiftPopupInfoResult) -> Unit) : (Call<ResponseBaseBean<CpGiftPopupInfoResult>>, CpGiftPopupInfoResult?) -> Unit {
            override fun invoke(p1: Call<ResponseBaseBean<CpGiftPopupInfoResult>>, p2: CpGiftPopupInfoResult?) {
                handleResult(p1, p2)
            }

            private fun handleResult(call: Call<ResponseBaseBean<CpGiftPopupInfoResult>>, result: CpGiftPopupInfoResult?) {
                // A null result or one outside the strategy still sets "cp_gift_popup_checked",
                // but the callback is not run. When in_strategy is true and should_popup is false,
                // the flag stays unset.
                if (result == null || !result.in_strategy) {
                    PrefsHolder.getInstance().put("cp_gift_popup_checked", true)
                    return
                }
                var shouldPopup = false
                if (result.should_popup) {
                    // The flag is written before the callback runs, so it is set even if the
                    // callback throws.
                    PrefsHolder.getInstance().put("cp_gift_popup_checked", true)
                    shouldPopup = true
                }
                if (shouldPopup) {
                    callback(result)
                }
            }
        }
    }
}
