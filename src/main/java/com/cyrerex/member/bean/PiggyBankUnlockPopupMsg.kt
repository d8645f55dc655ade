/*
 * Popup message pairing a message type with nested PiggyBankUnlockData; both start null.
 */
package com.cyrerex.member.bean

import com.daltavia.core.common.bean.BaseBean

class PiggyBankUnlockPopupMsg : BaseBean() {
    var msgType: String? = null
    var data: PiggyBankUnlockData? = null
}
