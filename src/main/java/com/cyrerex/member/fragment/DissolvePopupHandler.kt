/*
 * Picks which confirmation dialog to show for dissolving a relation, based on the popup result
 * from the server. If the result is non-null and need_popup is set, it shows a CommonDialog with a
 * priced breakup-gift button beside a plain request button. Otherwise it shows a text hint dialog
 * through DefaultNavigator. Every confirming button ends in mInfoViewModel.removeRelation with
 * action 4, the relationType and partnerName. Only the gift button first checks the member's age
 * and adds withByebyeGift.
 */
package com.cyrerex.member.fragment

import android.graphics.Color
import app.navigation.DefaultNavigator
import com.cydanix.member.info.bean.FriendDissolvePopupResult
import com.daltavia.core.uikit.component.CommonDialog
import com.daltavia.core.uikit.component.HintDialogBuilder
import com.daltavia.core.uikit.component.showCommonDialog
import com.daltavia.core.uikit.component.showTextHintDialog
import app.env.ToastUtils
import app.session2.MemberSession

class DissolvePopupHandler(
    private val partnerName: String,
    private val fragment: JhMemberInfoFragment,
    private val relationType: Int
) : Function1<FriendDissolvePopupResult?, Unit> {
    override fun invoke(result: FriendDissolvePopupResult?) {
        // A null result takes the same branch as need_popup being false, so the plain confirm
        // dialog is the default.
        if (result != null && result.need_popup) {
            showCommonDialog(DissolveGiftDialog(partnerName, result, fragment, relationType))
        } else {
            DefaultNavigator.showDialog(
                showTextHintDialog(
                    builder = DissolveConfirmDialog(partnerName, fragment, relationType)
                )
            )
        }
    }

    class DissolveConfirmDialog(
        private val partnerName: String,
        private val fragment: JhMemberInfoFragment,
        private val relationType: Int
    ) : Function1<HintDialogBuilder, Unit> {
        override fun invoke(dialog: HintDialogBuilder) {
            dialog.title("确认解除${partnerName}关系吗？")
            dialog.message("解除关系后亲密度不减少、不解除密友。")
            // The negative button's lambda is empty, so this button sends no request.
            dialog.setNegativeButton("点错了") { }
            dialog.setPositiveButton("申请解除") {
                // If the target member or its id is null, no request is sent and the user gets no
                // feedback.
                fragment.mTargetMember?.id?.let {
                    fragment.mInfoViewModel?.removeRelation(
                        targetId = it,
                        action = 4,
                        type = relationType,
                        typeDesc = partnerName
                    )
                }
            }
            // Both buttons get the same colour, so neither stands out visually.
            dialog.negativeTextColor(Color.parseColor("#008AFF"))
            dialog.positiveTextColor(Color.parseColor("#008AFF"))
        }
    }

    class DissolveGiftDialog(
        private val partnerName: String,
        private val result: FriendDissolvePopupResult,
        private val fragment: JhMemberInfoFragment,
        private val relationType: Int
    ) : Function1<CommonDialog, Unit> {
        override fun invoke(dialog: CommonDialog) {
            dialog.setTitle("解除${partnerName}")
            dialog.setDesc("发起解除申请后需要对方同意才可以完成解除，送出分手礼可以立即解除关系哦")
            // The price is inserted as is, so a bye_gift_price of 520 gives "分手礼（520银币）".
            dialog.setLeftBtnText("分手礼（${result.bye_gift_price}银币）")
            dialog.setRightBtnText("申请解除")
            // The left button is the gift path and the right button is the plain request.
            dialog.setLeftBtnListener(DissolveRequestAction(fragment, relationType, partnerName))
            dialog.setRightBtnListener(DissolveRequestFallbackAction(fragment, relationType, partnerName))
        }

        /**
         * Gift path. It is the only removal call that passes withByebyeGift = true and the nickname.
         */
        class DissolveRequestAction(
            private val fragment: JhMemberInfoFragment,
            private val relationType: Int,
            private val partnerName: String
        ) : Function0<Unit> {
            override fun invoke() {
                // Comparing with == true treats a null is_young as not young. Only a confirmed
                // minor gets the toast and returns before any request is made.
                if (MemberSession.getInstance().getMember().is_young == true) {
                    ToastUtils.showToast("未成年人不允许使用此功能")
                    return
                }
                fragment.mTargetMember?.id?.let {
                    fragment.mInfoViewModel?.removeRelation(
                        targetId = it,
                        action = 4,
                        type = relationType,
                        typeDesc = partnerName,
                        withByebyeGift = true
                    )
                }
            }
        }

        /**
         * Sends the same request as the gift path but without withByebyeGift, and it skips the age
         * check.
         */
        class DissolveRequestFallbackAction(
            private val fragment: JhMemberInfoFragment,
            private val relationType: Int,
            private val partnerName: String
        ) : Function0<Unit> {
            override fun invoke() {
                // This mirrors the confirm dialog's positive action, including the silent skip
                // when the id or view model is null.
                fragment.mTargetMember?.id?.let {
                    fragment.mInfoViewModel?.removeRelation(
                        targetId = it,
                        action = 4,
                        type = relationType,
                        typeDesc = partnerName
                    )
                }
            }
        }
    }
}
