/*
 * A clickable FrameLayout shows an entry badge for double fishing peers: up to three avatars, the
 * peer count and the highest coin reward. Three inputs control whether it is shown: the item list,
 * the phase check and an outside visibility flag. updateVisibility combines them, and render,
 * applyPhase and applyVisible each call it after changing their own input. A click hands the whole
 * current list to onEntryClick.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingDoubleEntryBinding
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingDoublePeerItem
import app.fishing.room.FishingPhases
import imageload.ImageLoader

class JhFishingDoubleEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val mBinding = DranoLorJhFishingDoubleEntryBinding.inflate(LayoutInflater.from(context), this)

    var onEntryClick: ((items: List<JhFishingDoublePeerItem>) -> Unit)? = null

    private var mItems: List<JhFishingDoublePeerItem> = emptyList()
    /**
     * Both flags start as true, so before applyPhase or applyVisible is called only an empty list
     * hides the view.
     */
    private var mPhaseAllowed: Boolean = true
    private var mNativeVisible: Boolean = true

    init {
        // The callback gets the full list, including items past the third that have no avatar
        // slot.
        setOnClickListener {
            onEntryClick?.invoke(mItems)
        }
    }

    private fun updateVisibility() {
        // The view is shown only when all three conditions allow it; any single one hides it.
        visibility = if (mItems.isEmpty() || !mPhaseAllowed || !mNativeVisible) {
            GONE
        } else {
            VISIBLE
        }
    }

    fun applyPhase(phase: String?) {
        // Only phases that FishingPhases.isPreReady accepts allow the entry to be shown.
        mPhaseAllowed = FishingPhases.isPreReady(phase)
        updateVisibility()
    }

    fun applyVisible(visible: Boolean) {
        mNativeVisible = visible
        updateVisibility()
    }

    fun currentItems(): List<JhFishingDoublePeerItem> = mItems

    fun render(items: List<JhFishingDoublePeerItem>?) {
        // A null list is treated as empty. The early return then hides the view without updating
        // its texts or avatars.
        mItems = items ?: emptyList()
        if (mItems.isEmpty()) {
            updateVisibility()
            return
        }

        // A missing coin value counts as 0, so coins 5, null and 12 produce the text "+12".
        val maxCoin = mItems.maxOf { it.fish_coin ?: 0 }
        mBinding.tvJhFishingDoubleEntryCoin.text = "+$maxCoin"

        val avatarViews = listOf(
            mBinding.ivJhFishingDoubleEntryAvatar1,
            mBinding.ivJhFishingDoubleEntryAvatar2,
            mBinding.ivJhFishingDoubleEntryAvatar3
        )
        // Slots with no matching item are hidden. With five items, three avatars are shown and the
        // count below reads "5".
        avatarViews.forEachIndexed { index, iv ->
            val item = mItems.getOrNull(index)
            if (item == null) {
                iv.visibility = GONE
            } else {
                iv.visibility = VISIBLE
                ImageLoader.loadImage(iv, item.peer?.avatar, isCircle = true)
            }
        }

        mBinding.tvJhFishingDoubleEntryCount.text = mItems.size.toString()
        mBinding.tvJhFishingDoubleEntryCount.visibility = VISIBLE

        updateVisibility()
    }
}
