/*
 * Binds one deletable hint row showing a text with grey delete and hint icons. Tapping delete
 * hands the row's view to an optional listener.
 */
package com.daltavia.business.moment.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemBinder
import com.daltavia.business.moment.R
import com.daltavia.business.moment.databinding.MomentFragmentDeleteCommentHintBinding

class DeleteCommentHintAdapter(
        val content: String,
        val callback: DeleteClickListener?,
) : ItemBinder<String, RecyclerView.ViewHolder>(content) {
    override fun getViewType() = R.layout.moment_fragment_delete_comment_hint

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        val binding = MomentFragmentDeleteCommentHintBinding.bind(viewHolder.itemView)
        // The inherited bound data falls back to empty text when it is null.
        binding.tvContent.text = data ?: ""
        binding.ivDelete.setColorFilter(Color.parseColor("#BFBFBF"))
        binding.ivHintIcon.setColorFilter(Color.parseColor("#BFBFBF"))
        binding.ivDelete.setOnClickListener {
            // The callback gets the whole row view rather than an index, and does nothing when no
            // listener was given.
            callback?.onDeleteClick(viewHolder.itemView)
        }
    }

    interface DeleteClickListener {
        fun onDeleteClick(itemView: View)
    }
}
