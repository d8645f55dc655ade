/*
 * Handles a failed friends request with the same cleanup as the API-result callback: it clears
 * isLoadLiving and hides ffView. The error is neither logged nor rethrown.
 */
package com.cydanix.home

import android.view.View
import com.daltavia.business.moment.bean.MomentPartnerListFriends
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class FriendsLoadErrorCallback(
    private val fragment: MainFragment
) : (Call<ResponseBaseBean<MomentPartnerListFriends>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<MomentPartnerListFriends>>, error: Throwable?) {
        fragment.isLoadLiving = false
        fragment.binding?.ffView?.visibility = View.GONE
    }
}
