/*
 * Common RecyclerView holder type that each message holder shown here extends; it adds nothing.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
