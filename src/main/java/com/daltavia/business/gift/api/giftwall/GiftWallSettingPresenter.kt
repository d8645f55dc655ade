/*
 * Holds the last known gift wall setting for its view. loadSetting replaces it with the server's
 * copy. saveSetting patches only show_type once the server accepts the save, and creates a blank
 * setting if none was loaded.
 */
package com.daltavia.business.gift.api.giftwall

import app.auth.HttpClientManager
import app.env.ToastUtils
import app.gift.remote.GiftApi
import com.daltavia.business.gift.api.giftwall.bean.GiftWallSettingBean
import contract.GiftWallSettingView
import httpcall.request

/** Loads and saves the user's gift wall setting for [view]. */
class GiftWallSettingPresenter(private val view: GiftWallSettingView) {
    var setting: GiftWallSettingBean? = null
        private set

    fun loadSetting() {
        HttpClientManager.create(GiftApi::class.java).getGiftWallSetting().request(false) {
            onSuccess { data: GiftWallSettingBean? ->
                setting = data
                view.onLoadConfig(data)
            }
        }
    }

    fun saveSetting(showType: Int) {
        HttpClientManager.create(GiftApi::class.java).saveGiftWallSetting(showType).request {
            onSuccess { _ ->
                setting = (setting ?: GiftWallSettingBean()).also { it.show_type = showType }
                ToastUtils.show("设置成功")
                view.onSaveConfigSuccess()
            }
        }
    }
}
