package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

/** One KTV participant (singer or chorus). */
class RoleBean : BaseBean() {
    var id: String? = null
}
