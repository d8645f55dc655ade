/*
 * Binds one MomentComment to a MomentCommentView row. bindViewHolder returns early for any other
 * view. Otherwise it sets the section title, the start margin and the highlight background, then
 * hands the comment, the moment owner's id, the page values and the listener to setView. The
 * moment and showCommentTotal decide whether the first row shows a title. The comment's isOneLevel
 * flag picks the indentation, and its showHighlight flag starts a temporary highlight.
 */
package com.daltavia.business.moment.ui.adapter

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids3.Loggers
import app.ids3.ResDimens
import app.ids3.DrawableIds
import app.ids3.StringIds
import app.ids3.ResourceIds
import app.recycler.ItemBinder
import com.daltavia.business.moment.view.comment.MomentCommentView
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment

class MomentCommentAdapter(
    data: MomentComment,
    private var moment: Moment?,
    private var deleteCommentFromPage: String?,
    private var pageStat: String?,
    private var listener: MomentCommentView.Listener?,
    private var showCommentTotal: Boolean
) : ItemBinder<MomentComment, RecyclerView.ViewHolder>(data) {

    override fun onCreateView(parent: ViewGroup): View {
        return MomentCommentView(parent.context)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The helpers below cast itemView without checking its type, so they depend on this check
        // running first.
        if (!(holder.itemView is MomentCommentView)) return
        
        updateCommentTitle(position, holder)
        updateIndentation(holder)
        applyHighlight(holder, position)
        
        // 设置数据
        data?.let { comment ->
            (holder.itemView as MomentCommentView).setView(
                holder.itemView.context,
                comment,
                position,
                moment?.member?.id,
                deleteCommentFromPage,
                pageStat,
                listener
            )
        }
    }
    
    /**
     * Holders are recycled, so the normal background is set first to clear a highlight left by an
     * earlier comment. When showHighlight is true, the highlight background shows at once and
     * reverts after 3000 ms. The flag itself is cleared after 300 ms, so a rebind after that point
     * draws the normal background.
     */
    private fun applyHighlight(holder: RecyclerView.ViewHolder, position: Int) {
        val commentView = holder.itemView as MomentCommentView
        val highlight = commentView.findViewById<View>(ResourceIds.commentBackground)
        val originResId = DrawableIds.moment_detail_comment_item_bg

        highlight.setBackgroundResource(originResId)
        if (data?.showHighlight == true) {
            highlight.setBackgroundResource(DrawableIds.moment_detail_comment_item_show_bg)
            Handler().postDelayed({
                highlight.setBackgroundResource(DrawableIds.moment_detail_comment_item_bg)
            }, 3_000)
            Handler().postDelayed({ data?.showHighlight = false }, 300)
        } else {
            highlight.setBackgroundResource(originResId)
        }
    }

    private fun updateIndentation(holder: RecyclerView.ViewHolder) {
        val commentView = holder.itemView as MomentCommentView
        // One-level comments get the first-level margin. Other comments, and a null data, fall
        // back to the second-level margin.
        val indentationResId = data?.let {
            if (it.isOneLevel) {
                ResDimens.comment_item_first_marginStart
            } else {
                ResDimens.comment_item_second_marginStart
            }
        } ?: ResDimens.comment_item_second_marginStart
        commentView.resetMarginStart(commentView.context.resources.getDimensionPixelSize(indentationResId))
    }

    /**
     * Only row 0 can show a title, and only when a moment is present and showCommentTotal is true.
     * Every other case hides the title, so recycled rows do not keep an earlier title.
     */
    private fun updateCommentTitle(position: Int, holder: RecyclerView.ViewHolder) {
        val commentView = holder.itemView as MomentCommentView
        Loggers.logger.i(MomentCommentAdapter::class.java.simpleName, "doTitle :: position = $position")

        // 只有需要显示评论总数时，第一条评论才显示标题
        if (moment == null || !showCommentTotal) {
            commentView.commentTitle?.visibility = View.GONE
            return
        }

        if (position == 0) {
            // The first branch also matches when data or hot is null. With hot false, a
            // comment_count that is null or at most 0 gives the latest-comments label. A count of
            // 12 gives the formatted string filled with 12.
            val title = if (data?.hot != false) {
                "最热评论"
            } else if ((moment?.comment_count ?: 0) <= 0) {
                "最新评论"
            } else {
                commentView.context.getString(StringIds.mb_moment_comments_with_count, moment?.comment_count)
            }
            commentView.commentTitle?.text = title
            commentView.commentTitle?.visibility = View.VISIBLE
        } else {
            commentView.commentTitle?.visibility = View.GONE
        }
    }
}
