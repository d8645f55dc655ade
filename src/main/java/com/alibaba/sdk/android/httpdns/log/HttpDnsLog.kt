// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns): not the real SDK.
package com.alibaba.sdk.android.httpdns.log

import com.alibaba.sdk.android.httpdns.ILogger

object HttpDnsLog {
    var enabled = false
        private set
    var logger: ILogger? = null
        private set

    @JvmStatic
    fun enable(enable: Boolean) {
        enabled = enable
    }

    @JvmStatic
    fun setLogger(logger: ILogger?) {
        this.logger = logger
    }
}
