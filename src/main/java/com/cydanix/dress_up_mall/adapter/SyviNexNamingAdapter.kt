/*
 * Binds naming items into rows that show the styled name, its type, the whole days left and the
 * target user, plus a preview button and an action button. Both button taps go straight to the
 * callbacks given to the constructor. items, selfMode and selectablePredicate are public variables
 * set by the caller; assigning them does not refresh any rows.
 */
package com.cydanix.dress_up_mall.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.syvinex.getNamingStyle
import app.syvinex.resolveNamingName
import com.cydanix.dress_up_mall.bean.NamingItem
import com.cydanix.dress_up_mall.databinding.SyviNexItemNamingBinding
import app.ids.StringIds
import kotlin.math.ceil

class SyviNexNamingAdapter(
    private val onPreview: (NamingItem) -> Unit,
    private val onAction: (NamingItem) -> Unit
) : RecyclerView.Adapter<SyviNexNamingAdapter.Holder>() {

    var selfMode: Boolean = false
    /**
     * With this default, every item outside selfMode shows the unselectable label.
     */
    var selectablePredicate: (NamingItem) -> Boolean = { false }
    var items: List<NamingItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = SyviNexItemNamingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val naming = resolveNamingName(binding.root.context, item.naming_name, item.naming_type)
        binding.tvArt.setNaming(naming, getNamingStyle(item.naming_type))
        // Only the "cp" type gets its own title; any other type uses the shared title.
        binding.tvType.setText(if (item.naming_type == "cp") StringIds.cp_type_title else StringIds.other_type_title)

        // 剩余天数，向上取整，已过期按 0 计
        val nowSec = System.currentTimeMillis() / 1000
        // expire_at is in seconds. Example: 90000 s left gives 90000 / 86400 = 1.04, rounded up to
        // 2 days; a past expiry is clamped to 0.
        val remainDays = (item.expire_at - nowSec).coerceAtLeast(0L).let { ceil(it / 86400.0).toInt() }
        binding.tvExpire.text = binding.root.context.getString(StringIds.expire_days, remainDays)

        val targetName = item.target?.nickname ?: ""
        // In selfMode the owner format is used whatever the type; a missing target shows an empty
        // name.
        binding.tvTarget.text = if (selfMode) {
            binding.root.context.getString(StringIds.owner_format, targetName)
        } else if (item.naming_type == "cp") {
            binding.root.context.getString(StringIds.cp_target_format, targetName)
        } else {
            binding.root.context.getString(StringIds.target_format, targetName)
        }
        binding.tvTarget.isSelected = true

        // The label is picked from selfMode first and only then from the predicate.
        binding.btnAction.text = binding.root.context.getString(
            if (selfMode) StringIds.self_mode_text
            else if (selectablePredicate(item)) StringIds.selectable_text
            else StringIds.unselectable_text
        )
        // Outside selfMode the button is enabled only when naming_id is positive. This does not
        // depend on the label chosen above.
        binding.btnAction.isEnabled = selfMode || item.naming_id > 0
        binding.tvArt.visibility = View.VISIBLE

        // Listeners are set again on each bind so a recycled holder reports its current item.
        binding.btnPreview.setOnClickListener { onPreview(item) }
        binding.btnAction.setOnClickListener { onAction(item) }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: SyviNexItemNamingBinding) : RecyclerView.ViewHolder(binding.root)
}
