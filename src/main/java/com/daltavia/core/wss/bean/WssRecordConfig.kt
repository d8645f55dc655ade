package com.daltavia.core.wss.bean

/** Whether and how the wss channel records received message ids (from the ab_wss_record switch). */
class WssRecordConfig {
    var is_switch_on: Boolean? = null
    var report_interval: Long? = null
    var record_keep_time: Long? = null
    var last_id_number_array: List<Int>? = null
}
