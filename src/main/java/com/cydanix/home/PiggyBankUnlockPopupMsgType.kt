/*
 * Captures PiggyBankUnlockPopupMsg as a Gson reflective Type for JSON decoding.
 */
package com.cydanix.home

import com.google.gson.reflect.TypeToken
import com.cyrerex.member.bean.PiggyBankUnlockPopupMsg

class PiggyBankUnlockPopupMsgType : TypeToken<PiggyBankUnlockPopupMsg>()
