package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** The answer to setting a relation wall background (/members/v1/set_relation_wall_bg). */
class CpRelationBgUrlWrapper : BaseBean() {
    /** The new background's picture. */
    var url: String? = null
}
