/*
 * Holds three integer settings, which default to 2000, 60 and 40.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class LiveRoomAiConfig : BaseBean() {

    var time_interval : Int = 2000
    var record_max_time : Int = 60
    var android_record_volume_divider: Int = 40

}
