/*
 * Reply to a captain card request. Gson maps the JSON key in_cold_time onto inColdTime, and both
 * fields are read-only from outside.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class CaptainCardResponseBean : BaseBean() {
    @SerializedName("in_cold_time")
    var inColdTime = 0
        private set
    var ok = false
        private set
}
