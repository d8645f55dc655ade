package welnelin

import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse

/**
 * SyviNexBalancePresenter feeds this, and a successful reply with a null body also ends in
 * loadBalanceFailed.
 */
interface BalanceView {
    fun showBalance(response: GiftRoseResponse)
    fun loadBalanceFailed()

}
