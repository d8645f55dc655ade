/*
 * Binds a moment to an item_moment_card row and routes each tap to the optional OnMomentListener.
 * The video view is shown when the moment has a video; otherwise the first image is shown if it
 * has a URL. Each tap target checks isSelectMoment first, so in select mode the image, video,
 * comment and card taps become onSelectMoment. The like button does the liking and writes its flag
 * back onto the moment. With a null listener, as NoClickMomentType passes, taps do nothing.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentNewLaudButton
import com.daltavia.business.moment.view.MomentVideoView
import app.moment.callback.FlagListener
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.daltavia.feature.moment.common.bean.Moment
import com.mltech.cyrerex.R
import app.recycler.ItemBinder
import imageload.ImageLoader

/**
 * One moment card in a moment list: author, text, first image or video cover and comment count.
 * Taps go to [onMomentListener]; in select mode a tap selects the moment instead.
 */
open class MomentType(
    val context: Context,
    data: Moment,
    val videoManagerKey: String,
    val pageStat: String,
    val model: MomentCardView.Model,
    val showLikeButton: Boolean = false,
    val isSelectMoment: Boolean = false,
    val watchPageSensorTitle: String = "",
    val onMomentListener: OnMomentListener? = null,
) : ItemBinder<Moment, RecyclerView.ViewHolder>(data) {

    /**
     * Implemented by the list page. Each moment callback receives the moment and its adapter
     * position.
     */
    interface OnMomentListener {
        fun onImageDetail(data: Moment, position: Int, clickIndex: Int, width: Int, height: Int)
        fun onVideoDetail(data: Moment, position: Int, videoProgress: Int, playing: Boolean)
        fun onCommentMoment(data: Moment, position: Int, clickView: View?)
        fun onMomentDetail(data: Moment, position: Int)
        fun onDeleteMoment(data: Moment, position: Int)
        fun onSelectMoment(data: Moment, position: Int)
        fun getDataWithRefresh()
        /** A tap on the overlay over a card. */
        fun onOverlayClick() {}
    }

    /**
     * The layout id doubles as the view type, so all MomentType rows share one recycled view pool.
     */
    override fun getViewType(): Int = R.layout.item_moment_card

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val moment = data ?: return
        val item = holder.itemView
        // The date header appears only when divideDateStr is non-empty; a null value hides it.
        item.findViewById<TextView>(R.id.momentDivideDate).apply {
            text = moment.divideDateStr
            visibility = if (moment.divideDateStr.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        ImageLoader.load(item.findViewById(R.id.momentAvatar), moment.member?.avatar, isCircle = true)
        item.findViewById<TextView>(R.id.momentNickname).text = moment.member?.nickname
        item.findViewById<TextView>(R.id.momentContent).apply {
            text = moment.content
            visibility = if (moment.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val media = item.findViewById<ImageView>(R.id.momentMedia)
        val videoView = item.findViewById<MomentVideoView>(R.id.momentVideoView)
        val video = moment.moment_video
        val image = moment.moment_images?.firstOrNull()
        videoView.visibility = if (video == null) View.GONE else View.VISIBLE
        // setUp gets a null url and cover when there is no video, and the view is hidden in that
        // case.
        videoView.setUp(video?.url, video?.image_url)
        // A video tap reports progress 0 and whether the player is playing at the moment of the
        // tap.
        videoView.setOnClickListener {
            if (isSelectMoment) onMomentListener?.onSelectMoment(moment, position)
            else onMomentListener?.onVideoDetail(moment, position, 0, videoView.currentState == GSYVideoPlayer.CURRENT_STATE_PLAYING)
        }
        // An image shows only when there is no video and the first image has a non-empty URL. For
        // example, a moment with a video and images shows only the video.
        media.visibility = if (video != null || image?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        ImageLoader.load(media, image?.url)
        // The image size falls back to the image view's measured size when the bean has none.
        // clickIndex is always 0 because only the first image is shown.
        media.setOnClickListener {
            if (isSelectMoment) onMomentListener?.onSelectMoment(moment, position)
            else onMomentListener?.onImageDetail(moment, position, 0, image?.width ?: media.width, image?.height ?: media.height)
        }
        // Liking happens in the button; the card's moment follows its state so a rebind shows it.
        item.findViewById<MomentNewLaudButton>(R.id.momentLaud).setView(context, moment, pageStat, listener = null,
            clickListener = object : FlagListener { override fun onChanged(flag: Boolean) { moment.is_like = flag } })
        item.findViewById<TextView>(R.id.momentComment).apply {
            // comment_count is filled into the moment_card_comment format string.
            text = context.getString(R.string.moment_card_comment, moment.comment_count)
            setOnClickListener {
                // The whole row view is passed as clickView.
                if (isSelectMoment) onMomentListener?.onSelectMoment(moment, position)
                else onMomentListener?.onCommentMoment(moment, position, item)
            }
        }
        // Taps that no child consumes fall to the row and open the detail, or select the moment in
        // select mode.
        item.setOnClickListener {
            if (isSelectMoment) onMomentListener?.onSelectMoment(moment, position)
            else onMomentListener?.onMomentDetail(moment, position)
        }
    }
}
