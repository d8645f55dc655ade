/*
 * Returns a NoDoubleClickListener whose click handler shows a common dialog, filled by passing
 * growthRule unchanged to GrowthRuleDialogContent.
 */
package com.cydanix.msg.msg_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.showCommonDialog

internal fun GrowthRuleClickListener(growthRule: String?): NoDoubleClickListener = object : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        showCommonDialog(
            GrowthRuleDialogContent(growthRule)
        )
    }
}
