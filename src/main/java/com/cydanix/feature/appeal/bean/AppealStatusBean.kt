/*
 * Gson-mapped appeal state that carries a status code together with the scene, source, title and
 * content. The companion constants name the status codes, and no constant exists for 2. title and
 * content have no SerializedName, so Gson uses their field names.
 */
package com.cydanix.feature.appeal.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

/**
 * 申诉状态
 *
 */
data class AppealStatusBean(

    // 0:未申诉，1:审核中，3:需要添加申诉信息， 4:申诉次数已用完
    @SerializedName("appeal_status")
    var appealStatus: Int = APPEAL_STATUS_NO_APPEAL,

    // 申诉场景
    @SerializedName("scene")
    var scene: String? = null,

    // 来源
    @SerializedName("source")
    var source: Int? = null,

    // 申诉标题
    var title: String? = null,

    // 申诉描述
    var content: String? = null
) : BaseBean() {
    /**
     * UNKNOWN (-1) is not among the codes listed on the field, and a new instance defaults to
     * NO_APPEAL.
     */
    companion object{
        // 0:未申诉
        const val APPEAL_STATUS_NO_APPEAL: Int = 0

        // 1:审核中
        const val APPEAL_STATUS_REVIEW: Int = 1

        // 3:需要添加申诉信息
        const val APPEAL_STATUS_NEED_ADD_INFO: Int = 3

        // 4:申诉次数已用完
        const val APPEAL_STATUS_LIMIT_EXCEEDED: Int = 4

        // -1:未知状态
        const val APPEAL_STATUS_UNKNOWN: Int = -1
    }
}
