package com.daltavia.feature.auth.ui

/** The teen-mode password reset form: the member proves who they are with name and id number. */
object AuthTeenModelResetFragment {
    @JvmStatic
    fun newInstance(callback: AuthInputFragment.SubmitCallback) =
        AuthInputFragment.newInstance("请填写本人身份信息以重置密码", "申请重置", callback)
}
