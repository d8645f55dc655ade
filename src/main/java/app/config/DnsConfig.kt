/*
 * Holds DNS lookup settings: a switch that is off by default, a timeout, a mutable server list and
 * nested resolver settings edited through a builder-style block.
 */
package app.config

data class DnsConfig(
    var switch: Boolean = false,
    var dnsTimeout: Long = 1000,
    var dnsServerList: MutableList<DnsServer> = defaultServers(),
    internal var aliyunDnsConfig: AliyunDnsConfig = AliyunDnsConfig()
) {
    /**
     * Runs the block on the existing nested instance, so the block changes it in place.
     */
    fun configureAliyunDns(init: AliyunDnsConfig.() -> Unit) {
        aliyunDnsConfig.init()
    }

    companion object DnsDefaults {
        /**
         * Each call builds a new list, so separately constructed configs never share one.
         */
        fun defaultServers() = mutableListOf(
            DnsServer("default", ""),
            DnsServer("udp", "114.114.114.114"),
            DnsServer("udp", "8.8.8.8"),
            DnsServer("http", "https://dns.alidns.com/dns-query"),
        )
    }
}
