/*
 * Handles a successful friends response by passing the body, which may be null, and the footprint
 * string to bindFootprintFloat.
 */
package com.cydanix.home

import com.daltavia.business.moment.bean.MomentPartnerListFriends
import com.daltavia.core.common.api.ResponseBaseBean
import kotlin.jvm.internal.Ref
import retrofit2.Call

class FriendsLoadedCallback(
    private val fragment: MainFragment,
    private val footprint: Ref.ObjectRef<String>
) : (Call<ResponseBaseBean<MomentPartnerListFriends>>, MomentPartnerListFriends?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<MomentPartnerListFriends>>, response: MomentPartnerListFriends?) {
        // The footprint value is read when the callback runs, so a value written into the Ref
        // after construction is the one used.
        fragment.bindFootprintFloat(response, footprint.element)
    }
}
