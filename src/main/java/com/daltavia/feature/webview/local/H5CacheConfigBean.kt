/*
 * Gson-mapped description of a cached H5 file: download URL, version and MD5.
 */
package com.daltavia.feature.webview.local

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean
import java.util.Locale

@Keep
class H5CacheConfigBean(@SerializedName("file_url") val url: String?, @SerializedName("version") val version: Int) : BaseBean() {
    @SerializedName("file_md5")
    var md5: String? = null
        get() = field?.lowercase(Locale.ROOT)
        private set
}
