/*
 * Maps each channel to a HostConfig built from one domain; getDomain picks production or test by
 * isProd.
 */
package app.config2

/** A channel's main host, for production and for the test servers. */
class HostConfig(private val prodDomain: String, private val testDomain: String) {
    fun getDomain(isProd: Boolean): String = if (isProd) prodDomain else testDomain
}

object HostConfigs {
    /**
     * Example: channel-a.example gives api.channel-a.example for production and
     * api-test.channel-a.example for test.
     */
    private fun of(domain: String) = HostConfig("api.$domain", "api-test.$domain")

    val tie = of("channel-a.example")
    val topTop = of("channel-b.example")
    val foru = of("channel-c.example")
    val cyrerex = of("channel-d.example")
    val maida = of("channel-e.example")
    val tianpei = of("channel-f.example")
    val dengban = of("channel-g.example")
}
