// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns): not the real SDK; keeps the settings given.
package com.alibaba.sdk.android.httpdns

/**
 * Settings kept for one account; only Builder.buildFor creates one.
 */
class InitConfig private constructor(val enableCacheIp: Boolean, val fixedIpHosts: List<String>) {
    class Builder {
        private var enableCacheIp = false
        private var hosts: List<String> = emptyList()

        fun setEnableCacheIp(enable: Boolean) = apply { enableCacheIp = enable }
        /**
         * A null host list is stored as empty.
         */
        fun configHostWithFixedIp(hosts: List<String>?) = apply { this.hosts = hosts.orEmpty() }
        fun buildFor(accountId: String?) {
            // Keyed by account id, with null allowed; a second build for the same id replaces the
            // first.
            configs[accountId] = InitConfig(enableCacheIp, hosts)
        }
    }

    companion object {
        /**
         * Shared across all builders and not synchronized.
         */
        val configs = HashMap<String?, InitConfig>()
    }
}

interface ILogger {
    fun log(msg: String)
}
