/*
 * An immutable pair of a server type tag and its address, compared by value.
 */
package app.config

data class DnsServer(val type: String, val server: String)
