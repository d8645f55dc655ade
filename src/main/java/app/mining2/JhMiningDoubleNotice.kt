/*
 * Immutable notice data: a key, relation, two coin amounts, two user ids.
 */
package app.mining2

data class JhMiningDoubleNotice(
    val key: String,
    val relation: String,
    val baseCoin: Long,
    val totalCoin: Long,
    val selfId: String,
    val peerId: String
)
