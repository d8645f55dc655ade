/*
 * Function object that turns a playmate-relation result into the add-playmate dialog for the held
 * member, with prices taken from the relation.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import app.navigation.DefaultNavigator

/**
 * 玩伴关系回调：成功时显示添加玩伴弹窗
 */
internal class AddPlaymateDialogOpener(
    private val member: DranoLorMember
) : (Boolean, MemberPlaymateRelation?) -> Unit {
    override fun invoke(success: Boolean, relation: MemberPlaymateRelation?) {
        // A failed lookup shows nothing, but a success with a null relation still opens the
        // dialog.
        if (!success) return
        // A missing relation or field falls back to not free and 0 gold, so a null relation gives
        // (false, 0, 0).
        val isFree = relation?.isFree() ?: false
        val originalGold = relation?.original_gold_pay_pm ?: 0
        val discountGold = relation?.discount_gold_pay_pm ?: 0
        DefaultNavigator.showDialog(
            PublicLiveAddPlaymateDialog.newInstance(
                member, null, isFree, originalGold, discountGold
            )
        )
    }
}
