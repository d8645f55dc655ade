/*
 * Binds a nullable list of YoungUserMatchMainBean.Data to wall cards that show content text, a tag
 * icon chosen by msg_tag_type and a round avatar. Tapping the avatar opens the member info route
 * unless the tourist login prompt takes over. Tapping the card forwards the item to listener, with
 * a 500 ms debounce. A null list yields zero items.
 */
package com.cydanix.feature.echo.echo_api.tourist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.ResourceIds
import imageload.ImageLoader
import app.kit.dpToPx
import router.Router
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import tourist.login.TouristLoginHelper

class TtWallTouristAdapter(private val context: Context, private val items: List<YoungUserMatchMainBean.Data>?) : RecyclerView.Adapter<TtWallTouristAdapter.TtWallItemHolder>() {

    companion object {

        /**
         * The click is tracked on both paths. When requestCaptchaLogin returns true, navigation to
         * member info is skipped.
         */
        @JvmStatic
        @SensorsDataInstrumented
        private fun openMemberInfo(data: YoungUserMatchMainBean.Data?, view: View) {
            // 需要登录时不进入个人信息页
            if (TouristLoginHelper.requestCaptchaLogin("登录后可查看对方信息")) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            Router.build("/member/info")
                .withParam("id", data?.member_id)
                .navigate()

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * The listener is read at click time, so it can be set after items are bound.
     */
    var listener: ItemClickListener? = null

    fun interface ItemClickListener {
        fun onItemClick(data: YoungUserMatchMainBean.Data?)
    }

    /**
     * Covers tag types 0 to 3. A null or unknown type falls back to tagIcon0.
     */
    private val typeIconMap = mapOf(
        0 to DrawableIds.tagIcon0,
        1 to DrawableIds.tagIcon1,
        2 to DrawableIds.tagIcon2,
        3 to DrawableIds.tagIcon3
    )

    /**
     * Holders are recycled, so every bind resets the end margin and replaces both click listeners
     * to capture this position's data.
     */
    override fun onBindViewHolder(holder: TtWallItemHolder, position: Int) {

        // 获取到对应的LayoutParams, 如果为margin布局增加横向间距
        when (val layoutParams = holder.itemView.layoutParams) {
            is RecyclerView.LayoutParams -> layoutParams.marginEnd = if ((position) % 2 == 0) {
                // Even positions get an 8 dp end margin and odd ones get 0. For example, position
                // 2 gets 8 dp and position 3 gets none.
                dpToPx(8)
            } else {
                0
            }
        }

        // getItemCount is 0 when items is null, so binding only happens with a non-null list.
        val data = items?.get(position)

        holder.contentText.text = data?.content
        holder.typeIcon.setImageResource(typeIconMap[data?.msg_tag_type ?: 0] ?: DrawableIds.tagIcon0)
        ImageLoader.load(holder.avatar, data?.avatar_url, round = true)

        holder.avatar.setOnClickListener {
            openMemberInfo(data, it)
        }

        holder.itemView.setOnClickListener(object : NoDoubleClickListener(500L) {
            override fun onNoDoubleClick(view: View?) {
                listener?.onItemClick(data)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TtWallItemHolder {
        return TtWallItemHolder(LayoutInflater.from(context).inflate(LayoutIds.ttWallTouristItem, parent, false))
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * The three child views are looked up once per inflated item.
     */
    class TtWallItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var typeIcon: ImageView = view.findViewById(ResourceIds.typeIcon) as ImageView
        var contentText: TextView = view.findViewById(ResourceIds.contentText) as TextView
        var avatar: ImageView = view.findViewById(ResourceIds.avatar) as ImageView
    }
}
