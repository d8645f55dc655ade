/*
 * Carries three Long amounts, each starting at zero until set.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class GardenPickResult : BaseBean() {
    var gold_val: Long = 0L
    var red_packet: Long = 0L
    var use_vit: Long = 0L
}
