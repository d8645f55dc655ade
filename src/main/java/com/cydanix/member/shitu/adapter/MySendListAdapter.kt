/*
 * Shows a list of member request rows in a RecyclerView. Each row has the other member's nickname,
 * circular avatar and an age badge styled by gender. It also has a hint sentence with one coloured
 * word plus a month.day date, and one action view chosen by status. Callers fill the backing list
 * with setData to replace it or addData to append to it; both rebind the whole list.
 * onBindViewHolder then reads each bean by position.
 */
package com.cydanix.member.shitu.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.shitu.ShituRes
import com.cydanix.member.shitu.bean.ShituOpeListBean
import com.cydanix.member.shitu.databinding.ItemShituMySendBinding
import imageload.load
import java.text.SimpleDateFormat
import java.util.Locale

class MySendListAdapter(
) : RecyclerView.Adapter<MySendListAdapter.MySendViewHolder> () {

    /**
     * Backing list owned by the adapter; getItemCount and every bind read it by position. Change
     * it only through setData or addData so the adapter is notified.
     */
    private val items = mutableListOf<ShituOpeListBean>()
    private var listener: SendListener? = null

    interface SendListener {

    }

    /**
     * Appends to the current rows. A null list is ignored and causes no refresh, while an empty
     * list still triggers a full notifyDataSetChanged.
     */
    fun addData(list: List<ShituOpeListBean>?) {
        list?.let {
            this.items.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces all rows, and a null list simply clears the adapter; the whole list is then
     * rebound.
     */
    fun setData(list: List<ShituOpeListBean>?) {
        this.items.clear()
        this.items.addAll(list ?: emptyList())
        notifyDataSetChanged()
    }

    /**
     * Returns the internal mutable list itself, typed as read-only, so callers see later changes
     * made by setData or addData.
     */
    fun getItems(): List<ShituOpeListBean> {
        return items
    }

    fun setListener(listener: SendListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    //格式化日期
    fun formatDate(timestampInSeconds: Long): String {
        // Input is Unix seconds, scaled to milliseconds for Date; for example 90 becomes 90000 ms.
        // The result is month and day in the device's default time zone, such as 03.07.
        val date = java.util.Date(timestampInSeconds * 1000)
        val sdf = SimpleDateFormat("MM.dd", Locale.getDefault())
        return sdf.format(date)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MySendViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemShituMySendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MySendViewHolder(binding)
    }

    /**
     * Colours the first occurrence of keyWord in oriText and returns it in a builder so callers
     * can append more text. keyWord must occur in oriText: if indexOf returns -1, the span starts
     * at -1 and setSpan throws. For example, an 8-character text with a 2-character keyword at
     * index 6 gets the span 6..8.
     */
    fun highlightKeyword(oriText: String, keyWord: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val text = SpannableString(oriText)
        val keywordColor = Color.parseColor("#0095FF")
        val startIndex = oriText.indexOf(keyWord)
        val endIndex = startIndex + keyWord.length
        text.setSpan(ForegroundColorSpan(keywordColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(text)
        return spannableStringBuilder
    }

    override fun onBindViewHolder(
        holder: MySendViewHolder,
        position: Int
    ) {
        // Out-of-range positions leave the row unbound instead of throwing.
        val bean = items.getOrNull(position) ?: return
        holder.binding.countText.text = bean.member?.nickname
        holder.binding.leftImage.load(bean.member?.avatar, isCircle = true)
        holder.binding.nameText.text = bean.member?.age_str
        // A null member fails the == true check and gets the second styling. Both branches set
        // colour, icon and background, so a recycled row never keeps the previous bean's look.
        if (bean.member?.isFemale() == true){
            holder.binding.nameText.setTextColor(Color.parseColor("#FF488A"))
            holder.binding.nameText?.setCompoundDrawablesWithIntrinsicBounds(
                ShituRes.femaleIcon, 0, 0, 0
            )
            holder.binding.nameText.setBackgroundResource(ShituRes.femaleBackground)
        }else{
            holder.binding.nameText.setTextColor(Color.parseColor("#0095FF"))
            holder.binding.nameText?.setCompoundDrawablesWithIntrinsicBounds(
                ShituRes.maleIcon, 0, 0, 0
            )
            holder.binding.nameText.setBackgroundResource(ShituRes.maleBackground)
        }
        holder.binding.timeText?.apply {
            // scence_ty 1 picks the first hint and any other value the second. The keyword passed
            // to highlightKeyword occurs in both hints, which that method requires.
            var textHint = if (bean.scence_ty == 1) "我想成为你的徒弟" else "我想收你为徒弟"
            var userTypeHint =  if (bean.scence_ty == 1) "徒弟" else "徒弟"
            // A null created_at is formatted as 0 seconds, the epoch date.
            text = highlightKeyword(textHint, userTypeHint).append(" | ")
                .append(formatDate(bean.created_at ?: 0))
        }
        // Each branch sets all five views, so a recycled holder never keeps visibility from an
        // earlier bean. Statuses 1 to 4 each show exactly one view, and any other value shows
        // none. INVISIBLE, unlike GONE, keeps the views' space in the layout.
        when (bean.status) {
            1 -> {
                holder.binding.secondaryActionText.visibility = View.VISIBLE
                holder.binding.statusText.visibility = View.INVISIBLE
                holder.binding.actionText.visibility = View.INVISIBLE
                holder.binding.extraActionText.visibility = View.INVISIBLE
                holder.binding.stateText.visibility = View.INVISIBLE
            }
            2 -> {
                holder.binding.secondaryActionText.visibility = View.INVISIBLE
                holder.binding.statusText.visibility = View.INVISIBLE
                holder.binding.actionText.visibility = View.VISIBLE
                holder.binding.extraActionText.visibility = View.INVISIBLE
                holder.binding.stateText.visibility = View.INVISIBLE
            }
            3 -> {
                holder.binding.secondaryActionText.visibility = View.INVISIBLE
                holder.binding.statusText.visibility = View.INVISIBLE
                holder.binding.actionText.visibility = View.INVISIBLE
                holder.binding.extraActionText.visibility = View.VISIBLE
                holder.binding.stateText.visibility = View.INVISIBLE
            }

            4 -> {
                holder.binding.secondaryActionText.visibility = View.INVISIBLE
                holder.binding.statusText.visibility = View.INVISIBLE
                holder.binding.actionText.visibility = View.INVISIBLE
                holder.binding.extraActionText.visibility = View.INVISIBLE
                holder.binding.stateText.visibility = View.VISIBLE
            }
            else -> {
                holder.binding.secondaryActionText.visibility = View.INVISIBLE
                holder.binding.statusText.visibility = View.INVISIBLE
                holder.binding.actionText.visibility = View.INVISIBLE
                holder.binding.extraActionText.visibility = View.INVISIBLE
                holder.binding.stateText.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views directly.
     */
    class MySendViewHolder(val binding: ItemShituMySendBinding) : RecyclerView.ViewHolder(binding.root)
}
