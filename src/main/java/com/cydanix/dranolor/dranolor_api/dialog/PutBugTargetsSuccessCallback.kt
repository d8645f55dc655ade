/*
 * Picks the put-bug target for the member dialog from a fetched list: the first entry
 * matchPutBugTarget accepts is stored and its banner shown, otherwise the target is cleared and
 * the banner hidden.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantPutBugTargetsResult
import com.daltavia.core.common.api.ResponseBaseBean
import logging.Logger2
import retrofit2.Call

class PutBugTargetsSuccessCallback(private val dialog: PublicLiveMemberDialog) : Function2<Call<ResponseBaseBean<JhRestaurantPutBugTargetsResult>>, JhRestaurantPutBugTargetsResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<JhRestaurantPutBugTargetsResult>>, result: JhRestaurantPutBugTargetsResult?) {
        // Dialog 未添加时不继续处理。
        if (!dialog.isAdded) return
        // A null result or list gives size 0 and an empty list, which leads to the no-match
        // branch.
        val listSize = result?.list?.size ?: 0
        val list = result?.list ?: emptyList()
        // The first match wins: if entries two and three both match, entry two is kept.
        val pending = list.firstOrNull { dialog.matchPutBugTarget(it) }
        if (pending == null) {
            dialog.putBugTarget = null
            dialog.binding?.constraintLayout?.visibility = View.GONE
            Logger2.i(dialog.TAG, "[profile-putbug] banner hide: target not cooking listSize=$listSize ids=${result?.list?.map { it.member_id }}")
            return
        }
        // 命中：记录目标并展示横幅。
        dialog.putBugTarget = pending
        Logger2.i(dialog.TAG, "[profile-putbug] banner show mid=${pending.member_id} orderId=${pending.order_id} canPut=${pending.can_put} reward=${pending.estimate_reward} nick=${pending.nickname}")
        dialog.showRestaurantPutBugBanner()
    }
}
