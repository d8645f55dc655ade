package com.cydanix.feature.member.member_wallet.dialog

import com.daltavia.core.uikit.component.UiKitTextHintDialogFragment

/** Why part of the balance is frozen; the one button closes it and runs [action]. */
class WithdrawLimitedDescDialog : UiKitTextHintDialogFragment() {
    fun bindDataAndAction(reason: String, action: () -> Unit) {
        setTitle("提现受限说明")
        setContent(reason)
        setSingleButton("我知道了", ExitAction(action))
    }
}

/** The service-fee note shown before a withdrawal; only the confirm button runs [action]. */
class WithdrawServiceFeeTipsDialog : UiKitTextHintDialogFragment() {
    fun bindDataAndAction(cancelable: Boolean, limitInfo: String, action: () -> Unit) {
        setTitle("提现说明")
        setContent(limitInfo)
        setCancellable(cancelable)
        setNegativeButton("取消", null)
        setPositiveButton("继续提现", ExitAction(action))
    }
}

/** Asks the member to pass real-name face verification before withdrawing. */
class FaceVerifyExplainDialog : UiKitTextHintDialogFragment() {
    fun setOnConfirmListener(listener: () -> Unit) {
        setTitle("实名认证")
        setContent("提现前需要完成实名认证")
        setNegativeButton("取消", null)
        setPositiveButton("去认证", ExitAction(listener))
    }
}

/** Asks the member to authorise Alipay before withdrawing. */
class GuideToZfbAuthDialog : UiKitTextHintDialogFragment() {
    fun bindAction(action: () -> Unit) {
        setTitle("支付宝授权")
        setContent("提现前需要完成支付宝授权")
        setNegativeButton("取消", null)
        setPositiveButton("去授权", ExitAction(action))
    }
}
