/*
 * Fills a CommonDialog that asks whether to dissolve a relation of type relationType with the
 * fragment's target member. The title uses nickname, and the secondary label shows
 * result.bye_gift_price. Both buttons call removeRelation with the target id and pass nickname as
 * the note. Only the primary button rejects young members and adds its two extra arguments.
 */
package com.cyrerex.member.fragment

import com.cydanix.member.info.bean.FriendDissolvePopupResult
import com.daltavia.core.uikit.component.CommonDialog
import app.session2.MemberSession
import app.env.ToastUtils

class FriendDissolveDialogBuilder(
    private val nickname: String,
    private val result: FriendDissolvePopupResult,
    private val fragment: JhNoClickMemberInfoFragment,
    private val relationType: Int,
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) = buildDialog(dialog)

    fun buildDialog(dialog: CommonDialog) {
        dialog.setTitle("解除$nickname")
        dialog.setMessage("发起解除申请后需要对方同意才可以完成解除，送出分手礼可以立即解除关系哦")
        dialog.setSecondaryText("分手礼（${result.bye_gift_price}银币）")
        dialog.setPrimaryText("申请解除")
        dialog.setPrimaryClick {
            if (MemberSession.storage.member.is_young == true) {
                ToastUtils.showToast("未成年人不允许使用此功能")
                return@setPrimaryClick
            }
            val targetId = fragment.mTargetMember?.id ?: return@setPrimaryClick
            fragment.mInfoViewModel?.removeRelation(
                targetId, 4, relationType, nickname, true, fragment.mTargetMember?.nickname
            )
        }
        dialog.setSecondaryClick {
            // Without a target id, the click is ignored.
            val targetId = fragment.mTargetMember?.id ?: return@setSecondaryClick
            fragment.mInfoViewModel?.removeRelation(targetId, 4, relationType, nickname)
        }
    }
}
