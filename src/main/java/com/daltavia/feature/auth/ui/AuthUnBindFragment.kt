package com.daltavia.feature.auth.ui

/** The real-name unbinding form: the member confirms the bound name and id number. */
object AuthUnBindFragment {
    @JvmStatic
    fun newInstance(authTip: String? = null, buttonText: String? = null, callback: AuthInputFragment.SubmitCallback) =
        AuthInputFragment.newInstance(authTip, buttonText ?: "确认解绑", callback)
}
