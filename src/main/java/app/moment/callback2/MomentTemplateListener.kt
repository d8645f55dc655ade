package app.moment.callback2

import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.daltavia.business.moment.publish.bean.MomentTextTemplate
import com.daltavia.business.moment.publish.bean.MomentTreeTemplate

/**
 * - Listener for moment templates
 *
 */

interface MomentTemplateListener {
    /**
     * Callback for a tree template
     * @param template MomentTreeTemplate
     */
    fun onTreeTemplate(template: MomentTreeTemplate)

    /**
     * Callback for a text template
     * @param template MomentTextTemplate
     */
    fun onTextTemplate(template: MomentTextTemplate)

    /**
     * Callback for an ai template
     * @param template MomentAiTemplate
     */
    fun onAiTemplate(template: MomentAiTemplate)
}
