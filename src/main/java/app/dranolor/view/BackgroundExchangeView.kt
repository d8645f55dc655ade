/*
 * Callbacks for a background exchange screen: exchange success or failure with the server result,
 * the normal and exchangeable lists, and a change carrying item id and url.
 */
package app.dranolor.view

import com.cydanix.dranolor.dranolor_api.bean.DranoLorBackgroundItemBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.daltavia.core.common.api.ApiResult

interface BackgroundExchangeView {

    fun onExchangeSuccess(result: PublicLiveExchangeBgResult?)

    fun onExchangeFail(result: ApiResult?)

    fun showBackgroundList(normalList: ArrayList<DranoLorBackgroundItemBean>?,
                           exchangeList: ArrayList<DranoLorBackgroundItemBean>?)

    fun onChangeSuccess(itemId: Int?, url: String?)

}
