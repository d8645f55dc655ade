/*
 * Binds a list of BenefitDescBean items, given once at construction, into rows showing each item's
 * icon and its text field. The list is a read-only val, so showing another list needs a new
 * adapter. A null list yields zero rows.
 */
package com.cydanix.member.shitu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import imageload.loadImage
import com.cydanix.core.common.data.member.BenefitDescBean
import com.cydanix.member.shitu.databinding.ItemShituDlgBenefitBinding

class BenefitsIconTextListAdapter(mList: List<BenefitDescBean>?) :
    RecyclerView.Adapter<BenefitsIconTextListAdapter.BenefitViewHolder>() {

    val benefits: List<BenefitDescBean>? = mList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding = ItemShituDlgBenefitBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        // An out-of-range position or a null list binds nothing, leaving the recycled row's
        // earlier content in place.
        benefits?.getOrNull(position)?.let { benefit ->
            with(holder.binding) {
                loadImage(
                    ivIcon,
                    benefit.icon
                )
                tvContent.text = benefit.text
            }
        }
    }

    override fun getItemCount(): Int = benefits?.size ?: 0

    class BenefitViewHolder(itemBinding: ItemShituDlgBenefitBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }
}
