/*
 * Binds a list of BenefitDescBean items into RecyclerView rows, each with an icon and a text. The
 * whole list is replaced through submitList, which redraws every row. Each row then reads its item
 * by position and prefers rich_text parsed as HTML over the plain fields.
 */
package com.cydanix.member.shitu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import imageload.loadImage
import com.cydanix.core.common.data.member.BenefitDescBean
import com.cydanix.member.shitu.databinding.ItemApplyMasterBenefitBinding

/**
 * 申请师父权益列表适配器
 */
class ApplyMasterBenefitAdapter(
    mList: List<BenefitDescBean> = emptyList()
) : RecyclerView.Adapter<ApplyMasterBenefitAdapter.VH>() {

    private var benefitList: List<BenefitDescBean> = mList

    fun submitList(list: List<BenefitDescBean>?) {
        // A null list becomes empty, so the adapter shows zero rows instead of keeping the old
        // ones.
        benefitList = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemApplyMasterBenefitBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun getItemCount(): Int = benefitList.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = benefitList.getOrNull(position) ?: return
        val binding = holder.binding
        loadImage(binding.ivIcon, item.icon)
        val richText = item.rich_text
        if (!richText.isNullOrBlank()) {
            binding.tvContent.text = HtmlCompat.fromHtml(richText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            // Fallback order is text, then desc, then title. For example, with blank rich_text,
            // null text and desc set, desc is shown; if all are absent the row is blank.
            binding.tvContent.text = item.text ?: item.desc ?: item.title ?: ""
        }
    }

    class VH(val binding: ItemApplyMasterBenefitBinding) : RecyclerView.ViewHolder(binding.root)
}
