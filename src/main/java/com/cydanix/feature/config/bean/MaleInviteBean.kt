/*
 * Holds a nullable duration and an integer switch that defaults to 0.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class MaleInviteBean : BaseBean() {
    var duration: Int? = null
    var switch: Int = 0
}
