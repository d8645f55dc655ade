/*
 * Shows a centered full-screen warning popup whose text is either the built-in fishing exit
 * warning or the caller's own text. The words 警告 and 处罚 are passed to TextHighlighter with a
 * pink-red colour. The factory methods set the description and the confirm callback directly on
 * instance fields, which initView reads once when onCreateView first inflates the binding. Tapping
 * the backdrop or the close icon only dismisses, while the confirm button dismisses and then runs
 * the callback.
 */
package com.cydanix.dranolor.dranolor_api.fishing.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingExitWarningDialogBinding
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.text.highlight.TextHighlighter

/**
 * 垂钓退出警告弹层
 *
 * 支持两种用法：
 *   - newInstance(onConfirm)          —— 原垂钓退出警告文案
 *   - newInstanceWithDesc(desc, onConfirm) —— 自定义描述文案（复用本弹层）
 *
 * 顶部关闭图标 + 描述 + 确认按钮
 * 点击确认/顶部关闭图标/背景 会消失，其余空操作
 */
class JhFishingExitWarningDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "JhFishingExitWarningDialog"
        const val DESC_FISHING = "垂钓游戏中你退出，予以警告，\n多次退出系统会进行处罚"

        /**
         * Both factories accept a null callback, in which case confirming only dismisses.
         */
        fun newInstance(onConfirm: (() -> Unit)?): JhFishingExitWarningDialog {
            return JhFishingExitWarningDialog().apply {
                mOnConfirm = onConfirm
                mDescText = DESC_FISHING
            }
        }

        fun newInstanceWithDesc(descText: String, onConfirm: (() -> Unit)?): JhFishingExitWarningDialog {
            return JhFishingExitWarningDialog().apply {
                mOnConfirm = onConfirm
                mDescText = descText
            }
        }
    }

    private var mBinding: DranoLorJhFishingExitWarningDialogBinding? = null
    /**
     * Held in a field, not in arguments, and invoked only from the confirm button.
     */
    private var mOnConfirm: (() -> Unit)? = null
    /**
     * Defaults to DESC_FISHING, so an instance built without either factory shows the fishing
     * warning.
     */
    private var mDescText: String = DESC_FISHING

    private fun initView() {
        val binding = mBinding ?: return

        binding.jhFishingExitWarningRoot.setOnSingleClickListener { dismissAllowingStateLoss() }
        // 内容区域点击不做处理，避免穿透到背景
        binding.jhFishingExitWarningContent.setOnSingleClickListener { }
        binding.ivJhFishingExitWarningClose.setOnSingleClickListener { dismissAllowingStateLoss() }
        // Requests dismissal first and invokes the callback after it.
        binding.tvJhFishingExitWarningConfirm.setOnSingleClickListener {
            dismissAllowingStateLoss()
            mOnConfirm?.invoke()
        }
        // The same two words are passed for every text, including a custom description that may
        // contain neither of them.
        binding.tvJhFishingExitWarningDesc.text = TextHighlighter.highlight(
            mDescText,
            listOf("警告", "处罚"),
            "#FF577D",
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates and wires the views once per instance, and later calls return the kept root.
        if (mBinding == null) {
            mBinding = DranoLorJhFishingExitWarningDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Makes the window full-screen with no background, so the root view covers the screen and any
     * tap on the backdrop reaches its dismiss listener.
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
