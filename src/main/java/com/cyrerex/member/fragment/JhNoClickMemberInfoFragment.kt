package com.cyrerex.member.fragment

import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.feature.config.bean.AppConfiguration
import cyvanex.ConfigManager
import httpcall.enqueueResult

/**
 * The member page of route /noclick/member/info_jh: the jh member page, plus the CP gift its
 * relation actions offer ([getCpGiftInfo]) and a way for them to redraw the relation buttons.
 */
open class JhNoClickMemberInfoFragment : JhMemberInfoFragment() {
    var mCpGift: Gift? = null

    /** The gift that asks for a CP relation (configured id, else 9169); kept in [mCpGift], null when it can't be had. */
    fun getCpGiftInfo(callback: (Gift?) -> Unit) {
        val giftId = (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_cp_gift_id_jh ?: 9169
        HttpClientManager.create(DranoLorApi::class.java).getGiftInfo(giftId).enqueueResult {
            onSuccess { gift ->
                mCpGift = gift
                callback(gift)
            }
            onFailure { _ -> callback(null) }
            onError { _ -> callback(null) }
        }
    }

    fun initRelationButton() = notifyRelationButtons(mTargetMember)
}
