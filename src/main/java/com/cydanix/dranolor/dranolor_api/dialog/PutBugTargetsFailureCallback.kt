/*
 * Handles a failed put-bug target fetch for the member dialog by clearing the stored target,
 * hiding the banner container and logging the error code and message.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantPutBugTargetsResult
import logging.Logger2
import retrofit2.Call

class PutBugTargetsFailureCallback(private val dialog: PublicLiveMemberDialog) : Function2<Call<ResponseBaseBean<JhRestaurantPutBugTargetsResult>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<JhRestaurantPutBugTargetsResult>>, result: ApiResult?) {
        // A detached dialog is left untouched, so a late response cannot change its state or
        // views.
        if (!dialog.isAdded) return
        // 拉取失败：清空目标并隐藏横幅。
        dialog.putBugTarget = null
        dialog.binding?.constraintLayout?.visibility = View.GONE
        Logger2.e(dialog.TAG, "[profile-putbug] targets fail code=${result?.code} msg=${result?.error}")
    }
}
