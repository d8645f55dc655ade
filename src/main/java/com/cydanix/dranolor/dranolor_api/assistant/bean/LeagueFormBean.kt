/*
 * Holds one league message from the server and turns its raw fields into display values. These are
 * a formatted publish time, a status icon resource, and a joined string of role titles for the
 * users to notify.
 */
package com.cydanix.dranolor.dranolor_api.assistant.bean

import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.bean.BaseBean
import app.family.FamilyRoleTitles
import app.model2.TimeFormatter
import java.util.Date

class LeagueFormBean : BaseBean() {
    var row_id: Int? = null
    var user_id: Int? = null
    var title: String? = null
    var content: String? = null
    var images: List<String>? = null
    var status: Int? = null
    var target_role: IntArray? = null
    var publish_at: Long? = null

    /**
     * publish_at is read as seconds and multiplied by 1000 for Date. A null value falls back to 0,
     * which is the epoch.
     */
    fun getPublishDateStr(): String = TimeFormatter.format(Date((publish_at ?: 0L) * 1000L), "yyyy-MM-dd HH:mm")

    /**
     * Status 2 and status 3 each get their own drawable. A null status or any other value shows
     * advend_status_1.
     */
    fun getStatusImgRes() = when (status) {
        2 -> R.drawable.advend_status_2
        3 -> R.drawable.advend_status_3
        else -> R.drawable.advend_status_1
    }

    /**
     * Looks up each role in FamilyRoleTitles by index and puts 、 between titles but not after the
     * last one. For example, [1, 3] gives "title1、title3". A null target_role gives an empty
     * string.
     */
    fun getNotifyUsersStr(): String {
        val builder = StringBuilder()
        target_role?.forEachIndexed { index, role ->
            builder.append(FamilyRoleTitles.getRoleTitles()[role])
            if (index < (target_role?.size ?: 0) - 1) {
                builder.append("、")
            }
        }
        return builder.toString()
    }
}
