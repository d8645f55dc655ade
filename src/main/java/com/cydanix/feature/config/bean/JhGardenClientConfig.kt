/*
 * Holds a loading timeout defaulting to 9000 and a force-show-loading flag defaulting to false.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhGardenClientConfig : BaseBean() {
    var loading_timeout: Long = 9000L
    var is_force_show_loading: Boolean = false
}
