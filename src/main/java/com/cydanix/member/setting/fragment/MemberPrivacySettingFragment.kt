package com.cydanix.member.setting.fragment

import app.auth.HttpClientManager
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import prefs.PrefsHolder
import recommend.RecommendSwitchApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Personalized recommendation: kept in "tourist_app_recommendation_switch" (1 on) and sent to the server's switch. */
class MemberPrivacySettingFragment : SwitchSettingPage("隐私设置", "个性化推荐", "关闭后，将不会根据你的偏好为你推荐内容") {
    override fun isOn() = PrefsHolder.getInstance().getInt(KEY, 1) == 1

    override fun onToggled(on: Boolean) {
        val value = if (on) 1 else 0
        PrefsHolder.getInstance().putInt(KEY, value)
        HttpClientManager.getApi(RecommendSwitchApi::class.java)
            .updateSwitch(type = 1, key = "switch_personalized_recommendation", value = value)
            .enqueue(object : Callback<ResponseWrapper<Any?>> {
                override fun onResponse(call: Call<ResponseWrapper<Any?>>, response: Response<ResponseWrapper<Any?>>) {}
                override fun onFailure(call: Call<ResponseWrapper<Any?>>, t: Throwable) {}
            })
    }

    companion object {
        private const val KEY = "tourist_app_recommendation_switch"

        fun newInstance() = MemberPrivacySettingFragment()
    }
}
