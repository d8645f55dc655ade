/*
 * Wraps a list of MemberTitleItem entries. The list defaults to null, not to an empty list.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class MemberTitleData (
    val title_list: List<MemberTitleItem>? = null
): BaseBean()
