/*
 * Describes one reward item; count may be null while type defaults to zero.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class JhSignRewardItem : BaseBean() {
    var icon: String? = null

    var name: String? = null

    var count: Int? = null

    var type: Int = 0
}
