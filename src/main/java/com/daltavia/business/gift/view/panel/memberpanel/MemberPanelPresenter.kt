/*
 * Fetches one member by id with Retrofit's asynchronous enqueue and reports the result through a
 * callback that takes a success flag and the member.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import app.auth.HttpClientManager
import app.gift.remote.GiftApi
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads the member the gift panel's member panel shows (members/v1/info). */
class MemberPanelPresenter {
    /**
     * The id is passed to the request as it is, null included; the callback runs exactly once,
     * from either onResponse or onFailure.
     */
    fun fetchMember(id: String?, callback: (Boolean, Member?) -> Unit) {
        HttpClientManager.create(GiftApi::class.java).getMemberInfo(id).enqueue(object : Callback<ResponseBaseBean<Member?>?> {
            override fun onResponse(call: Call<ResponseBaseBean<Member?>?>, response: Response<ResponseBaseBean<Member?>?>) {
                val body = response.body()
                // Success needs both a body and isSuccess true; an HTTP error leaves body null and
                // so reports (false, null). data can still be null on success.
                callback(body?.isSuccess == true, body?.data)
            }

            // A network or parse failure also reports (false, null); the throwable is dropped.
            override fun onFailure(call: Call<ResponseBaseBean<Member?>?>, t: Throwable) = callback(false, null)
        })
    }
}
