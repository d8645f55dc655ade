/*
 * Binds one intimacy-request item into a list row: it briefly highlights new requests, loads the
 * requester's avatar (tapping it opens their member page), and shows the request wording, a
 * coloured relation label and the request date. It then shows either agree and reject buttons or a
 * final status text, depending on the request status. Clicks on agree or reject are handed to the
 * listener registered through setListener, with the same request bean every time.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.bean.IntimacyFriendApplyBean
import imageload.ImageLoader
import app.recycler.ItemBinder
import app.ids3.LayoutIds
import app.ids3.ResourceIds
import router.Router
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each binder instance wraps exactly one request bean; the position passed to bindViewHolder is
 * never used to pick data.
 */
class IntimacyRequestAdapter(
    private val context: Context,
    private val applyBean: IntimacyFriendApplyBean?
) : ItemBinder<Any, RecyclerView.ViewHolder>(applyBean) {

    override fun getViewType() = LayoutIds.item_intimacy_request

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView

        val clRequest = holder.itemView.findViewById<RelativeLayout>(ResourceIds.rl_request)

        // The highlight turns the row grey and returns it to white after 3000 ms, but the flag is
        // cleared after only 300 ms, so a rebind after that point draws the row white at once.
        if (applyBean?.showHighlight == true) {
            clRequest?.setBackgroundColor(Color.parseColor("#F5F5F5"))

            // Handler() with no looper argument posts to the current thread's looper, which is the
            // UI thread while the row is being bound.
            Handler().postDelayed({
                clRequest?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }, 3000)

            Handler().postDelayed({
                applyBean.showHighlight = false
            }, 300)
        } else {
            clRequest?.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }

        ImageLoader.load(itemView.findViewById(ResourceIds.iv_avatar), applyBean?.user?.avatar_url, isCircle = true)

        itemView.findViewById<ImageView>(ResourceIds.iv_avatar)?.setOnClickListener {
            Router.build("/member/info")
                .withParam("id", applyBean?.user?.id)
                .navigate()

        }
        val tvNickname = holder.itemView.findViewById<TextView>(ResourceIds.tv_nickname)
        tvNickname.text = applyBean?.user?.nickname

        holder.itemView.findViewById<TextView>(ResourceIds.tv_request_desc).text =
            if ((applyBean?.status ?: -1) <= 3) "想和你成为" else "想和你解除"
        val tvType = holder.itemView.findViewById<TextView>(ResourceIds.tv_intimacy_type)

        if (applyBean?.intimacy_type == 1) {
            tvType.setTextColor(Color.parseColor("#FE5688"))
            tvType.text = "CP"
        } else if (applyBean?.intimacy_type == 2) {
            tvType.setTextColor(Color.parseColor("#9129F0"))
            tvType.text = "闺蜜"
        } else if (applyBean?.intimacy_type == 3) {
            tvType.setTextColor(Color.parseColor("#3DA6F1"))
            tvType.text = "铁铁"
        } else if (applyBean?.intimacy_type == 4) {
            tvType.setTextColor(Color.parseColor("#FFA102"))
            tvType.text = "知己"
        }

        holder.itemView.findViewById<TextView>(ResourceIds.tv_time).text =
            SimpleDateFormat("MM-dd").format(Date((applyBean?.created_at ?: 0L) * 1000))


        val tvAgree = holder.itemView.findViewById<TextView>(ResourceIds.tv_agree)
        val tvReject = holder.itemView.findViewById<TextView>(ResourceIds.tv_reject)
        val tvStatus = holder.itemView.findViewById<TextView>(ResourceIds.tv_status)

        when (applyBean?.status) {
            // Statuses 0 and 4 are the two pending cases that still take an answer; they differ
            // only in the reject button's label.
            0, 4 -> {
                if (applyBean.status == 0) {
                    tvReject.text = "忽略"
                } else if (applyBean.status == 4) {
                    tvReject.text = "拒绝"
                }
                tvAgree.visibility = View.VISIBLE
                tvReject.visibility = View.VISIBLE
                tvStatus.visibility = View.GONE
            }
            else -> {
                tvAgree.visibility = View.GONE
                tvReject.visibility = View.GONE
                tvStatus.visibility = View.VISIBLE
                // A status outside the listed values, including null, clears the status text
                // instead of leaving old text from a recycled row.
                tvStatus.text = when (applyBean?.status) {
                    1 -> "已同意"
                    2 -> "已拒绝"
                    3 -> "已忽略"
                    5 -> "已解除"
                    6 -> "已拒绝解除"
                    else -> ""
                }
            }
        }

        // The listener field is read when the click happens, so a listener registered after
        // binding still receives the clicks.
        tvAgree.setOnClickListener {
            listener?.onAgree(applyBean)
        }
        tvReject.setOnClickListener {
            listener?.onReject(applyBean)
        }
    }

    /**
     * Receives the user's answer to the request shown in this row.
     */
    interface IntimacyActionListener {
        fun onAgree(applyBean: IntimacyFriendApplyBean?)
        fun onReject(applyBean: IntimacyFriendApplyBean?)
    }

    fun setListener(listener: IntimacyActionListener) {
        this.listener = listener
    }

    /**
     * Stays null until setListener is called; until then, agree and reject clicks do nothing.
     */
    private var listener: IntimacyActionListener? = null
}
