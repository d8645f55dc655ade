package com.daltavia.business.gift.view.panel.memberpanel

import app.gift.panel.GiftMemberPanel
import com.cydanix.core.common.data.member.Member

/** A gift panel that shows one of several member panels: which one is in use, and the target it shows. */
interface MemberPanelHolder {
    fun setMemberPanel(panel: GiftMemberPanel)
    fun showMemberPanel(member: Member?)
}

/** Keeps the member panel in use; showing a target hands it to that panel. */
class MemberPanelDelegate : MemberPanelHolder {
    private var panel: GiftMemberPanel? = null

    override fun setMemberPanel(panel: GiftMemberPanel) {
        this.panel = panel
    }

    override fun showMemberPanel(member: Member?) {
        panel?.setData(member)
    }
}
