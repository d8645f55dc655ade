/*
 * Fields for submitting a custom greeting: its type, its text or file, its category, the target
 * sex, and a status that defaults to 1.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.bean

import com.daltavia.core.common.bean.BaseBean
import java.io.File

class CustomSayhiRequestBean : BaseBean() {
    var msg_type: String? = null
    var text: String? = null
    var category: Int? = null
    var target_sex: Int? = null
    var file: File? = null
    var status: Int = 1
}
