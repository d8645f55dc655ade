/*
 * Fills a warning-tip row with the title and description of the message's warningTips. A null
 * message or null warningTips sets both texts to null, which clears them.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderWarningTipBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class WarningTipsHolder(var rootView: View) : BaseMsgViewHolder(rootView) {

    var binding: MsgItemHolderWarningTipBinding?

    init {
        binding = MsgItemHolderWarningTipBinding.bind(itemView)
    }

    fun bindWarning(data: MsgBeanImpl?) {
        val warningWrapper = data?.warningTips
        binding?.titleText?.text = warningWrapper?.title
        binding?.descText?.text = warningWrapper?.desc
    }

}
