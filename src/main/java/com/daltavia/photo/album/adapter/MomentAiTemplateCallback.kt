/*
 * Declares a single callback through which a listener receives the MomentAiTemplate passed to
 * onAiTemplateSelected.
 */
package com.daltavia.photo.album.adapter

import com.cydanix.core.common.data.moment.MomentAiTemplate

/**
 * AI 模板回调
 */
interface MomentAiTemplateCallback {
    fun onAiTemplateSelected(template: MomentAiTemplate)
}
