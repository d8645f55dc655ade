/*
 * Carries a single boolean switch that stays false unless it is set.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class LiveExceptionConfig : BaseBean() {

    var exception_quit_switch_android: Boolean = false
}
