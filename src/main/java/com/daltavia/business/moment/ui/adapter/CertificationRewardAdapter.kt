/*
 * Shows relation-certification rewards in a RecyclerView whose item views are built in code. Each
 * item is a vertical column of a 48dp icon and two centred lines, fixed at itemWidth px wide. The
 * companion's static bind function delegates to the bindCertificationRewards extension on
 * RecyclerView.
 */
package com.daltavia.business.moment.ui.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DimenUtils
import com.cydanix.core.common.data.keepsake.CertificationRewardBean
import imageload.ImageLoader

/** The rewards of a relation certification in a row, each [itemWidth] px wide: icon, name and the line under it. */
class CertificationRewardAdapter(
    private val rewards: List<CertificationRewardBean>,
    private val itemWidth: Int
) : RecyclerView.Adapter<CertificationRewardAdapter.Holder>() {

    class Holder(val root: LinearLayout, val icon: ImageView, val name: TextView, val subName: TextView) :
        RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        /**
         * 48dp is converted to pixels once per view holder and used for both sides of the icon.
         */
        val size = DimenUtils.dp2px(48)
        val icon = ImageView(context).apply { layoutParams = LinearLayout.LayoutParams(size, size) }
        val name = TextView(context).apply { gravity = Gravity.CENTER }
        val subName = TextView(context).apply { gravity = Gravity.CENTER }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // Uses RecyclerView.LayoutParams because the column is a direct child of the list. The
            // width is the caller's itemWidth in pixels and the height wraps.
            layoutParams = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(icon)
            addView(name)
            addView(subName)
        }
        return Holder(root, icon, name, subName)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // position stays below rewards.size because getItemCount reports the list fixed at
        // construction.
        val reward = rewards[position]
        ImageLoader.load(holder.icon, reward.icon)
        holder.name.text = reward.name
        holder.subName.text = reward.sub_name
    }

    override fun getItemCount(): Int = rewards.size

    companion object {
        @JvmStatic
        fun bindCertificationRewards(view: RecyclerView, rewards: List<CertificationRewardBean>?) =
            view.bindCertificationRewards(rewards)
    }
}
