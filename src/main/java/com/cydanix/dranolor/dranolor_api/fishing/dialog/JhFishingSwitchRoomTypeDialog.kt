/*
 * A confirmation dialog asks the user to accept or decline a room type switch requested by another
 * user. newInstance puts the nickname, target room name and description into the arguments and
 * keeps the cancel and confirm callbacks on the instance. onCreateView inflates the binding once
 * and calls initView, which reads those arguments and wires the click handlers. onStart then makes
 * the window full-screen, transparent and dimmed, so the root layout can catch taps outside the
 * content area.
 */
package com.cydanix.dranolor.dranolor_api.fishing.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingSwitchRoomTypeDialogBinding
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 切换场次类型二次确认弹窗。
 *
 * nickname / target_room_name / desc 均通过 arguments 传入，为空时使用默认文案。
 */
public class JhFishingSwitchRoomTypeDialog : BaseDialogFragment() {

    /**
     * Kept after the first inflation so that later onCreateView calls reuse the same views and do
     * not rebind them.
     */
    private var mBinding: DranoLorJhFishingSwitchRoomTypeDialogBinding? = null

    private var mOnCancel: (() -> Unit)? = null
    private var mOnConfirm: (() -> Unit)? = null

    private fun initView() {
        // initView is only useful after inflation, so it does nothing while no binding exists.
        val binding = mBinding ?: return
        // A missing or blank nickname falls back to the same default that newInstance uses.
        var nickname = arguments?.getString(KEY_NICKNAME) ?: ""
        if (nickname.isBlank()) {
            nickname = "来时路"
        }
        var targetRoomName = arguments?.getString(KEY_TARGET) ?: ""
        if (targetRoomName.isBlank()) {
            targetRoomName = "双人垂钓"
        }
        // An empty description is not replaced here; the check below leaves the layout's own text
        // in place instead.
        val desc = arguments?.getString(KEY_DESC) ?: ""
        binding.tvJhFishingSwitchRoomTypeTitle.text = "@$nickname 请求切换为"
        binding.tvJhFishingSwitchRoomTypeTarget.text = targetRoomName
        binding.tvJhFishingSwitchRoomTypeTarget.setCustomTextColors(
            intArrayOf(Color.parseColor("#9B49FF"), Color.parseColor("#EB51FF"))
        )

        if (!desc.isBlank()) {
            binding.tvJhFishingSwitchRoomTypeDesc.text = desc
        }

        // The root fills the whole window, so a tap outside the content area closes the dialog
        // without calling either callback.
        mBinding?.jhFishingSwitchRoomTypeRoot?.setOnSingleClickListener {
            dismissAllowingStateLoss()
        }
        // 拦截内容区点击，避免触发根布局的关闭
        mBinding?.jhFishingSwitchRoomTypeContent?.setOnSingleClickListener { }
        // Each button closes the dialog first and only then runs its optional callback, so the
        // callback runs after the dismiss has been requested.
        mBinding?.tvJhFishingSwitchRoomTypeCancel?.setOnSingleClickListener {
            dismissAllowingStateLoss()
            mOnCancel?.invoke()
        }
        mBinding?.tvJhFishingSwitchRoomTypeConfirm?.setOnSingleClickListener {
            dismissAllowingStateLoss()
            mOnConfirm?.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflation and initView run only on the first call for this instance, so listeners and
        // texts are set once.
        if (mBinding == null) {
            mBinding = DranoLorJhFishingSwitchRoomTypeDialogBinding.inflate(
                inflater,
                container,
                false
            )
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            attributes?.gravity = Gravity.CENTER
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            // A full-screen window lets the root layout receive outside taps instead of the system
            // dialog frame.
            attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.dimAmount = 0.5f
            decorView?.setPadding(0, 0, 0, 0)
        }
        // Back press or an outside cancel can also close the dialog, and neither calls onCancel.
        isCancelable = true
        super.onStart()
    }

    public companion object {
        public const val TAG: String = "JhFishingSwitchRoomTypeDialog"

        private const val KEY_NICKNAME = "nickname"
        private const val KEY_TARGET = "target_room_name"
        private const val KEY_DESC = "desc"

        public fun newInstance(
            nickname: String = "来时路",
            targetRoomName: String = "双人垂钓",
            desc: String = "切换后将进入垂钓场景，当前直播互动将暂时结束",
            onCancel: (() -> Unit)? = null,
            onConfirm: (() -> Unit)? = null,
        ): JhFishingSwitchRoomTypeDialog {
            // The callbacks are plain fields and are not stored in the arguments Bundle, which
            // holds only the three strings.
            return JhFishingSwitchRoomTypeDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_NICKNAME, nickname)
                    putString(KEY_TARGET, targetRoomName)
                    putString(KEY_DESC, desc)
                }
                mOnCancel = onCancel
                mOnConfirm = onConfirm
            }
        }
    }
}
