/*
 * Bus event describing a dialog: id, dialog bean, type, member and source page. Every field is
 * nullable; id defaults to 0 and the rest default to null.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.DialogEventBean

class DialogEventInfo(
    var id: Int? = 0,
    var bean: DialogEventBean? = null,
    var type: String? = null,
    var member: Member? = null,
    var fromPage: String? = null
) : BusEvent()
