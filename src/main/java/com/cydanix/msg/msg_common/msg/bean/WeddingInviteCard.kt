/*
 * Holds a wedding invite card's book id, content, icon and title; only book_id is non-null.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class WeddingInviteCard : BaseBean() {
    var book_id: Int = 0

    var content: String? = null

    var icon: String? = null

    var title: String? = null
}
