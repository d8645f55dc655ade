/*
 * Copies the item picked in the send-number popup into the owning panel's mSelectNum.
 */
package com.daltavia.business.gift.view.panel.panel

import com.cydanix.feature.config.bean.GiftNumSelectItem
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftSendNumPopupMenuListAdapter

internal class GiftNumSelectListener(private val panel: GiftBasePanel) : GiftSendNumPopupMenuListAdapter.OnItemSelectedListener {
    override fun onItemSelected(position: Int, item: GiftNumSelectItem?) {
        panel.mSelectNum = item
        // The label is read back from mSelectNum and shows that item's num. Nothing is shown when
        // the panel has no gift count view.
        panel.giftNumView?.text = "${panel.mSelectNum?.num}"
    }
}
