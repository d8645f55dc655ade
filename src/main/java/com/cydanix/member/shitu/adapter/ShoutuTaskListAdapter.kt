/*
 * Shows ShituTaskBean rows with a title, an optional icon, a percentage progress bar and a
 * progress label, with no click handling. setData replaces all rows at once. buildProgressText
 * picks one of three label forms: desc parsed as HTML, desc with the progress number colored, or
 * "progress/completion" followed by desc.
 */
package com.cydanix.member.shitu.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import app.util.isNullString
import com.cydanix.core.common.data.member.ShituTaskBean
import com.cydanix.member.shitu.databinding.ItemChushiTaskBinding

class ShoutuTaskListAdapter : RecyclerView.Adapter<ShoutuTaskListAdapter.TaskViewHolder>() {

    private val dataList = mutableListOf<ShituTaskBean>()

    fun setData(list: List<ShituTaskBean>?) {
        dataList.clear()
        if (list != null) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val binding = ItemChushiTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val data = dataList.getOrNull(position) ?: return
        holder.binding.apply {
            titleText.text = data.title ?: ""
            // Clears the image so a recycled row does not keep the previous task's icon.
            if (!data.icon.isNullString()) {
                ImageLoader.load(iconImage, data.icon)
            } else {
                iconImage.setImageDrawable(null)
            }

            // 进度
            if (data.completion > 0) {
                // For example, progress 3 of 4 gives 75, and 6 of 4 is capped at 100. A completion
                // of 0 or below skips the division and shows 0.
                progressBar.progress = (data.progress.toFloat() / data.completion * 100).toInt().coerceIn(0, 100)
            } else {
                progressBar.progress = 0
            }
            progressText.text = buildProgressText(data)
        }
    }

    fun buildProgressText(data: ShituTaskBean): CharSequence {
        val progressStr = (data.progress).toString()
        // A blank desc is treated as absent.
        val grayStr = data.desc?.takeIf { it.isNotBlank() }

        // Any '<' makes desc render as HTML, and then the progress number is not colored.
        if (grayStr?.contains('<') == true) {
            return HtmlCompat.fromHtml(grayStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        if (grayStr != null) {
            // Only the first occurrence of the progress digits in desc is colored. For example,
            // progress 2 with desc "Done 2 of 5" colors the "2".
            val index = grayStr.indexOf(progressStr)
            if (index >= 0) {
                val sb = SpannableStringBuilder(grayStr)
                val end = index + progressStr.length
                sb.setSpan(ForegroundColorSpan(Color.parseColor("#FF488A")), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return sb
            }
        }

        // This is the fallback when desc is absent or does not contain the number. For example,
        // progress 2 and completion 5 give "2/5" with the "2" colored, and desc follows directly
        // with no separator.
        val sb = SpannableStringBuilder()
        val start = sb.length
        sb.append(progressStr)
        val end = start + progressStr.length
        sb.setSpan(ForegroundColorSpan(Color.parseColor("#FF488A")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append("/${data.completion}")
        if (grayStr != null) {
            sb.append(grayStr)
        }
        return sb
    }

    class TaskViewHolder(val binding: ItemChushiTaskBinding) : RecyclerView.ViewHolder(binding.root)
}
