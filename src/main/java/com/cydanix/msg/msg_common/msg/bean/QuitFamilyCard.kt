/*
 * Content parsed from a FamilyQuitCard message: quit and room ids, status, title and view.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class QuitFamilyCard : BaseBean() {
    var quit_id: Int? = null
    var room_id: Int? = null
    var status: String? = null
    var title: String? = null
    var view: String? = null
}
