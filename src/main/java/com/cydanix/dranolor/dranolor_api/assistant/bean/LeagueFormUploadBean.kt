/*
 * Carries a new league message to send: its title and content, the target role indices, and local
 * file Uris to attach.
 */
package com.cydanix.dranolor.dranolor_api.assistant.bean

import android.net.Uri
import com.daltavia.core.common.bean.BaseBean

class LeagueFormUploadBean : BaseBean() {
    var title: String? = null
    var content: String? = null
    var target_role: IntArray? = null
    var fileList: List<Uri>? = null
}
