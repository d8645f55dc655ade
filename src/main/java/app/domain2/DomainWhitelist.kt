package app.domain2

import android.net.Uri

/** The app's own domains (api, wss, h5, image, messages, members-res) and url fixes against them. */
object DomainWhitelist {
    @Volatile
    private var domains: List<String> = emptyList()

    /** Domains in the order api, wss, h5, image, messages, members-res. */
    @JvmStatic
    fun setWhitelist(vararg domain: String) {
        domains = domain.map { normalize(it) }
    }

    private fun hostOf(url: String?): String? =
        if (url == null) null else try { Uri.parse(url).host } catch (e: Exception) { null }

    @JvmStatic
    fun isWhitelisted(host: String): Boolean =
        host.isNotEmpty() && domains.any { hostOf(it).equals(host, ignoreCase = true) }

    /** Trims, adds https:// when no scheme is given and drops a trailing slash. */
    @JvmStatic
    fun normalize(domain: String?): String {
        val d = domain?.trim().orEmpty().removeSuffix("/")
        if (d.isEmpty()) return d
        return if (d.contains("://")) d else "https://$d"
    }

    @JvmStatic
    fun normalizeDomain(domain: String?): String = normalize(domain)

    @JvmStatic
    fun resolveApiUrl(url: String?): String = normalize(url)

    /** Trims the url; a whitelisted host asked over http is moved to https. */
    @JvmStatic
    fun sanitize(url: String): String {
        val u = url.trim()
        return if (u.startsWith("http://") && isWhitelisted(hostOf(u).orEmpty())) "https://" + u.removePrefix("http://") else u
    }

    /** A path without host is put under the image domain; full urls stay as they are. */
    @JvmStatic
    fun resolveImageUrl(url: String?): String = underDomain(url, 3)

    /** A path without host is put under the members-res domain; full urls stay as they are. */
    @JvmStatic
    fun replaceNewResDomainIfNeed(url: String?): String = underDomain(url, 5)

    private fun underDomain(url: String?, index: Int): String {
        val u = url?.trim().orEmpty()
        if (u.isEmpty() || u.contains("://")) return u
        val base = domains.getOrNull(index) ?: return u
        return base + "/" + u.removePrefix("/")
    }
}
