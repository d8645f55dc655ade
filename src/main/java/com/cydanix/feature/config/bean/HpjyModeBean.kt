/*
 * Describes one mode as a nullable name plus three nullable string lists, all null until filled
 * in.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class HpjyModeBean : BaseBean() {

    var mode_name: String? = null
    var mode_view: List<String>? = null
    var mode_count: List<String>? = null
    var mode_maps: List<String>? = null
}
