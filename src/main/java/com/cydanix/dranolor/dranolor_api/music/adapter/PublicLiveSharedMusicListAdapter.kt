/*
 * Displays shared songs in a RecyclerView. Each row shows a one-based index, the cover, the song
 * name and a line naming the source menu, where the owner's name is a tappable link to that
 * member's profile. Selection lives in each item's own isCheck flag. Tapping a row clears the flag
 * on every item, sets it on the tapped one, redraws all rows and then calls the item-click
 * callback. Both callbacks are optional and can be set at any time after construction, and a null
 * list produces zero rows.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.music.SharedMusic
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemShareMusicListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

import imageload.loadImage

import router.Router

class PublicLiveSharedMusicListAdapter(
    private val context: Context,
    val musicList: MutableList<SharedMusic>?
) : RecyclerView.Adapter<PublicLiveSharedMusicListAdapter.MusicItemViewHolder>() {

    /**
     * Receives the bound row's item when its action button is pressed; it may be null if the
     * position had no entry.
     */
    private var musicActionListener: ((SharedMusic?) -> Unit)? = null
    private var itemClickListener: ((SharedMusic?) -> Unit)? = null

    fun setMusicActionListener(listener: ((SharedMusic?) -> Unit)?) {
        this.musicActionListener = listener
    }

    fun setItemClickListener(listener: ((SharedMusic?) -> Unit)?) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicItemViewHolder {
        return MusicItemViewHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_share_music_list, parent, false))
    }

    override fun onBindViewHolder(holder: MusicItemViewHolder, position: Int) {
        // getOrNull makes a position past the end of the list bind as an empty row instead of
        // throwing.
        val data = musicList?.getOrNull(position)
        holder.binding?.apply {
            // The background is derived from isCheck alone, so the rebind after
            // notifyDataSetChanged moves the highlight to the newly selected row.
            holder.itemView.setBackgroundColor(
                if (data?.isCheck == true) {
                    Color.parseColor("#1AFFFFFF")
                } else {
                    Color.TRANSPARENT
                }
            )

            // Position 0 is shown as "1".
            tvIndex?.text = "${position + 1}"

            ivCover.loadImage(data?.song_menu_info?.logo, needRound = true)

            tvName.text = data?.song_info?.name

            // The owner's name is both part of the text and the keyword to link, so the span
            // covers its first occurrence, which is the one in the prefix.
            tvFrom.setUserLinkText("来自${data?.song_menu_info?.owner?.name}的${data?.song_menu_info?.name}", data?.song_menu_info?.owner?.name, data?.song_menu_info?.owner?.id)

            viewMark.visibility = View.GONE

            btnAction.setOnClickListener(object : NoDoubleClickListener(1000L) {
                override fun onNoDoubleClick(v: View?) {
                    musicActionListener?.invoke(data)
                }
            })
        }

        // A new listener is set on every bind so that it captures this row's current item.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener(1500) {
            override fun onNoDoubleClick(v: View?) {
                // Tapping the row that is already selected does nothing, so the callback fires
                // only when the selection changes.
                if (data?.isCheck == true) {
                    return
                }
                musicList?.forEach {
                    it.isCheck = false
                }
                data?.isCheck = true

                // A full refresh is used because the previously selected row can be anywhere in
                // the list.
                notifyDataSetChanged()
                itemClickListener?.invoke(data)
            }
        })
    }

    override fun getItemCount(): Int = musicList?.size ?: 0

    class MusicItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = PublicLiveItemShareMusicListBinding.bind(itemView)
    }

    /**
     * On tap, navigates to the member info route, passing userId under the key "id".
     */
    class UserLinkSpan(private val userId: String?) : ClickableSpan() {
        override fun onClick(widget: View) {
            Router.build("/member/info")
                .doubleExtra("id", userId)
                .navigate()
        }

        /**
         * Draws the link in a fixed color, with no underline and no shadow.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#D13A09")
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

    fun TextView.setUserLinkText(
        text: String?,
        keyword: String?,
        userId: String?
    ) {
        // An empty text or keyword clears the view, so a recycled row does not keep an earlier
        // row's link.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            this.text = ""
            return
        }

        val spannableText = SpannableString(text)
        // 寻找关键字的起始索引
        val start = text?.indexOf(keyword.toString()) ?: 0
        // 寻找关键字的结束索引
        val end = start + (keyword?.length ?: 0)

        if (start == end) {
            this.text = text ?: ""
            return
        }

        // 设置关键字点击事件
        spannableText.setSpan(UserLinkSpan(userId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置文本和点击事件
        this.text = spannableText
        // The ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
        this.movementMethod = LinkMovementMethod.getInstance()

    }

}
