/*
 * Location bean that Member uses for both hometown and location; coordinates default to 0.0, so an
 * unset position reads as 0,0, never null.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class MemberLocation : BaseBean() {
    @JvmField
    var province: String? = null
    @JvmField
    var city: String? = null
    @JvmField
    var district: String? = null
    @JvmField
    var latitude = 0.0
    @JvmField
    var longitude = 0.0
    @JvmField
    var city_id: String? = null
    @JvmField
    var province_id: String? = null
}
