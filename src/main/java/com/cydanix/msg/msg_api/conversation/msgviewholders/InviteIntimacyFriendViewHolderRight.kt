/*
 * Shows the relation icon on a right-side (sent) intimacy-friend invite. Tapping the icon queries
 * the invitation's state through the same API call as the left-side holder. relation_type sets the
 * icon and the relation name. Unlike the left side, the reply never navigates: state 1 shows a
 * toast naming the relation, states 2 and 0 show fixed toasts, and other codes do nothing. The
 * record id is used only as the query key.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import network.service.ChatMemberApi
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteIntimacyFriendRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.api.ResponseBaseBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.auth.HttpClientManager
import res.R
import app.env.ToastUtils

class InviteIntimacyFriendViewHolderRight(view: View) : BaseMsgViewHolder(view) {
    var rootView: View = view

    var binding: MsgItemHolderInviteIntimacyFriendRightBinding?

    init {
        binding = MsgItemHolderInviteIntimacyFriendRightBinding.bind(itemView)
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
        // Each bind replaces the listener, so a tap acts on the message bound last.
        binding?.iconView?.setOnClickListener {
            // relation_type is read again at tap time; an unknown value gives an empty name in the
            // state-1 toast.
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
        // The reply is delivered on the main thread because the observer shows toasts.
        HttpClientManager.create(ChatMemberApi::class.java)
            .getIntimacyInvitationState(recordId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RightInviteResponseObserver(intimacyType))
    }

    /**
     * The class is nested and holds only the relation name, so it keeps no reference to the view
     * holder.
     */
    class RightInviteResponseObserver(val relationTypeName: String) :
        Observer<ResponseBaseBean<Int>> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(result: ResponseBaseBean<Int>) {
            // A failed result shows the server's error text and skips the state checks.
            if (result.isSuccess) {
                when (result.data) {
                    1 -> {
                        ToastUtils.showToast("你们已成为$relationTypeName")
                    }
                    2 -> {
                        ToastUtils.showToast("对方未同意")
                    }
                    0 -> {
                        ToastUtils.showToast("对方暂未同意")
                    }
                }
            } else {
                ToastUtils.showToast(result.error)
            }
        }

        /**
         * Any stream failure shows one fixed network-error toast.
         */
        override fun onError(e: Throwable) {
            ToastUtils.showToast("网络错误")
        }

        override fun onComplete() {}
    }
}
