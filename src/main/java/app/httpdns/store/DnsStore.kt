package app.httpdns.store

import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * The addresses resolved for each host in this session; cleared when the user's data is reset.
 */
object DnsStore {
    private val entries = ConcurrentHashMap<String, List<InetAddress>>()

    fun put(host: String, ips: List<InetAddress>) {
        entries[host] = ips
    }

    fun clear() {
        entries.clear()
    }
}
