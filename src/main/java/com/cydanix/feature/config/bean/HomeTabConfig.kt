/*
 * Carries one starting tab index, which is 0 when no value is set.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class HomeTabConfig : BaseBean() {

    var init_tab_index = 0
}
