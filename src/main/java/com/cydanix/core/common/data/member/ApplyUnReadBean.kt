package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** Unread counts of the member's modules (/members/v1/module/unread). */
class ApplyUnReadBean : BaseBean() {
    /** Relation (cp, friend…) applications not yet seen. */
    var intimacy_apply_unread: Int? = null
}
