/*
 * Holds jank-monitoring settings whose nullable fields start as off, a 50 ms threshold, a 0.1
 * sample rate and a 30000 ms report interval; a value set to null replaces its default.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class JHGardenApmConfig : BaseBean() {

    var jank_enabled: Boolean? = false
    var jank_threshold_ms: Long? = 50L
    var jank_sample_rate: Float? = 0.1f
    var jank_report_interval_ms: Long? = 30000L
}
