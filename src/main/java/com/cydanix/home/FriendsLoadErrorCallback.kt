package com.cydanix.home

import android.view.View
import com.daltavia.business.moment.bean.MomentPartnerListFriends
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class FriendsLoadErrorCallback(
    private val fragment: MainFragment
) : (ApiCall<ResponseBaseBean<MomentPartnerListFriends>>, Throwable?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<MomentPartnerListFriends>>, error: Throwable?) {
        // Clears the loading flag and hides the float view; a null binding leaves the view
        // untouched.
        fragment.isLoadLiving = false
        fragment.binding?.ffView?.visibility = View.GONE
    }
}
