package com.cydanix.dranolor.dranolor_api.fleet.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.eventbus.FlowEventBus

/**
 * The six mic seats of a fleet (车队) room in a row, item1 to item6 by mic number. Taking it off the
 * page posts [MicContainerDismissEvent] on the flow event bus.
 */
class PublicLiveFleetMicContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    class MicContainerDismissEvent

    private val items: List<View> = List(6) {
        FrameLayout(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }
    val item1: View get() = items[0]
    val item2: View get() = items[1]
    val item3: View get() = items[2]
    val item4: View get() = items[3]
    val item5: View get() = items[4]
    val item6: View get() = items[5]

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FlowEventBus.tryPost(MicContainerDismissEvent())
    }
}
