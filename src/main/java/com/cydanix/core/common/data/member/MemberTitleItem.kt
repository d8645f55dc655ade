/*
 * One member title with decoration, expiry, rank, id, relation price, source text and svga name.
 * Every field is nullable, but each must be passed to the constructor.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class MemberTitleItem (
    val decorate: String?,
    val expire_time: Long?,
    val rank: Int?,
    val id: Int?,
    val relation_price: Int?,
    val source_desc: String?,
    val svga_name: String?
): BaseBean()
