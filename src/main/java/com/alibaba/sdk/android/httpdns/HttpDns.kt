// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns): not the real SDK; no registry here serves it.
// It resolves nothing itself, so callers fall back to the system resolver.
package com.alibaba.sdk.android.httpdns

import android.content.Context

enum class RequestIpType { v4, v6, both }

class HttpDnsService internal constructor(val accountId: String?) {
    var expiredIpEnabled = false
        private set
    var preResolveHosts: List<String> = emptyList()
        private set
    var preResolveAfterNetworkChanged = false
        private set

    fun setExpiredIPEnabled(enabled: Boolean) {
        expiredIpEnabled = enabled
    }

    fun setPreResolveHosts(hosts: List<String>?, type: RequestIpType) {
        preResolveHosts = hosts.orEmpty()
    }

    fun setPreResolveAfterNetworkChanged(enabled: Boolean) {
        preResolveAfterNetworkChanged = enabled
    }

    /** No cached answer is ever held here: null. */
    fun getIpByHostAsync(host: String?): String? = null
}

object HttpDns {
    private val services = HashMap<String?, HttpDnsService>()

    @JvmStatic
    @Synchronized
    fun getService(context: Context?, accountId: String?, secret: String?): HttpDnsService =
        services.getOrPut(accountId) { HttpDnsService(accountId) }
}
