/*
 * Wraps a single optional MemberTitleItem, the one-item counterpart of MemberTitleData.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class MemberTitleItemData (
    val title: MemberTitleItem? = null
): BaseBean()
