/*
 * Binds one intimacy relationship request row from a single nullable bean. The row shows the
 * applicant's circular avatar, which opens their profile, along with the name and a phrase chosen
 * by status. It also shows a coloured relationship label, the request date as MM-dd, and a status
 * line. Status 3 or below reads as an invitation, and 4 or above as a request to dissolve the
 * relationship, with its progress text shown.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import app.recycler.ItemBinder
import com.daltavia.business.moment.R
import com.daltavia.business.moment.bean.IntimacyFriendApplyBean
import router.Router
import java.text.SimpleDateFormat
import java.util.Date

class IntimacyFriendApplyAdapter(val context: Context, val friendApply: IntimacyFriendApplyBean?) : ItemBinder<Any, RecyclerView.ViewHolder>(friendApply) {
    override fun getViewType(): Int {
        return R.layout.moment_item_intimacy_friend_apply
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        // 头像
        val user_avatar = viewHolder.itemView.findViewById<ImageView>(R.id.user_avatar)
        ImageLoader.loadImage(
            user_avatar,
            friendApply?.user?.avatar_url,
            isCircle = true
        )
        user_avatar?.setOnClickListener {
            Router.build("/member/info").withParam(
                "id",
                friendApply?.user?.id
            ).navigate()
        }
        viewHolder.itemView.findViewById<TextView>(R.id.user_name).text = friendApply?.user?.nickname
        // A null status counts as -1 and gets the invitation text. For example, status 2 gives the
        // invite phrase and status 5 the dissolve phrase.
        val tips = if ((friendApply?.status ?: -1) <= 3) {
            "邀请和TA成为"
        } else {
            "想和TA解除"
        }
        viewHolder.itemView.findViewById<TextView>(R.id.tips).text = tips
        // intimacyType  1:cp 2:闺蜜 3:铁铁 4:知己
        val user_intimacy_type = viewHolder.itemView.findViewById<TextView>(R.id.user_intimacy_type)
        // A type outside 1–4 leaves the label's text and colour as they already were on this view.
        if (friendApply?.intimacy_type == 1) { //cp
            user_intimacy_type.setTextColor(Color.parseColor("#FE5688"))
            user_intimacy_type.text = "CP"
        } else if (friendApply?.intimacy_type == 2) { // 闺蜜
            user_intimacy_type.setTextColor(Color.parseColor("#9129F0"))
            user_intimacy_type.text = "闺蜜"
        } else if (friendApply?.intimacy_type == 3) { //铁铁
            user_intimacy_type.setTextColor(Color.parseColor("#3DA6F1"))
            user_intimacy_type.text = "铁铁"
        } else if (friendApply?.intimacy_type == 4) { //知己
            user_intimacy_type.setTextColor(Color.parseColor("#FFA102"))
            user_intimacy_type.text = "知己"
        }
        // 邀请时间
        val timeStamp = friendApply?.created_at ?: 0L
        val sdf = SimpleDateFormat("MM-dd")
        val time = sdf.format(Date(timeStamp * 1000))
        viewHolder.itemView.findViewById<TextView>(R.id.timeStamp).text = time

        val operation = viewHolder.itemView.findViewById<TextView>(R.id.operation)
        val agreeBtn = viewHolder.itemView.findViewById<TextView>(R.id.agreeBtn)
        val disagreeBtn = viewHolder.itemView.findViewById<TextView>(R.id.disagreeBtn)
        // This binding always hides the agree and disagree buttons.
        agreeBtn.visibility = View.GONE
        disagreeBtn.visibility = View.GONE
        // Statuses 1–3 and any unknown status give empty text.
        val statusStr = when (friendApply?.status) {
            1 -> {
                ""
            }
            2 -> {
                ""
            }
            3 -> {
                ""
            }
            4 -> { // 申请解除中
                "申请解除中..."
            }
            5 -> {// 同意解除
                "对方已同意"
            }
            6 -> { // 拒绝解除
                "对方拒绝解除"
            }
            else -> ""
        }
        operation.text = statusStr
        // The status line shows only for status 4 or higher, and a null status hides it. A status
        // above 6 shows the line, but with empty text.
        if ((friendApply?.status ?: -1) >= 4) {
            operation.visibility = View.VISIBLE
        } else {
            operation.visibility = View.GONE
        }
    }
}
