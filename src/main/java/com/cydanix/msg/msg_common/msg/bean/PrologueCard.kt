/*
 * Content parsed from a PrologueCard message: a title and a list of lines.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class PrologueCard : BaseBean() {
    var title_content: String? = null
    var content_list: List<String>? = null
}
