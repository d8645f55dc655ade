/*
 * Supplies OkHttp with addresses from Aliyun HTTPDNS when the config switch is on, and otherwise
 * from system DNS. Each result and its cost in milliseconds are reported to DnsManager. The
 * constructor reads DnsManager.config once, so the switch and the IPv4 pre-resolve host list are
 * fixed for the life of each instance.
 */
package app.network.dns

import android.content.Context
import android.os.SystemClock
import app.httpdns.DnsManager
import app.httpdns.logger
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.alibaba.sdk.android.httpdns.RequestIpType
import okhttp3.Dns
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

class HttpDnsResolver(val context: Context) : Dns {

    private val tag = HttpDnsResolver::class.java.simpleName

    /**
     * Set only in init, from the config switch.
     */
    private var httpDnsEnabled = true

    private val httpDnsService: HttpDnsService?

    init {
        httpDnsEnabled = DnsManager.config.dnsConfig.switch
        httpDnsService = HttpDns.getService(
            context,
            DnsManager.config.dnsConfig.aliyunDnsConfig.accountInfo.accountId,
            DnsManager.config.dnsConfig.aliyunDnsConfig.accountInfo.secretKey
        )
        //设置httpDns过期IP是否允许访问
        httpDnsService?.setExpiredIPEnabled(true)
        //预解析域名列表
        httpDnsService?.setPreResolveHosts(DnsManager.config.dnsConfig.aliyunDnsConfig.hostList, RequestIpType.v4)
        //网络切换后是否重新预解析
        httpDnsService?.setPreResolveAfterNetworkChanged(true)
    }

    //系统解析方式
    private fun systemLookup(hostname: String): List<InetAddress> {
        return Dns.SYSTEM.lookup(hostname)
    }

    override fun lookup(hostname: String): List<InetAddress> {
        val start = SystemClock.elapsedRealtime()
        val ipList = CopyOnWriteArrayList<InetAddress>()
        val type: String
        // When the switch is off the service still exists and pre-resolves, but it is never
        // queried here.
        val ip: String? = if (httpDnsEnabled) {
            httpDnsService?.getIpByHostAsync(hostname)
        } else null
        // Unlike ConfigDnsResolver, any non-null IP is used, with no private-range check.
        if (ip != null) {
            val inetAddress: Array<InetAddress> = InetAddress.getAllByName(ip)
            ipList.addAll(inetAddress)
            type = "custom"
        } else {
            ipList.addAll(systemLookup(hostname))
            type = "system"
        }
        val cost = SystemClock.elapsedRealtime() - start
        // The elapsed milliseconds are narrowed to Int for the report.
        DnsManager.notifyResolved(hostname, ipList, cost.toInt(), type, false)
        logger.d(tag, "type = $type,hostName=${hostname},cost = $cost,ipList = $ipList")
        return ipList
    }

}
