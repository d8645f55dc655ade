/*
 * Binds one friend row with an avatar, a nickname and a checkbox. The checkbox follows the
 * member's member_rank: any nonzero value means checked. Checked members are collected in the
 * shared selectedMapMembers, keyed by id. The row click and the checkbox listener both read the
 * map size and show a toast instead of selecting once it holds two entries. Any accepted change
 * writes member_rank back as 1 or 0 and passes the checkbox and the member to listener.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import app.moment.callback2.ViewResultCallback
import app.env.ToastUtils
import app.recycler.ItemBinder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import peltetro.ResourceIdsFour
import peltetro.ResourceIdsThree
import resources.ResourceLayouts
import resources.ResourceStrings
import java.util.HashMap

class MomentPublishFriendsItemType(
    data: Member?,
    val selectedMapMembers: HashMap<String, Member>?,
    private val listener: ViewResultCallback<Member>?
) : ItemBinder<Member, RecyclerView.ViewHolder>(data) {
    override fun getViewType() = ResourceLayouts.layout_friends_item

    override fun onBindData(holder: RecyclerView.ViewHolder, payloads: Int) {
        val memberAvatar = holder.itemView.findViewById<ImageView>(ResourceIdsFour.member_avatar)
        val memberNickname = holder.itemView.findViewById<TextView>(ResourceIdsFour.member_nickname)
        val rbFriendsItemBtn = holder.itemView.findViewById<CheckBox>(ResourceIdsFour.friends_item_checkbox)
        val row = holder.itemView.findViewById<View>(ResourceIdsFour.friends_item_row)

        ImageLoader.display(
            view = memberAvatar,
            path = data?.avatar_url,
            placeholderSrc = ResourceIdsThree.daltavia_img_avatar_default,
            isCircle = true
        )
        memberNickname.text = data?.nickname ?: ""
        // The old listener is removed before isChecked is restored. Otherwise, restoring state on
        // a recycled row would fire the previous binding's listener and rewrite that member's
        // member_rank.
        rbFriendsItemBtn.setOnCheckedChangeListener(null)
        if ((data?.member_rank ?: 0) != 0) {
            rbFriendsItemBtn.isChecked = true
            // Members already present by id are skipped, so rebinding a checked row keeps the
            // stored entry.
            if (data?.id != null && selectedMapMembers != null && !selectedMapMembers.containsKey(data!!.id!!)) {
                selectedMapMembers[data!!.id!!] = data!!
            }
        } else {
            rbFriendsItemBtn.isChecked = false
        }

        row.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val isChecked = rbFriendsItemBtn.isChecked
                if (!isChecked) {
                    val size = selectedMapMembers?.size ?: 0
                    // With two members already in the map, the row cannot check a third.
                    // Unchecking through the row is always allowed.
                    if (size >= 2) {
                        ToastUtils.show(ResourceStrings.friends_select_limit)
                    } else {
                        rbFriendsItemBtn.isChecked = !isChecked
                    }
                } else {
                    rbFriendsItemBtn.isChecked = !isChecked
                }
            }
        })
        rbFriendsItemBtn.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked && (selectedMapMembers?.size ?: 0) >= 2) {
                ToastUtils.show(ResourceStrings.friends_select_limit)
                rbFriendsItemBtn.isChecked = false
                SensorsDataAutoTrackHelper.trackViewOnClick(button)
                return@setOnCheckedChangeListener
            }
            // member_rank is what the bind step reads to restore the checkbox when the row is
            // shown again.
            data?.member_rank = if (isChecked) 1 else 0
            listener?.onResult(rbFriendsItemBtn, data)
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }

    }
}
