/*
 * Models a tree of report reasons: list holds the top-level ReportData entries, each of which can
 * nest more entries in subs and carries a checked flag plus hint title and content text.
 */
package com.cydanix.msg.msg_common.bean.net

import com.daltavia.core.common.bean.BaseBean

class ReportCenterEntity : BaseBean() {
    var list: ArrayList<ReportData>? = null

    class ReportData : BaseBean() {
        var title: String? = null
        var cid: String? = null
        var subs: ArrayList<ReportData>? = null
        var isChecked = false
        /** The hint shown under a checked reason. */
        var tip_desc_title: String? = null
        var tip_desc_content: String? = null
    }
}
