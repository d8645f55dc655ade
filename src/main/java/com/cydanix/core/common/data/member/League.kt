/*
 * Bean holding a league's numeric id and its title theme string.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class League : BaseBean() {
    var id = 0
    var title_theme: String? = null
}
