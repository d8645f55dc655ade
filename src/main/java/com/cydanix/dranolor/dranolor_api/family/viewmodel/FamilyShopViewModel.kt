/*
 * Fetches the family mall's goods and exchanges an item through FamilyApi, reporting each outcome
 * on a shared flow that the UI collects. Callbacks from enqueueResult launch in viewModelScope
 * because emit suspends, and with no replay a collector that subscribes after an emission misses
 * it.
 */
package com.cydanix.dranolor.dranolor_api.family.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.HttpClientManager
import app.env.ToastUtils
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyShopResultBean
import family.api.FamilyApi
import httpcall.enqueueResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FamilyShopViewModel : ViewModel() {

    /**
     * Carries the loaded shop data, or null when the request fails, so collectors must treat null
     * as an error.
     */
    private val mutableShopList = MutableSharedFlow<FamilyShopResultBean?>()
    val shopList = mutableShopList
    /**
     * True after a successful exchange and false on error; only the success path also shows a
     * toast.
     */
    private val mutableExchangeState = MutableSharedFlow<Boolean>()
    val exchangeState = mutableExchangeState

    /**兑换商品
     * @param goodsId 商品id
     * @param goodNum 商品数量*/
    fun exchangeCommodity(goodsId: Int, goodNum: Int) {
        val familyApi = HttpClientManager.create(FamilyApi::class.java)
        familyApi.exchangeGoods(goodsId, goodNum).enqueueResult {
            onSuccess { _, _ ->
                ToastUtils.showToast("兑换成功")
                viewModelScope.launch {
                    mutableExchangeState.emit(true)
                }
            }
            onError { _, _ ->
                viewModelScope.launch {
                    mutableExchangeState.emit(false)
                }
            }
        }
    }

    /**获取家族商店 展示当前可以交换的所有商品*/
    fun getFamilyShopList() {
        val familyApi = HttpClientManager.create(FamilyApi::class.java)
        familyApi.getMallShop("FamilyMall").enqueueResult {
            onSuccess { _, requestBody ->
                viewModelScope.launch {
                    mutableShopList.emit(requestBody)
                }
            }
            onError { _, _ ->
                viewModelScope.launch {
                    mutableShopList.emit(null)
                }
            }
        }
    }

}
