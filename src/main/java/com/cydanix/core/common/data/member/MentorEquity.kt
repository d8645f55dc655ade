/*
 * A mentor equity entry made of an icon and a text, both nullable.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class MentorEquity : BaseBean() {

    var icon: String? = null
    var text: String? = null
}
