/*
 * Each row from ItemShituDlgBenefit2Binding shows only the desc field of a BenefitDescBean.
 * benefits is a public var that starts null, so the adapter shows zero rows until it is set.
 * Setting it makes no notify call, so a refresh must be triggered separately.
 */
package com.cydanix.member.shitu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.BenefitDescBean
import com.cydanix.member.shitu.databinding.ItemShituDlgBenefit2Binding

/**
 * 权益列表，仅文字说明，无图标
 */
class BenefitsListAdapter2 : RecyclerView.Adapter<BenefitsListAdapter2.BenefitViewHolder>() {

    var benefits: List<BenefitDescBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding = ItemShituDlgBenefit2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        // A position past the list or a null list skips binding entirely.
        benefits?.getOrNull(position)?.let { benefit ->
            holder.binding.tvContent.text = benefit.desc
        }
    }

    override fun getItemCount(): Int = benefits?.size ?: 0

    class BenefitViewHolder(itemBinding: ItemShituDlgBenefit2Binding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }
}
