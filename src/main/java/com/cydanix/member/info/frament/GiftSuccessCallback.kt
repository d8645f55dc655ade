/*
 * Success handler for a gift request. It stores the returned gift, which may be null, in the
 * fragment's mCpGift before calling the callback, so the callback already sees it set.
 */
package com.cydanix.member.info.frament

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 礼物成功回调
 */
class GiftSuccessCallback(
    private val fragment: NoClickMemberInfoFragment,
    private val callback: (Gift?) -> Unit,
) : (Call<ResponseBaseBean<Gift>>, Gift?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Gift>>, gift: Gift?) {
        fragment.mCpGift = gift
        callback(gift)
    }
}
