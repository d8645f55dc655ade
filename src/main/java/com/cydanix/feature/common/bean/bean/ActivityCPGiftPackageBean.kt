package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** A limited-time gift package offer (CP pack, one-yuan pack); no activity means no offer. */
class ActivityCPGiftPackageBean : BaseBean() {
    var activity: Activity? = null

    /** The banner/dialog is offered only while the activity is still counting down. */
    fun canShowActivity(): Boolean = (activity?.end_countdown ?: 0L) > 0L

    class Activity : BaseBean() {
        var end_at: Long? = null
        var end_countdown: Long? = null
        /** The package's stages; the first is the one on offer. */
        var progress_list: List<ActivityProduct>? = null
    }
}
