/*
 * Shows a centered popup with reward text from the active garden online reward config, the
 * earnings from the passed info bean, and a button that asks to join the bean's target family.
 * newInstance stores the callback and the serialized bean, then shows the dialog. onCreateView
 * inflates the layout once, and initView picks the button state from the current room's
 * request_join_id. A successful request updates that shared room field, restyles the button and
 * passes the returned state to the callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.kit.dpToPx
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.RoomRewardInfoBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogRoomRewardJoinFamilyBinding
import com.cydanix.dranolor.dranolor_api.databinding.DialogRoomRewardTextItemBinding
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import cyvanex.ConfigManager
import family.api.FamilyApi
import dranolor.state.DranoLorState
import httpcall.launchHttp
import router.Router
import app.text.highlight.TextHighlighter

class RoomRewardJoinFamilyDialog : BaseDialogFragment() {
    companion object {
        private const val BUNDLE_KEY_INFO = "bundle_key_info"

        fun newInstance(infoBean: RoomRewardInfoBean, onJoinFamily: (Int?) -> Unit): RoomRewardJoinFamilyDialog {
            val dialog = RoomRewardJoinFamilyDialog()
            dialog.onJoinFamily = onJoinFamily
            dialog.arguments = Bundle().apply { putSerializable(BUNDLE_KEY_INFO, infoBean) }
            DefaultNavigator.showDialog(dialog)
            return dialog
        }
    }

    /**
     * Read lazily from the arguments; it is null if the key is absent or holds another type, which
     * leaves the earnings text unset and makes the join button only close.
     */
    private val mInfoBean: RoomRewardInfoBean? by lazy { arguments?.getSerializable(BUNDLE_KEY_INFO) as? RoomRewardInfoBean }

    var mBinding: DialogRoomRewardJoinFamilyBinding? = null
    var onJoinFamily: (Int?) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.injectRouter(this)
        // Keeping the binding across calls means initView and its listeners run only on the first
        // inflation.
        if (mBinding == null) {
            mBinding = DialogRoomRewardJoinFamilyBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val binding = mBinding ?: return
        ConfigManager.getActiveConfig().get()?.garden_online_reward_config?.let {
            val textArray = it.textArray
            if (textArray != null) {
                // Clears the container, then adds one highlighted row per configured line; a null
                // textArray leaves the container as inflated.
                binding.textContainer.removeAllViews()
                for (text in textArray) {
                    val textItemView = DialogRoomRewardTextItemBinding.inflate(
                        LayoutInflater.from(context), binding.textContainer, true
                    ).root
                    textItemView.text = TextHighlighter.highlight(text, it.highlight_words.orEmpty(), "#FFDD29")
                }
            }
        }
        // 关闭
        binding.closeButton.setOnSingleClickListener {
            dismissAllowingStateLoss()
        }
        // A missing room, ext or id counts as 0, so the join action is offered; a positive id
        // means a request was already sent, and the button only closes.
        val requestJoinId: Int = DranoLorState.currentRoom?.ext?.request_join_id ?: 0
        if (requestJoinId <= 0) {
            binding.button.setOnSingleClickListener { applyJoinFamily() }
            binding.button.setBackgroundResource(R.drawable.joinFamilyButtonBg)
            binding.button.setTextColor(Color.parseColor("#ff7b3400"))
            binding.button.text = "加入家族"
        } else {
            binding.button.setOnSingleClickListener { dismissAllowingStateLoss() }
            binding.button.setBackgroundResource(R.drawable.disabledButtonBg)
            binding.button.setTextColor(Color.parseColor("#FF666666"))
            binding.button.text = "已申请"
        }
        mInfoBean?.earnings?.let {
            // For goldVal 50 and addRate 0.125 this shows "50+12%", because toInt truncates 12.5.
            binding.earningsText.text = "${it.goldVal}+${(it.addRate * 100).toInt()}%"
        }
    }

    private fun applyJoinFamily() {
        // Without a target family id there is nothing to apply for, so the dialog closes at once.
        val familyId = mInfoBean?.target_family_id?.toInt() ?: kotlin.run {
            dismissAllowingStateLoss()
            return
        }
        lifecycleScope.launchHttp {
            val result = HttpClientManager.create(FamilyApi::class.java).applyJoinAsync(familyId.toString())
            result?.let { body ->
                mBinding?.button?.apply {
                    setBackgroundResource(R.drawable.disabledButtonBg)
                    setTextColor(Color.parseColor("#FF666666"))
                    // A state of -1 is treated as already joined and closes the dialog; any other
                    // state marks the request as pending.
                    if (body.state == -1) {
                        text = "已加入"
                        dismissAllowingStateLoss()
                    } else {
                        // Writing the id into the shared room state makes the next instance of
                        // this dialog open in the applied state.
                        DranoLorState.currentRoom?.ext?.request_join_id = familyId
                        text = "已申请"
                        setOnSingleClickListener { dismissAllowingStateLoss() }
                    }
                    // Runs only when the response body is non-null and the binding still exists.
                    onJoinFamily(body.state)
                }
            }
        } ?: dismissAllowingStateLoss()
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        // The width is fixed at 360dp and the height follows the content; these attributes are set
        // before super.onStart.
        dialog?.window?.attributes?.width = 360.dpToPx()
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
