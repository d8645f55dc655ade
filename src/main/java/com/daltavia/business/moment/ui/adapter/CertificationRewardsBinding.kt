/*
 * Binds a possibly null list of certification rewards to a horizontal RecyclerView. An empty list
 * hides the view and drops its adapter; otherwise each item gets a width so that at most four fill
 * the row.
 */
package com.daltavia.business.moment.ui.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DimenUtils
import com.cydanix.core.common.data.keepsake.CertificationRewardBean

fun RecyclerView.bindCertificationRewards(rewards: List<CertificationRewardBean>?) {
    val finalRewards = rewards ?: emptyList()
    visibility = if (finalRewards.isNotEmpty()) {
        View.VISIBLE
    } else {
        View.GONE
    }
    if (finalRewards.isEmpty()) {
        adapter = null
        return
    }
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    val maxVisible = 4
    val parentW = DimenUtils.dp2px(258)
    // A fixed 258dp width is split by the item count, capped at four: two rewards get half each,
    // while six rewards get a quarter each and the rest scroll.
    val animW = parentW / finalRewards.size.coerceAtMost(maxVisible)
    adapter = CertificationRewardAdapter(finalRewards, animW)
}
