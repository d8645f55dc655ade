/*
 * Carries the options used to open a gift panel toward an optional target member.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean
import app.gift.config.GiftPanelBoxType

class OpenGiftPanelBean : BaseBean() {
    var target: Member? = null
    var giftId: Int? = null
    /**
     * Starts as CLASSIC_BLIND_BOX unless a caller assigns another GiftPanelBoxType.
     */
    var firstMode: GiftPanelBoxType = GiftPanelBoxType.CLASSIC_BLIND_BOX
    var useNewMemberPanel: Boolean = true
}
