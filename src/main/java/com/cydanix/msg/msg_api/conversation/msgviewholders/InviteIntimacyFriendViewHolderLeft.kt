/*
 * Shows the relation icon on a left-side (received) intimacy-friend invite. Tapping the icon asks
 * the server for the invitation's current state, and the reply is handled on the main thread.
 * relation_type selects both the icon and the relation name that is passed to the observer.
 * record_id is the query key and is also forwarded when the observer navigates. The nested
 * observer maps state 1 to a toast naming the relation, state 2 to a fixed toast, and state 0 to
 * the apply screen; any other code does nothing.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import network.service.ChatMemberApi
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteIntimacyFriendLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.api.ResponseBaseBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.auth.HttpClientManager
import res.R
import router.Router
import app.env.ToastUtils

class InviteIntimacyFriendViewHolderLeft(view: View) : BaseMsgViewHolder(view) {
    var rootView: View = view

    var binding: MsgItemHolderInviteIntimacyFriendLeftBinding?

    init {
        binding = MsgItemHolderInviteIntimacyFriendLeftBinding.bind(itemView)
    }

    fun bindRelationIcon(message: MsgBeanImpl?) {
        val msg = message?.inviteIntimacyFriendMsg
        // 1: CP, 2: close friend, 3: buddy, 4: confidant
        val icon = when (msg?.relation_type) {
            1 -> R.mipmap.ic_intimacy_cp
            2 -> R.mipmap.ic_intimacy_close_friend
            3 -> R.mipmap.ic_intimacy_buddy
            4 -> R.mipmap.ic_intimacy_confidant
            else -> 0
        }
        binding?.iconView?.setImageResource(icon)
        // Each bindRelationIcon call replaces the click listener, so a tap always uses the message
        // bound last.
        binding?.iconView?.setOnClickListener {
            // An unknown type yields an empty name, so a state-1 toast would then show no relation
            // name.
            val relationTypeName = when (message?.inviteIntimacyFriendMsg?.relation_type) {
                1 -> "CP"
                2 -> "密友"
                3 -> "铁铁"
                4 -> "知己"
                else -> ""
            }
            sendInviteResponse(message?.inviteIntimacyFriendMsg?.record_id, relationTypeName)
        }
    }

    fun sendInviteResponse(recordId: Int?, intimacyType: String) {
        // A new API service is created per tap, and results are observed on the main thread so
        // toasts and navigation run on the UI thread.
        HttpClientManager.create(ChatMemberApi::class.java)
            .getIntimacyInvitationState(recordId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LeftInviteResponseObserver(recordId, intimacyType))
    }

    /**
     * Because the class is nested rather than inner, it keeps no reference to the view holder. It
     * carries recordId only for the state-0 navigation.
     */
    class LeftInviteResponseObserver(val recordId: Int?, val relationTypeName: String) :
        Observer<ResponseBaseBean<Int>> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(result: ResponseBaseBean<Int>) {
            // When isSuccess is false, the server's error text is shown instead of any state
            // handling.
            if (result.isSuccess) {
                when (result.data) {
                    1 -> {
                        ToastUtils.showToast("你们已成为$relationTypeName")
                    }
                    2 -> {
                        ToastUtils.showToast("已忽略")
                    }
                    0 -> {
                        // State 0 opens the apply screen for this record with is_jump_receive set
                        // to true.
                        Router.build("/moment/ui/fragment/apply")
                            .withParam("jump_id", recordId)
                            .withParam("is_jump_receive", true)
                            .navigate()
                    }
                }
            } else {
                ToastUtils.showToast(result.error)
            }
        }

        /**
         * Any stream failure shows one fixed network-error toast; onSubscribe and onComplete do
         * nothing.
         */
        override fun onError(e: Throwable) {
            ToastUtils.showToast("网络错误")
        }

        override fun onComplete() {}
    }
}
