/*
 * Builds two fixed sample gifts and, when asked, a sample fish basket, binds both to a new
 * PublicLiveCrystalGiftOpenDialog and shows it through DefaultNavigator. The two public entry
 * points only choose the basket flag, and createFishBasketItem builds each basket entry.
 */
package app.dranolor.debug

import com.cydanix.core.common.data.gift.FishBasket
import com.cydanix.core.common.data.gift.FishBasketItem
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCrystalGiftOpenDialog

import app.navigation.DefaultNavigator

object CrystalGiftDebugHelper {

    fun openWithBasket() = openCrystalGiftDialog(withFishBasket = true)

    fun openWithoutBasket() = openCrystalGiftDialog(withFishBasket = false)

    /**
     * When withFishBasket is false the dialog is bound with a null basket, so the gift list alone
     * drives it.
     */
    fun openCrystalGiftDialog(withFishBasket: Boolean) {
        val giftList = listOf(
            Gift().apply {
                name = "羽毛"
                icon_url = "https://img.example/upload/files/202212/2022121910545121965676.png"
                gift_count = 3000
                desc ="normal_gift"
            },
            Gift().apply {
                name = "钓鱼券"
                icon_url = "https://img.example/upload/files/202608/202608171905364329788.png"
                gift_count = 2
                desc = "fishing_ticket"
            }
        )
        // total_fish_count equals the sum of the nine item quantities: 18+16+15+12+10+9+8+6+5 =
        // 99.
        val fishBasket = if (withFishBasket) FishBasket().apply {
            total_fish_count = 99L
            remaining_chances = 3
            items = listOf(
                createFishBasketItem(18),
                createFishBasketItem(16),
                createFishBasketItem(15),
                createFishBasketItem(12),
                createFishBasketItem(10),
                createFishBasketItem(9),
                createFishBasketItem(8),
                createFishBasketItem(6),
                createFishBasketItem(5)
            )
        } else null
        PublicLiveCrystalGiftOpenDialog().apply {
            // Data is bound on the new instance before the navigator receives it.
            bindData(giftList, fishBasket)
            DefaultNavigator.showDialog(this)
        }
    }

    /**
     * One number fills fish_id, quantity and the name suffix, so qty 12 gives fish_id 12 and
     * quantity 12. Ids stay distinct only while the quantities passed in differ.
     */
    fun createFishBasketItem(qty: Int) = FishBasketItem().apply {
        fish_id = qty
        name = "鱼$qty"
        icon = "https://img.example/upload/files/202212/2022121910545121965676.png"
        quantity = qty
    }
}
