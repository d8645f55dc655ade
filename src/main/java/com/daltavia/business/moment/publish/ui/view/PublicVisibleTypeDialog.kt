/*
 * A dialog built in code whose choice rows, friend strip and confirm button all read the same
 * state: visibleType and selectedIds. Tapping a row or a friend changes that state and calls
 * refresh. Subclasses reshape the dialog through options, addExtraRows and confirm. The callback
 * and data come through the constructor, not the arguments bundle.
 */
package com.daltavia.business.moment.publish.ui.view

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.env.ToastUtils
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.publish.ui.publish.adapter.PublicVisibleTypeAdapter

/**
 * Who may see a new moment: the world, all close friends, chosen close friends (picked from
 * [friends]; tapping a friend adds or removes it) or strangers. The choice goes to [onSelected]
 * with the chosen member ids (empty unless [TYPE_SELECTED]) when confirmed.
 */
open class PublicVisibleTypeDialog(
    private val onSelected: ((Int, List<String>) -> Unit)?,
    protected var visibleType: Int?,
    memberList: List<String>?,
    private val friends: List<Member>?,
) : DialogFragment() {
    /**
     * A copy of the starting ids, so toggling never changes the caller's list. Ids picked under
     * TYPE_SELECTED stay here while another type is shown.
     */
    protected val selectedIds = ArrayList(memberList ?: emptyList())
    /**
     * Each row is paired with its type so refresh can colour the row that matches visibleType.
     */
    private val rows = ArrayList<Pair<Int?, TextView>>()
    private var friendList: RecyclerView? = null
    private var selectedHint: TextView? = null

    /** The offered choices, in order, with their labels. */
    protected open fun options(): List<Pair<Int?, String>> = listOf(
        TYPE_WORLD to "世界可见", TYPE_FRIENDS to "密友可见", TYPE_SELECTED to "指定密友可见", TYPE_STRANGERS to "陌生人可见"
    )

    /** Rows a subclass adds under the choices. */
    protected open fun addExtraRows(root: LinearLayout) {}

    protected open fun confirm() {
        // A null type is confirmed as TYPE_FRIENDS. Ids go out only for TYPE_SELECTED, as a copy;
        // for example, TYPE_WORLD with ids a and b sends (1, []).
        onSelected?.invoke(visibleType ?: TYPE_FRIENDS, if (visibleType == TYPE_SELECTED) ArrayList(selectedIds) else emptyList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(40, 40, 40, 40)
        }
        // Cleared so that rebuilding the view does not leave rows from an earlier view for refresh
        // to colour.
        rows.clear()
        options().forEach { (type, label) ->
            val row = TextView(ctx).apply {
                text = label
                textSize = 16f
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    visibleType = type
                    refresh()
                }
            }
            rows.add(type to row)
            root.addView(row)
        }
        selectedHint = TextView(ctx).apply { setTextColor(Color.GRAY) }
        root.addView(selectedHint)
        friendList = RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            adapter = PublicVisibleTypeAdapter(friends, ctx, object : PublicVisibleTypeAdapter.MemberSelectListener {
                override fun onMemberSelected(member: Member?) {
                    val id = member?.member_id ?: return
                    // remove returns false when the id was absent, so one tap adds the id and the
                    // next tap removes it. A member without member_id is ignored.
                    if (!selectedIds.remove(id)) selectedIds.add(id)
                    refresh()
                }
            })
        }
        root.addView(friendList)
        addExtraRows(root)
        root.addView(TextView(ctx).apply {
            text = "确定"
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(0, 32, 0, 16)
            setOnClickListener {
                // With TYPE_SELECTED and no friend picked, the dialog stays open and shows a toast
                // instead of confirming.
                if (visibleType == TYPE_SELECTED && selectedIds.isEmpty()) {
                    ToastUtils.show("请选择可见的密友")
                } else {
                    confirm()
                    dismissAllowingStateLoss()
                }
            }
        })
        refresh()
        return root
    }

    protected fun refresh() {
        // Types are compared by value with visibleType, so a null visibleType marks a row whose
        // type is null, as in a subclass's options.
        rows.forEach { (type, row) -> row.setTextColor(if (type == visibleType) Color.parseColor("#FFFF5E8E") else Color.BLACK) }
        // The friend strip and the count line show only for TYPE_SELECTED. The count is kept
        // current even while they are hidden.
        val choosing = visibleType == TYPE_SELECTED
        friendList?.visibility = if (choosing) View.VISIBLE else View.GONE
        selectedHint?.visibility = if (choosing) View.VISIBLE else View.GONE
        selectedHint?.text = "已选${selectedIds.size}位密友"
    }

    companion object {
        const val TYPE_WORLD = 1
        const val TYPE_FRIENDS = 2
        const val TYPE_SELECTED = 3
        const val TYPE_STRANGERS = 4
    }
}
