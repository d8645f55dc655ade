package ixvitec

import java.net.InetAddress

/**
 * Receives one host's resolved IPs, its failure count, the source, and whether HttpDns was used.
 */
interface DnsCallback {
    /**
     * DNS 解析结果回调。
     *
     * @param host DNS 域名，例如 "api.example.com"
     * @param ips DNS 解析返回的 IP 列表
     * @param failedCount 解析失败次数
     * @param source 解析来源
     * @param isHttpDns 是否已使用 HttpDns
     */
    fun onResolved(
        host: String,
        ips: List<InetAddress>,
        failedCount: Int,
        source: String,
        isHttpDns: Boolean
    )
}
