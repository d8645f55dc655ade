/*
 * Holds the fields of a family quit request: cooldown timing, request and auto-approval times,
 * policy, and received-silver figures with their threshold.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyQuitInfoBean : BaseBean() {
    var family_id: Long = 0
    var family_manage_role: Int = 0
    var state: String? = null
    var cooldown_until: Long = 0
    var cooldown_hours: Int = 0
    var server_time: Long = 0
    var request_id: Long = 0
    var auto_approve_at: Long = 0
    var policy: String? = null
    var channel: Int = 0

    var receive_silver_7d: String? = null

    /**
     * Starts at 16000 rather than 0.
     */
    var receive_threshold_silver: Long = 16000
}
