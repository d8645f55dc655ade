package com.cydanix.dranolor.dranolor_api.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.env.ToastUtils
import app.liveroom.LiveRoomTracker
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.LiveStringRes
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import logging.Logger2
import router.Router
import callback.ResultReceiver
import httpcall.RequestBuilder

class ChatListAdapter {

    private class InviteSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false  // 去掉下划线
            ds.clearShadowLayer()       // 去掉阴影
        }
    }

    private class ActionSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false  // 去掉下划线
            ds.clearShadowLayer()       // 去掉阴影
        }
    }

    /**
     * Shared by invite requests. Success and non-blank server errors each show a toast, and
     * request failures show the generic error tip.
     */
    private object InviteRequest : (RequestBuilder<String>) -> Unit {
        override fun invoke(request: RequestBuilder<String>) {
            request.onSuccess { _, _ ->
                ToastUtils.show("已邀请上麦")
            }
            request.onResult { _, result ->
                // 仅在服务端返回非空白错误信息时提示
                result?.error?.takeIf { it.isNotBlank() }?.let { ToastUtils.show(it) }
            }
            request.onError { _, _ ->
                ToastUtils.showRes(LiveStringRes.requestErrorTip)
            }
        }
    }

    private class SvgaDiceCallback(
        private val holder: RecyclerView.ViewHolder,
        private val adapter: ChatListAdapter, // 需要传入外部类引用
        private val bean: PublicLiveChatMsgBean,
    ) : SVGACallback {

        override fun onPause() {}
        /**
         * The holder must be a DiceHolder, since the unchecked cast throws otherwise. When the
         * dice animation ends, its view is hidden and the static result image from
         * getMessageType(bean) takes its place.
         */
        override fun onFinished() {
            (holder as DiceHolder).svgView.visibility = View.GONE
            (holder as DiceHolder).diceBackground.setImageResource(
                adapter.getMessageType(bean) // 调用外部类方法
            )
        }
        override fun onRepeat() {}
        override fun onStep(frame: Int, percentage: Double) {}
    }

    /**
     * A false result is dropped without calling the action.
     */
    private class RunIfTrue(private val action: () -> Unit) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            runIfTrue(p1)
        }

        private fun runIfTrue(p1: Boolean) {
            if (p1) action()
        }
    }

    private class SetFriendThen(
        private val bean: PublicLiveChatMsgBean,
        private val onDone: () -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            setFriendAndNotify()
        }

        /**
         * The bean is marked as a friend before onDone, so whatever onDone refreshes already sees
         * the new state.
         */
        private fun setFriendAndNotify() {
            bean.is_friend = true
            onDone()
        }
    }

    private class SetFollowThen(
        private val bean: PublicLiveChatMsgBean,
        private val onDone: () -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            setFollowAndNotify()
        }

        /**
         * followType 3 is written to both the bean and its member so that both copies agree before
         * onDone runs.
         */
        private fun setFollowAndNotify() {
            bean.followType = 3
            bean.member?.follow_type = 3
            onDone()
        }
    }


    /**
     * The result is discarded whatever its value.
     */
    private object EmptyResultHandler : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
        }

    }

    private object TrackAddSuccess : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            if (p1) {
                LiveRoomTracker.trackPopupClick("add_wanban_nan", "add_wanban_nan", "add_success")
            }
        }
    }

    private class BindPlaymateClick(private val bean: PublicLiveChatMsgBean?) :
        NoDoubleClickListener() {
        /**
         * The "add" click is tracked on every click. "add_success" is tracked only when navigate()
         * returns a ResultReceiver that later reports true.
         */
        override fun onNoDoubleClick(view: View) {
            Router.build("/bind/playmate/dialog")
                .withParam("target_member", bean?.target)
                .navigate()
                ?.let { result ->
                    (result as? ResultReceiver)?.setResultCallback(TrackAddSuccess)
                }
            LiveRoomTracker.trackPopupClick("add_wanban_nan", "add_wanban_nan", "add")
        }
    }

    private object EmptyFleetResultHandler : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
        }
    }

    private class AvatarClick(
        private val pet: Pet?,
        private val member: DranoLorMember?,
    ) : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View) {
            Logger2.i("ChatListAdapter", "loadAvatar::click::pet=$pet member=${member?.id}")
            // A non-null pet without a pet_id still falls through to the member page. In the pet
            // branch, the lower-sorted parent id goes in as target_id and the higher one as
            // member_id.
            if (pet?.pet_id != null) {
                // 有宠物时打开 CP 空间弹窗，否则进入成员资料页
                Router.build("/open/dialog/cp/space")
                    .withParam("target_id", pet?.min_parent_user?.base?.id)
                    .withParam("member_id", pet?.max_parent_user?.base?.id)
                    .withParam("intimacy_relation", 1)
                    .navigate()
            } else {
                Router.build("/member/info")
                    .withParam("id", member?.id)
                    .navigate()
            }
        }
    }

    private class MemberInfoClick(private val member: DranoLorMember?) : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View) {
            Router.build("/member/info")
                .withParam("id", member?.id)
                .navigate()
        }
    }

}
