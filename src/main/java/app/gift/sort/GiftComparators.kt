package app.gift.sort

import com.cydanix.core.common.data.gift.GiftSend

/**
 * Gift queue sorting strategies, looked up by name.
 */
object GiftComparators {
    val comparatorsByName: HashMap<String, Comparator<GiftSend>> =
        hashMapOf("bigGift" to BigGiftComparator())

    /**
     * Unknown names return null; the map starts out holding only "bigGift".
     */
    fun getComparator(name: String): Comparator<GiftSend>? {
        return comparatorsByName[name]
    }
}
