/*
 * Binds benefits into the same row layout as BenefitsIconTextListAdapter, but shows the desc field
 * rather than text. benefits starts null, which gives zero rows. Callers may assign benefits at
 * any time, but assigning it calls no notify method, so the RecyclerView only redraws when
 * something else triggers a refresh.
 */
package com.cydanix.member.shitu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import imageload.loadImage
import com.cydanix.core.common.data.member.BenefitDescBean
import com.cydanix.member.shitu.databinding.ItemShituDlgBenefitBinding

class BenefitsListAdapter : RecyclerView.Adapter<BenefitsListAdapter.BenefitViewHolder>() {

    var benefits: List<BenefitDescBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding = ItemShituDlgBenefitBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        // A null desc leaves tvContent empty, and a position past the list binds nothing.
        benefits?.getOrNull(position)?.let { benefit ->
            with(holder.binding) {
                loadImage(
                    ivIcon,
                    benefit.icon,
                )
                tvContent.text = benefit.desc
            }
        }
    }

    override fun getItemCount(): Int = benefits?.size ?: 0

    class BenefitViewHolder(itemBinding: ItemShituDlgBenefitBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }
}
