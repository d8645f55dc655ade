/*
 * Holds DNS account credentials, hosts to resolve, plus IP-cache and logging switches.
 */
package app.config

data class AliyunDnsConfig(
    var accountInfo: AliyunDnsAccountInfo = AliyunDnsAccountInfo(),
    var hostList: ArrayList<String> = arrayListOf(),
    var enableCacheIp: Boolean = false,
    var enableLog: Boolean = false
)
