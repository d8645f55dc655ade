package contract

import com.daltavia.business.gift.api.giftwall.bean.GiftWallSettingBean

/** The page that shows the gift wall setting: told when the setting has loaded and when a save went through. */
interface GiftWallSettingView {
    fun onLoadConfig(giftWallSettingBean: GiftWallSettingBean?)
    fun onSaveConfigSuccess()
}
