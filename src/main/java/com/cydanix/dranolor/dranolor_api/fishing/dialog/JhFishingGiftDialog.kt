/*
 * Shows a full-screen dialog listing the rewards a user receives: an optional ticket entry and an
 * optional rod entry with its description. The factory methods store the display strings, and
 * optionally a show type, in the fragment arguments. onCreateView reads them back to decide which
 * entries are visible, how they are spaced and which title to show. onStart then stretches the
 * window over the whole screen with a dim behind it. Tapping outside the content, the close icon
 * or the confirm button all dismiss the dialog.
 */
package com.cydanix.dranolor.dranolor_api.fishing.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import app.core.DimenUtils
import app.env.TicketTextReplacer
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingGiftDialogBinding
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRegisterReward
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class JhFishingGiftDialog : BaseDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var mBinding: DranoLorJhFishingGiftDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DranoLorJhFishingGiftDialogBinding.inflate(inflater, container, false)
        mBinding?.run {
            // The root fills the screen (see onStart), so tapping the dimmed area outside the
            // content closes the dialog.
            jhFishingGiftRoot.setOnSingleClickListener { _ -> dismissAllowingStateLoss() }
            // Swallow clicks on the content so they don't reach the root
            jhFishingGiftContent.setOnSingleClickListener { }
            ivJhFishingGiftClose.setOnSingleClickListener { _ -> dismissAllowingStateLoss() }
            tvJhFishingGiftConfirm.setOnSingleClickListener { _ -> dismissAllowingStateLoss() }
            // Null and blank values are treated alike, so an argument such as " " hides its entry.
            val ticketName = arguments?.getString(KEY_TICKET_NAME)?.takeIf { it.isNotBlank() }
            val rodName = arguments?.getString(KEY_ROD_NAME)?.takeIf { it.isNotBlank() }
            ticketContainer.visibility = if (ticketName == null) View.GONE else View.VISIBLE
            rodContainer.visibility = if (rodName == null) View.GONE else View.VISIBLE
            // The ticket name goes through TicketTextReplacer before display; a hidden entry gets
            // empty text.
            ticketText.text = ticketName?.let { TicketTextReplacer.replaceFishingTicket(it) } ?: ""
            rodNameText.text = rodName ?: ""
            // The description has no blank check of its own and is set whether or not the rod
            // entry is visible.
            rodDescText.text = arguments?.getString(KEY_ROD_DESC) ?: ""
            // This cast requires the ticket container's parent to be a LinearLayout.
            val ticketLayoutParams = ticketContainer.layoutParams as LinearLayout.LayoutParams
            // With both entries shown there is a 20dp gap before the rod entry; with only one
            // shown the margin is 0, so a lone ticket is not pushed aside.
            ticketLayoutParams.marginEnd = if (ticketName == null || rodName == null) 0 else DimenUtils.dp(20)
            ticketContainer.layoutParams = ticketLayoutParams
            // If arguments are null this compares null and is false; if the key is absent, getInt
            // yields 0, so the fishing title is chosen unless the mining constant is 0.
            val isMining = arguments?.getInt(KEY_SHOW_TYPE) == DranoLorRoom.SHOW_TYPE_JH_MINING
            hintText.visibility = View.VISIBLE
            titleText.text = if (isMining) "快来体验有趣的双人挖挖乐吧" else "快来体验有趣的双人垂钓吧"
        }
        // mBinding was assigned at the top of this method, so the non-null assertion holds here.
        return mBinding!!.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onStart() {
        // Clears the window background and decor padding and uses MATCH_PARENT for both width and
        // height, so the layout's root covers the screen behind a half-strength dim.
        dialog?.window?.let {
            it.setBackgroundDrawable(null)
            it.attributes?.gravity = Gravity.CENTER
            it.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes?.dimAmount = 0.5f
            it.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    companion object {
        const val TAG = "JhFishingGiftDialog"
        private const val KEY_TICKET_NAME = "ticket_name"
        private const val KEY_ROD_NAME = "rod_name"
        private const val KEY_ROD_DESC = "rod_desc"
        private const val KEY_SHOW_TYPE = "show_type"

        /**
         * buildInstance always sets arguments, so the putInt here is not skipped; without a show
         * type the fishing title is used.
         */
        fun newInstance(reward: JhFishingRegisterReward, showType: Int): JhFishingGiftDialog {
            return buildInstance(
                reward.ticketDisplayName(),
                reward.rodDisplayName(),
                reward.rodDisplayDesc()
            ).apply {
                arguments?.putInt(KEY_SHOW_TYPE, showType)
            }
        }

        /**
         * 允许仅展示入场券。
         */
        fun buildInstance(ticketName: String?, rodName: String?, rodDesc: String?): JhFishingGiftDialog {
            // Null names are stored as null and hidden by onCreateView.
            return JhFishingGiftDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TICKET_NAME, ticketName)
                    putString(KEY_ROD_NAME, rodName)
                    putString(KEY_ROD_DESC, rodDesc)
                }
            }
        }
    }
}
