/*
 * Binds one member into a row of an intimacy list: it shows the avatar (tapping it opens the
 * member page), the nickname, a badge for the existing relation type, and the intimacy score. The
 * bind-relation button always sends an analytics event first. It then either shows a toast naming
 * the existing relation or opens the close-friend web page for the current user and this member.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import event.AnalyticsEvent
import com.cydanix.core.common.data.member.Member
import imageload.ImageLoader
import app.recycler.ItemBinder
import app.ids3.DrawableIds
import app.ids3.LayoutIds
import app.ids3.ResourceIds
import router.Router
import app.analytics3.AnalysisSdk
import app.session2.MemberSession
import app.env.ToastUtils
import analytics.IdentityManager

class MemberIntimacyAdapter(
    private val context: Context,
    private val member: Member?
) : ItemBinder<Any, RecyclerView.ViewHolder>(member) {

    override fun getViewType() = LayoutIds.item_member_intimacy

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView

        ImageLoader.load(itemView.findViewById(ResourceIds.iv_avatar), member?.avatar_url, isCircle = true)

        itemView.findViewById<ImageView>(ResourceIds.iv_avatar)?.setOnClickListener {
            Router.build("/member/info")
                .withParam("id", member?.member_id)
                .navigate()
        }

        val intimacyTypeTv = itemView.findViewById<TextView>(ResourceIds.tv_intimacy_type)
        holder.itemView.findViewById<TextView>(ResourceIds.tv_nickname).text = member?.nickname

        // Relation codes 1 to 4 show the badge, and codes 2 and 4 share the same background
        // drawable; any other value, including null, hides the badge.
        when (member?.intimacy_relation) {
            1 -> {
                intimacyTypeTv.visibility = View.VISIBLE
                intimacyTypeTv.setBackgroundResource(DrawableIds.bg_intimacy_cp)
                intimacyTypeTv.text = "CP"
            }
            2 -> {
                intimacyTypeTv.visibility = View.VISIBLE
                intimacyTypeTv.setBackgroundResource(DrawableIds.bg_intimacy_friend)
                intimacyTypeTv.text = "闺蜜"
            }
            3 -> {
                intimacyTypeTv.visibility = View.VISIBLE
                intimacyTypeTv.setBackgroundResource(DrawableIds.bg_intimacy_buddy)
                intimacyTypeTv.text = "铁铁"
            }
            4 -> {
                intimacyTypeTv.visibility = View.VISIBLE
                intimacyTypeTv.setBackgroundResource(DrawableIds.bg_intimacy_friend)
                intimacyTypeTv.text = "知己"
            }
            else -> {
                intimacyTypeTv.visibility = View.GONE
            }
        }

        // When intimacy_score is null the score text view is not written at all during this bind.
        val intimacyHeat = member?.intimacy_score?.toLong()
        intimacyHeat?.let {
            itemView.findViewById<TextView>(ResourceIds.tv_intimacy_score).text = it.toString()
        }
        itemView.findViewById<TextView>(ResourceIds.tv_bind_relation).setOnClickListener {
            // If no IdentityManager service is returned, the safe call skips tracking, but the
            // relation handling below still runs.
            val identityManager = AnalysisSdk.getService(IdentityManager::class.java)
            identityManager?.track(AnalyticsEvent("mutual_click_template").apply {
                // The escaped dollar sign makes the key literally start with "$", rather than
                // being read as a string template.
                put("\$title", "intimate_wall")
                put("\$element_content", "band_relation")
                put("mutual_click_is_success", true)
                put("mutual_object_id", member?.member_id)
                put("attachment_id", "")
            })
            // An existing relation only shows a hint; otherwise the close-friend page is opened
            when (member?.intimacy_relation) {
                1, 2, 3, 4 -> {
                    // The toast reuses the badge text set above, so relation 3, for example,
                    // produces a hint naming the same label as the badge.
                    ToastUtils.show("已存在${intimacyTypeTv.text}关系")
                }
                else -> {
                    // Navigation happens only when the member has an id; the session user's id
                    // goes in as member_id and this row's member as target_id.
                    member?.member_id?.let {
                        Router.build("/open/webview/close_friend")
                            .withParam("member_id", MemberSession.getUid())
                            .withParam("target_id", it)
                            .navigate()
                    }
                }
            }
        }
    }

    companion object
}
