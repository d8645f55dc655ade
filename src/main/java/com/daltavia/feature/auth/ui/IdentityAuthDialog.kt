/*
 * Dialog that collects a real name and ID card number, checks them locally and sends them
 * encrypted to RiskApi.getAliAuthenticationToken. newInstance stores scene, source and content
 * before the dialog is shown. onCreateView inflates the binding once and wires the close and
 * submit buttons. The asynchronous callback toasts the outcome and dismisses the dialog only when
 * the body reports code 0.
 */
package com.daltavia.feature.auth.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import risk.auth.RiskApi
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse
import com.daltavia.feature.auth.databinding.DialogIdentityAuthBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import httpcall.ChatLogger
import kit.AppCrypto
import app.kit.dpToPx
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.util.isNullString
import validator.IdCardValidator

/**
 * @description：身份证认证弹窗
 */
class IdentityAuthDialog : BaseDialogFragment() {

    /**
     * Lives only between onCreateView and onDestroyView, so a recreated view inflates a fresh
     * binding.
     */
    private var mBinding: DialogIdentityAuthBinding? = null

    /**
     * mSource, mScene and mContent are plain fields set only by newInstance, not fragment
     * arguments. A fragment the system recreates therefore starts with 0 and nulls.
     */
    private var mSource: Int = 0

    private var mScene: String? = null

    private var mContent: String? = null

    /**
     * Applied on every start: centered, 312dp wide with wrapped height, no background or decor
     * padding, and outside touches don't dismiss.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null) // 清除背景
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val width = 312.dpToPx()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The null check keeps a live binding from being inflated and wired twice.
        if (mBinding == null) {
            mBinding = DialogIdentityAuthBinding.inflate(inflater, container, false)

            initView()
            initListener()
        }

        return mBinding?.root
    }

    private fun initView() {
        if (!mContent.isNullString()) {
            mBinding?.tvContent?.text = mContent
        }

    }

    private fun initListener() {
        mBinding?.btnClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })

        mBinding?.btnSubmit?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                submit()
            }
        })
    }

    private fun submit() {
        // Both inputs are trimmed, so "  " becomes "" and triggers the incomplete-data toast.
        val username = mBinding?.etRealName?.text?.toString()?.trim()
        val userid = mBinding?.etIdCardNo?.text?.toString()?.trim()
        if (username.isNullOrEmpty() || userid.isNullOrEmpty()) {
            ToastUtils.showToast("请填写完整的资料")
            return
        }
        // Only the ID number goes through IdCardValidator; the name just has to be non-empty.
        if (!IdCardValidator.isValid(userid)) {
            ToastUtils.showToast("请检查身份证号")
            return
        }
        requestSubmit(username, userid)
    }

    private fun requestSubmit(username: String, userid: String) {
        val api = HttpClientManager.create(RiskApi::class.java)
        // Name and ID number are encrypted with the MEMBER scope; enqueue runs the call
        // asynchronously.
        api.getAliAuthenticationToken(
            mScene,
            AppCrypto.encrypt(username, AppCrypto.Scope.MEMBER),
            null,
            AppCrypto.encrypt(userid, AppCrypto.Scope.MEMBER),
            true,
            mSource
        )
            .enqueue(object : Callback<AliAuthResponse> {
            override fun onResponse(
                call: Call<AliAuthResponse>,
                response: Response<AliAuthResponse>
            ) {

                // HTTP success still needs a non-null body with code 0. Otherwise the body's
                // error, or a default message, is toasted and the dialog stays open.
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null && result.code == 0) {
                        ToastUtils.showToast("身份认证成功")
                        // Avoids the exception a plain dismiss throws if the callback arrives
                        // after state was saved.
                        dismissAllowingStateLoss()
                    } else {
                        val msg = result?.error ?: "认证请求失败"
                        ToastUtils.showToast(msg)
                    }
                } else {
                    // Non-2xx responses are only logged, with no toast.
                    ChatLogger.logError(context, response)
                }
            }

            // Network or conversion failures toast a retry hint and leave the dialog open.
            override fun onFailure(call: Call<AliAuthResponse>, t: Throwable) {
                ToastUtils.showToast("网络请求失败，请重试")
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    companion object {
        fun newInstance(scene: String?, source: Int, content: String?): IdentityAuthDialog =
            IdentityAuthDialog().apply {
                mScene = scene
                mSource = source
                mContent = content
            }
    }
}
