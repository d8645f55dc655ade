/*
 * Callbacks a screen implements to show loading, save and delete success, and refreshed card or
 * picture data.
 */
package altenia.view

import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.Picture

interface AlteNiaView {
    fun showLoading()
    fun saveCardInfoSuccess()
    fun hideLoading()
    fun deleteCardInfoSuccess()
    fun updateAlteNiaInfoView(card: CardInfo?, cardType: Int?)
    fun updateAlteNiaImageView(picture: Picture)
}
