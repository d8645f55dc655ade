/*
 * Shows tasks as rows, each with a title, an optional description, a progress bar, a
 * progress/total count and a status button. setData replaces the whole backing list and refreshes
 * every row. onBindViewHolder then reads each task's progress and completion to set the bar level
 * and the button's text and colors.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.isNullString
import com.cydanix.core.common.data.member.ShituTaskBean
import com.cydanix.msg.msg_api.databinding.ItemTaskListOnMsgBinding

class MsgStudentTaskListAdapter : RecyclerView.Adapter<MsgStudentTaskListAdapter.TaskViewHolder>() {
    private val tasks = mutableListOf<ShituTaskBean>()

    class TaskViewHolder(val binding: ItemTaskListOnMsgBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val binding = ItemTaskListOnMsgBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TaskViewHolder(binding)
    }

    override fun getItemCount(): Int = tasks.size

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        // A position outside the list skips binding and leaves the row unchanged.
        val task = tasks.getOrNull(position) ?: return
        val b = holder.binding
        b.titleText.text = task.title ?: ""
        if (task.desc.isNullString()) {
            b.descText.visibility = View.GONE
        } else {
            b.descText.visibility = View.VISIBLE
            b.descText.text = task.desc ?: ""
        }
        // Requiring completion above zero avoids dividing by zero. For example, progress 3 of 4
        // gives 0.75 × 100 = 75, while progress 5 of 4 passes 125.
        if (task.completion > 0) {
            val percentage = ((task.progress.toFloat() / task.completion) * 100).toInt()
            b.progressBar.setProgress(percentage)
        } else {
            b.progressBar.setProgress(0)
        }
        b.progressText.text = task.progress.toString()
        b.totalText.text = "/${task.completion}"
        // Because of >=, a task at or past its target shows the completed state; with completion 0
        // and progress 0 the bar stays at 0, yet the button shows the completed label.
        if (task.progress >= task.completion) {
            b.statusButton.text = "已完成"
            b.statusButton.setTextColor(Color.parseColor("#0095FF"))
            b.statusButton.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
            b.statusButton.setPressedBackgroundColor(Color.parseColor("#FFFFFF"))
        } else {
            b.statusButton.text = "未完成"
            b.statusButton.setTextColor(Color.parseColor("#CCCCCC"))
            b.statusButton.setNormalBackgroundColor(Color.parseColor("#F8F8F8"))
            b.statusButton.setPressedBackgroundColor(Color.parseColor("#F8F8F8"))
        }
    }

    /**
     * A null list just empties the adapter.
     */
    fun setData(list: List<ShituTaskBean>?) {
        tasks.clear()
        if (list != null) {
            tasks.addAll(list)
        }
        notifyDataSetChanged()
    }
}
