/*
 * Loading and empty toggles plus buy, syviNex and take-off actions on a Gift; only buyGift lacks a
 * position.
 */
package welnelin

import com.cydanix.core.common.data.gift.Gift

interface GiftActionView {
    fun showLoading(show: Boolean)
    fun showEmpty(show: Boolean)
    fun buyGift(bean: Gift)
    fun syviNexGift(bean: Gift, position: Int)
    fun takeOffGift(bean: Gift, position: Int)
}
