package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The conversation lists' LinearLayoutManager; subclasses decide which directions scroll. */
open class ScrollLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
