/*
 * Puts the title and subtitle, each only if non-null, on separate lines of the inherited banner
 * text and calls show with 5_000L.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import com.cydanix.core.common.data.keepsake.CpAchievementBean
import com.cydanix.dranolor.dranolor_api.view.TopFloatView

/** A CP achievement reached: its title and subtitle. */
class CpAchievementFloatView(context: Context) : TopFloatView(context) {
    fun show(data: CpAchievementBean) {
        textView.text = listOfNotNull(data.title, data.sub_title).joinToString("\n")
        show(5_000L)
    }
}
