/*
 * Same members as GiftActionView, except that buyGift also receives the list position.
 */
package welnelin

import com.cydanix.core.common.data.gift.Gift

interface GiftView {
    fun showLoading(show: Boolean)
    fun showEmpty(show: Boolean)
    fun buyGift(bean: Gift, position: Int)
    fun syviNexGift(bean: Gift, position: Int)
    fun takeOffGift(bean: Gift, position: Int)
}
