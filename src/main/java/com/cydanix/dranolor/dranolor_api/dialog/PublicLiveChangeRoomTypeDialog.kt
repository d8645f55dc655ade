/*
 * Shows a bottom-anchored menu dialog whose rows are built from items when the view is created. A
 * row tap reports that row's text, and a title or cancel tap reports CANCEL, through dismissOwner,
 * which calls onMenuClick and then closes the dialog. The caller tells a row pick from a cancel
 * only by that string, so a row whose text equals CANCEL looks the same to it as cancelling.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogChangeRoomTypeBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChangeRoomTypeBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.resources2.ResourceIdsSetC

/**
 * @Description  公开直播切换直播间类型
 */
class PublicLiveChangeRoomTypeDialog(
    private val items: List<Item> = listOf(),
    private val highLightIndex: Int = -1,
    @ColorInt private val highLightColor: Int = Color.parseColor("#0095FF"),
    private val onMenuClick: ((String?) -> Unit)? = null,
) : BaseDialogFragment() {

    companion object {
        /**
         * Sent to onMenuClick when the dialog is closed from the title or the cancel text instead
         * of a row.
         */
        const val CANCEL = "取消"
    }

    /**
     * Set in onCreateView; initView returns at once while it is null, so no listeners or rows are
     * set up.
     */
    private var mBinding: PublicLiveDialogChangeRoomTypeBinding? = null

    /**
     * One menu row: text is both the label shown and the value passed to onMenuClick, and
     * recommend only toggles the row's subtitle.
     */
    data class Item(
        val text: String,
        val recommend: Boolean,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return PublicLiveDialogChangeRoomTypeBinding.inflate(inflater, container, false).apply {
            mBinding = this
        }.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.run {
            // A transparent background and zero decor padding let the layout fill the window edge
            // to edge, while the bottom gravity and slide animation make it enter as a bottom
            // sheet.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setWindowAnimations(ResourceIdsSetC.SlideAnimBottom)
            decorView?.setPadding(0, 0, 0, 0)
            attributes?.gravity = Gravity.BOTTOM
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val binding = mBinding ?: return
        binding.titleText.setOnClickListener {
            dismissOwner(CANCEL)
        }
        binding.cancelText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissOwner(CANCEL)
            }
        })
        // Clears whatever the container already holds, so only rows built from items are shown.
        binding.constraintLayout.removeAllViews()
        items.forEachIndexed { index, item ->
            PublicLiveItemChangeRoomTypeBinding.inflate(
                LayoutInflater.from(context),
                binding.constraintLayout,
                false
            ).apply {
                titleText.text = item.text
                // With the default highLightIndex of -1 no index matches, so every row is #333333;
                // with 1, only the second row takes highLightColor.
                titleText.setTextColor(if (index == highLightIndex) highLightColor else Color.parseColor("#333333"))
                subtitleText.isVisible = item.recommend
                // With three items, lastIndex is 2, so rows 0 and 1 show a divider and the last
                // row does not.
                dividerView.isVisible = index != (items.lastIndex)
                constraintLayout.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        dismissOwner(item.text)
                    }
                })
            }.run {
                // Rows are added in list order, so display order follows items.
                binding.constraintLayout.addView(root)
            }
        }
    }

    /**
     * The callback runs before dismissal, and dismissAllowingStateLoss avoids an exception if the
     * host state is already saved.
     */
    private fun dismissOwner(text: String) {
        onMenuClick?.invoke(text)
        dismissAllowingStateLoss()
    }
}
