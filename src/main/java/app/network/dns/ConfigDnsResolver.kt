/*
 * Resolves hostnames for OkHttp by asking the Aliyun HTTPDNS service for an IP, and falls back to
 * the system resolver when none comes back or the returned IPv4 address is in a private range.
 * init must run before lookup. Until then httpDnsService is null, so every lookup goes to the
 * system resolver. Calling init again replaces the service and raises initCount, which is only
 * logged.
 */
package app.network.dns

import android.content.Context
import android.os.SystemClock
import app.httpdns.DnsManager
import app.httpdns.logger
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import okhttp3.Dns
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object ConfigDnsResolver : Dns {

    private var httpDnsService: HttpDnsService? = null

    private val initCount = AtomicInteger(0)

    private fun systemLookup(hostname: String): List<InetAddress> {
        return Dns.SYSTEM.lookup(hostname)
    }

    fun init(context: Context) {
        val count = initCount.incrementAndGet()
        logger.i("AliyunDnsForConfig", "initDns :: count=${count}")
        val aliyunConfig = DnsManager.config.dnsConfig.aliyunDnsConfig
        httpDnsService = HttpDns.getService(
            context,
            aliyunConfig.accountInfo.accountId,
            aliyunConfig.accountInfo.secretKey
        )
        // Lets the service hand back cached addresses whose TTL has expired.
        httpDnsService?.setExpiredIPEnabled(true)
    }

    //判断ip是否是内网ip
    private fun isInternalIp(ip: String): Boolean {
        return try {
            val parts = ip.split(".")
            // Only four-part dotted strings are checked, so IPv6 or other forms count as public
            // and are used.
            if (parts.size != 4) return false
            val firstPart = parts[0].toInt()
            val secondPart = parts[1].toInt()

            // Check if the IP address is within the internal IP address range
            when {
                firstPart == 10 -> true
                firstPart == 172 && secondPart in 16..31 -> true
                firstPart == 192 && secondPart == 168 -> true
                else -> false
            }
        } catch (e: Exception) {
            // A non-numeric part throws when converted to an Int. It is caught here, so such a
            // string counts as public.
            logger.e("AliyunDnsForConfig", "isInternalIp :: error parsing ip=$ip, ${e.message}")
            false
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        val start = SystemClock.elapsedRealtime()
        val ipList = CopyOnWriteArrayList<InetAddress>()

        var type = "unknown"

        // A null result, including when init has not run, sends this lookup to the system
        // resolver.
        val ip: String? = httpDnsService?.getIpByHostAsync(hostname)
        // type is still "unknown" at this point, because it is only set after the branch below.
        logger.d("AliyunDnsForConfig", "lookup :: type=$type, ip by dns =$ip")

        // A private address from HTTPDNS is discarded in favour of the system resolver's answer.
        if (ip != null && !isInternalIp(ip)) {
            // getAllByName on an IP literal returns that one address without a DNS query.
            val inetAddress: Array<InetAddress> = InetAddress.getAllByName(ip)
            ipList.addAll(inetAddress)
            type = "httpdns_config"
        } else {
            ipList.addAll(systemLookup(hostname))
            type = "system"
        }

        val cost = SystemClock.elapsedRealtime() - start
        logger.d("AliyunDnsForConfig", "lookup :: type=${type}, hostname=${hostname}, cost=${cost}, ipList=$ipList")
        return ipList
    }

}
