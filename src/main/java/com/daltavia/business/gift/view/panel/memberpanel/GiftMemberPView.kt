package com.daltavia.business.gift.view.panel.memberpanel

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import app.gift.config.GiftPanelBoxType
import app.gift.panel.GiftMemberListProvider
import app.gift.panel.GiftMemberPanel
import com.cydanix.core.common.data.member.Member
import imageload.ImageLoader

/**
 * The room gift panel's member row: the target and the room's online members as avatars, the selected
 * one(s) lit. A tap selects a member (one at a time here), a long press hands the member to the listener.
 */
open class GiftMemberPView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs), GiftMemberPanel {
    private val row = LinearLayout(context)
    private var listener: GiftMemberPanel.MemberListener? = null
    private var provider: GiftMemberListProvider? = null
    private var curMode: GiftPanelBoxType? = null
    protected val selected = LinkedHashSet<String>()
    protected open val multi: Boolean get() = false

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    fun setListener(listener: GiftMemberPanel.MemberListener?) {
        this.listener = listener
    }

    fun setMemberListProvider(provider: GiftMemberListProvider?) {
        this.provider = provider
    }

    fun setSubPMode(mode: GiftPanelBoxType) {
        curMode = mode
    }

    override fun <T : Member?> setData(member: T?) {
        selected.clear()
        member?.id?.let { selected.add(it) }
        val online = provider?.getOnlineMembers<Member>()?.filterNotNull().orEmpty()
        val list = if (member != null && online.none { it.id == member.id }) listOf<Member>(member) + online else online
        row.removeAllViews()
        list.forEach { row.addView(avatar(it)) }
        refresh()
        listener?.onMembersLoaded(list)
        visibility = VISIBLE
    }

    override fun hide() {
        visibility = GONE
    }

    private fun avatar(member: Member) = ImageView(context).apply {
        val size = (40 * resources.displayMetrics.density).toInt()
        layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 5 }
        ImageLoader.load(this, member.avatar_url, isCircle = true)
        contentDescription = member.nickname
        tag = member.id
        setOnClickListener { pick(member) }
        setOnLongClickListener { listener?.onMemberLongPressed(member); true }
    }

    private fun pick(member: Member) {
        val id = member.id ?: return
        // One at a time: the tap replaces the selection. Several: the tap toggles the member.
        if (!multi) selected.clear()
        if (!multi || !selected.remove(id)) selected.add(id)
        refresh()
        listener?.onMemberSelected(member)
    }

    /** Lights the selected avatars and dims the rest. */
    protected fun refresh() {
        for (i in 0 until row.childCount) row.getChildAt(i).let { it.alpha = if ((it.tag as? String) in selected) 1f else 0.5f }
    }
}
