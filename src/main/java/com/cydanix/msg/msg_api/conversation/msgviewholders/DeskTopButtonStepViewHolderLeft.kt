/*
 * Renders the left-side steps of a desktop button guide in a chat row. bindStepMessage hides the
 * button and icon, fills in the message text, then picks by msgType which label, icon and click
 * handler to show. Each click is passed to the listener field as a step number, so the listener
 * has to be set from outside before clicks have any effect.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderDeskTopButtonStepLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class DeskTopButtonStepViewHolderLeft(view: View) : BaseMsgViewHolder(view) {

    var binding: MsgItemHolderDeskTopButtonStepLeftBinding? = null
    var rootView: View? = null
    var listener: OnStepListener? = null

    init {
        rootView = view
        binding = MsgItemHolderDeskTopButtonStepLeftBinding.bind(itemView)

    }

    private fun onStep1Click(view: View?) {
       listener?.onStepSelected(1)
    }

    private fun onStep3Click(view: View?) {
        listener?.onStepSelected(3)
    }

    private fun onStep4Click(view: View?) {
        listener?.onStepSelected(4)
    }

    fun bindStepMessage(data: MsgBeanImpl?) {
        binding?.apply {
            stepLayout.visibility = View.VISIBLE
            // Button and icon start hidden on every bind so a reused row does not show controls
            // from another step; stepText is not reset here, only in the matched branches.
            stepButton.visibility = View.GONE
            stepIcon.visibility = View.GONE

            // Null or empty content leaves contentText as it was, which on a reused row is the
            // previous message's text.
            if (!TextUtils.isEmpty(data?.text?.content)) {
                contentText.text = data?.text?.content
            }

            // Only Step1, Step3 and Step4 get a button, and only Step4 also shows the icon; any
            // other or null msgType shows just the text with button and icon hidden.
            when (data?.msgType) {
                "DeskTopButtonStep1" -> {
                    stepButton.visibility = View.VISIBLE
                    stepText.visibility = View.VISIBLE
                    stepText.text = "把密友放在桌面"
                    // Setting a new click listener replaces the old one on each bind, so a
                    // recycled button reports only the current step.
                    stepButton.setOnClickListener {
                        onStep1Click(it)
                    }
                }

                "DeskTopButtonStep3" -> {
                    stepButton.visibility = View.VISIBLE
                    stepText.visibility = View.VISIBLE
                    stepText.text = "邀请密友一起贴贴"
                    stepButton.setOnClickListener {
                        onStep3Click(it)
                    }
                }

                "DeskTopButtonStep4" -> {
                    stepButton.visibility = View.VISIBLE
                    stepText.visibility = View.VISIBLE
                    stepIcon.visibility = View.VISIBLE
                    stepText.text = "咔嚓拍一张"
                    stepButton.setOnClickListener {
                        onStep4Click(it)
                    }
                }
            }

        }
    }

    /**
     * Receives the number of the step whose button was clicked.
     */
    interface OnStepListener {
        fun onStepSelected(step:Int)
    }

}
