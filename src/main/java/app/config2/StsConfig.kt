/*
 * Gives each channel a StsConfig listing three hosts under its domain, which hostList returns as
 * built.
 */
package app.config2

/** The hosts a channel resolves through HTTP DNS. */
class StsConfig(private val hosts: List<String>) {
    fun hostList(): List<String> = hosts
}

object StsConfigs {
    /**
     * Example: channel-d.example yields api.channel-d.example, img.channel-d.example and
     * h5.channel-d.example, in that order.
     */
    private fun of(domain: String) = StsConfig(listOf("api.$domain", "img.$domain", "h5.$domain"))

    val tie = of("channel-a.example")
    val topTop = of("channel-b.example")
    val foru = of("channel-c.example")
    val cyrerex = of("channel-d.example")
    val maida = of("channel-e.example")
    val tianpei = of("channel-f.example")
    val dengban = of("channel-g.example")
}
