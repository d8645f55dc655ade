/*
 * Shows a full-screen success popup for a fishing match. newInstance copies both players' names
 * and avatars, the coin count and the relation type from a JhFishingDoubleImBody into the fragment
 * arguments. onCreateView inflates the binding once and has initView read those arguments back
 * into the views. onStart then stretches the dialog window over the whole screen, so the root view
 * works as the dismissing backdrop.
 */
package com.cydanix.dranolor.dranolor_api.fishing.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingSuccessDialogBinding
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingDoubleImBody
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 对局成功弹层
 *
 * 双方头像 + 关系文案 + 金币数 + 确认按钮
 * 点击确认/背景/关闭 均消失
 */
class JhFishingDoubleSuccessDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "JhFishingDoubleSuccessDialog"
        private const val KEY_SELF_NAME = "self_name"
        private const val KEY_SELF_AVATAR = "self_avatar"
        private const val KEY_PEER_NAME = "peer_name"
        private const val KEY_PEER_AVATAR = "peer_avatar"
        private const val KEY_COIN = "coin"
        private const val KEY_RELATION = "relation_type"

        /**
         * A missing player stores null strings, which are later shown as empty names, and a null
         * fish_coin is stored as 0. The values are kept in arguments, and initView reads them only
         * after the view exists.
         */
        fun newInstance(body: JhFishingDoubleImBody): JhFishingDoubleSuccessDialog {
            return JhFishingDoubleSuccessDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_SELF_NAME, body.self?.nickname)
                    putString(KEY_SELF_AVATAR, body.self?.avatar)
                    putString(KEY_PEER_NAME, body.peer?.nickname)
                    putString(KEY_PEER_AVATAR, body.peer?.avatar)
                    putInt(KEY_COIN, body.fish_coin ?: 0)
                    putString(KEY_RELATION, body.relation_type)
                }
            }
        }
    }

    /**
     * Null until the first onCreateView and kept afterwards, so later onCreateView calls reuse the
     * same view tree.
     */
    private var mBinding: DranoLorJhFishingSuccessDialogBinding? = null

    private fun buildDescText(): CharSequence {
        val relationType = arguments?.getString(KEY_RELATION)
        // Any relation_type other than "cp", including null or a missing argument, gets the
        // close-friend wording.
        val prefix = when (relationType) {
            "cp" -> "已成为CP，上一局垂钓"
            else -> "已成为密友，上一局垂钓"
        }
        val text = "${prefix}鱼币翻倍"
        // Both prefixes are 11 characters long, so the full text has 15 characters and both spans
        // cover indexes 11 to 15, which is the trailing 鱼币翻倍.
        return SpannableString(text).apply {
            // SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end take the style, while text
            // inserted before index 11 does not.
            setSpan(ForegroundColorSpan(Color.parseColor("#FFDD29")), prefix.length, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), prefix.length, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    private fun initView() {
        // Returns at once if it is called before the binding exists, so nothing is wired.
        val binding = mBinding ?: return

        // The root fills the window once onStart has run, so a tap anywhere on the backdrop
        // outside the content card dismisses.
        binding.jhFishingSuccessRoot.setOnSingleClickListener { dismissAllowingStateLoss() }
        // 内容区域点击不做处理，避免穿透到背景
        binding.jhFishingSuccessContent.setOnSingleClickListener { }
        binding.ivJhFishingSuccessClose.setOnSingleClickListener { dismissAllowingStateLoss() }
        binding.tvJhFishingSuccessConfirm.setOnSingleClickListener { dismissAllowingStateLoss() }

        binding.avatarJhFishingSuccessSelf.showAvatar(arguments?.getString(KEY_SELF_AVATAR), null)
        binding.tvJhFishingSuccessSelfName.text = arguments?.getString(KEY_SELF_NAME) ?: ""

        binding.avatarJhFishingSuccessPeer.showAvatar(arguments?.getString(KEY_PEER_AVATAR), null)
        binding.tvJhFishingSuccessPeerName.text = arguments?.getString(KEY_PEER_NAME) ?: ""

        binding.tvJhFishingSuccessDesc.text = buildDescText()
        // The %,d format groups digits using the default locale, so 12345 becomes "12,345"; with
        // no arguments the count falls back to 0.
        binding.tvJhFishingSuccessCoin.text = String.format("%,d", arguments?.getInt(KEY_COIN) ?: 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates and wires the views only once per instance, and later calls return the kept
        // root.
        if (mBinding == null) {
            mBinding = DranoLorJhFishingSuccessDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Clears the window background, stretches the window to match the parent in both directions,
     * dims what lies behind it by half and removes the decor padding, all before the base onStart
     * runs.
     */
    override fun onStart() {
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            attributes?.gravity = Gravity.CENTER
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.dimAmount = 0.5f
            decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }
}
