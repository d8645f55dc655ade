/*
 * Shows a quit-family request card on the other party's side: title, body text, and either
 * accept/reject buttons or a final status label, chosen by the card's status string. Button taps
 * go through NoDoubleClickListener to the ActionListener set by setListener, which receives the
 * same QuitFamilyCard that was bound. The click handlers read the listener field when tapped, so
 * setListener may be called before or after bind.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderQuitFamilyLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.cydanix.msg.msg_common.msg.bean.QuitFamilyCard
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 当前用户申请退出家族 对方的view
 */
class QuitFamilyHolderLeft(private var view: View) : BaseMsgViewHolder(view) {

    private var binding: MsgItemHolderQuitFamilyLeftBinding? = MsgItemHolderQuitFamilyLeftBinding.bind(itemView)

    private var listener: ActionListener? = null

    @SuppressLint("SetTextI18n")
    fun bind(msg: MsgBeanImpl?, user: ConversationBean?, isDarkTheme: Boolean = false) {
        val member = user?.user
        val quitFamilyMsg = msg?.quitFamilyMsg
        binding?.tvTitle?.text = quitFamilyMsg?.title
        binding?.tvContent?.text =  quitFamilyMsg?.view
        // Status "3" and "4" are final: the buttons are hidden and tvStatus shows the agreed or
        // refused text. Any other value, including null, shows the buttons again, which resets a
        // reused holder that last showed a finished card.
        when (quitFamilyMsg?.status) {
            "3"->{
                binding?.btnAgree?.visibility = View.GONE
                binding?.btnRefuse?.visibility = View.GONE
                binding?.tvStatus?.visibility = View.VISIBLE
                binding?.tvStatus?.text = "已同意"
            }
            "4"->{
                binding?.btnAgree?.visibility = View.GONE
                binding?.btnRefuse?.visibility = View.GONE
                binding?.tvStatus?.visibility = View.VISIBLE
                binding?.tvStatus?.text = "已拒绝"

            }
            else->{
                binding?.btnAgree?.visibility = View.VISIBLE
                binding?.btnRefuse?.visibility = View.VISIBLE
                binding?.tvStatus?.visibility = View.GONE
            }
        }

        // Handlers are replaced on every bind, so a tap reports the card of the current message
        // and not one from an earlier binding.
        binding?.btnAgree?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAccept(quitFamilyMsg)
            }
        })
        binding?.btnRefuse?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onReject(quitFamilyMsg)
            }
        })

    }

    fun setListener(listener: ActionListener?) {
        this.listener = listener
    }

    interface ActionListener {
        fun onAccept(card: QuitFamilyCard?)
        fun onReject(card: QuitFamilyCard?)
    }
}
