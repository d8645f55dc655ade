package com.daltavia.business.moment.publish.ui.view

import android.widget.CheckBox
import android.widget.LinearLayout
import com.cydanix.core.common.data.member.Member

/**
 * The visibility choice of a post that answers member [memberId]: besides the usual choices it
 * may go to that member alone (a null type), and [message] says whether the answer is also sent
 * to them as a message.
 */
class PublicVisibleTypeTuneDialog(
    private val onTuned: ((Int?, List<String>, Boolean) -> Unit)?,
    visibleType: Int?,
    memberList: List<String>?,
    friends: List<Member>?,
    private val memberId: String?,
    private var message: Boolean,
    private val avatarUrl: String?,
    private val nickName: String?,
) : PublicVisibleTypeDialog(null, visibleType, memberList, friends) {

    override fun options(): List<Pair<Int?, String>> =
        if (memberId == null) super.options() else listOf<Pair<Int?, String>>(null to "仅${nickName ?: ""}可见") + super.options()

    override fun addExtraRows(root: LinearLayout) {
        if (memberId == null) return
        root.addView(CheckBox(root.context).apply {
            text = "同时发消息给${nickName ?: "TA"}"
            isChecked = message
            setOnCheckedChangeListener { _, checked -> message = checked }
        })
    }

    override fun confirm() {
        onTuned?.invoke(visibleType, if (visibleType == TYPE_SELECTED) ArrayList(selectedIds) else emptyList(), message)
    }
}
