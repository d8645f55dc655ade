/*
 * Handles an API-level result of the friends request by clearing isLoadLiving and hiding ffView.
 * The call and the result are not inspected, so every result gets the same cleanup.
 */
package com.cydanix.home

import android.view.View
import com.daltavia.business.moment.bean.MomentPartnerListFriends
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class FriendsApiResultCallback(
    private val fragment: MainFragment
) : (Call<ResponseBaseBean<MomentPartnerListFriends>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<MomentPartnerListFriends>>, result: ApiResult?) {
        fragment.isLoadLiving = false
        fragment.binding?.ffView?.visibility = View.GONE
    }
}
