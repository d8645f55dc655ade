/*
 * Describes one game build with nullable string fields for its name, version, download URL, app
 * version bounds and game id, plus an update flag that is false by default.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhGameVersionItem : BaseBean() {
    var name: String? = null
    var versionName: String? = null
    var versionCode: String? = null
    var downloadUrl: String? = null
    var appMaxVersion: String? = null
    var appMinVersion: String? = null
    var gameId: String? = null
    var update: Boolean = false
}
