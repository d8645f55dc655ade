/*
 * Shows a full-screen, dimmed dialog that recommends a room to join. A UiModel, built directly or
 * from a RecomRoomDialogInfo through RecommendDialogHelper, is serialized into the fragment
 * arguments, read back in onCreate and pushed into the view binding in onCreateView. The Theme
 * value chooses between two sets of drawables, text colors and icon sizes throughout binding. A
 * DialogShowEvent(true) posted at view creation and a DialogShowEvent(false) posted on dismiss
 * bracket the dialog on the event bus. The join button dismisses the dialog and then routes to a
 * live room, using the model's roomId and mode.
 */
package com.cydanix.feature.echo.echo_api.ui.recommend

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.databinding.JhDialogThirdPartyRoomRecommendBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import event.DialogShowEvent
import eventbus.EventBusManager
import imageload.ImageLoader
import app.ids.DrawableIds
import router.Router
import java.io.Serializable
import java.text.DecimalFormat

/**
 * 三方房间推荐弹窗，通过 [fromInfo] 或 [newInstance] 创建。
 *
 * 两种主题：
 *  - theme=FISHING：蓝色
 *  - theme=THREE_MIC：粉色
 */
class JhThirdPartyRoomRecommendDialog : BaseDialogFragment() {
    /**
     * Filled from the arguments in onCreate. It stays null if the argument is missing or is not a
     * UiModel; then bindUi binds nothing and the join button only dismisses the dialog.
     */
    private var mModel: UiModel? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only while the view exists;
     * every helper reaches it through a null check or a safe call.
     */
    private var mBinding: JhDialogThirdPartyRoomRecommendBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null instead of throwing when the key is absent or holds another
        // type. Because fragment arguments are kept across recreation, the model is restored here
        // after a configuration change.
        mModel = arguments?.getSerializable(KEY_MODEL) as? UiModel
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = JhDialogThirdPartyRoomRecommendBinding.inflate(inflater, container, false)
        mBinding = binding
        // mBinding must be assigned before these calls, because both read it and silently do
        // nothing while it is null.
        bindUi()
        initListener()
        EventBusManager.post(DialogShowEvent(true))
        return binding.root
    }

    private fun bindUi() {
        // With no model, the layout keeps its inflated defaults.
        val model = mModel ?: return
        val binding = mBinding ?: return
        // Any theme other than FISHING, which currently means THREE_MIC, takes the second branch
        // of every choice below.
        val isFishing = model.theme == Theme.FISHING
        val density = resources.displayMetrics.density

        binding.ivTopBg.setImageResource(if (isFishing) DrawableIds.bgTopFishing else DrawableIds.bgTopThreeMic)
        binding.layoutPanel.setBackgroundResource(if (isFishing) DrawableIds.bgPanelFishing else DrawableIds.bgPanelThreeMic)

        ImageLoader.loadImage(binding.ivAvatar, model.avatarUrl, isCircle = true)
        bindAvatarWave(binding, isFishing, density)

        binding.tvNickname.text = model.nickname.orEmpty()
        binding.tvAge.text = model.ageStr.orEmpty()
        // sex 0 selects icSexZero; every other value, including negatives, selects icSexOther.
        binding.ivSex.setImageResource(if (model.sex == 0) DrawableIds.icSexZero else DrawableIds.icSexOther)

        bindTags(binding, model, isFishing)

        binding.tvTitle.text = model.title.orEmpty()
        binding.tvTitle.setTextColor(Color.parseColor(if (isFishing) "#092548" else "#0A111F"))
        binding.tvSubtitle.text = model.subtitle.orEmpty()

        binding.ivTitleIcon.setImageResource(if (isFishing) DrawableIds.icTitleFishing else DrawableIds.icTitleThreeMic)
        binding.ivSubtitleIcon.setImageResource(if (isFishing) DrawableIds.icSubtitleFishing else DrawableIds.icSubtitleThreeMic)
        // Only the THREE_MIC subtitle icon is resized, to 28 by 22 dp (84 by 66 px at density
        // 3.0). The FISHING icon keeps its size from the layout.
        if (!isFishing) {
            val icon = binding.ivSubtitleIcon
            val lp = icon.layoutParams
            lp.width = (28 * resources.displayMetrics.density).toInt()
            lp.height = (22 * resources.displayMetrics.density).toInt()
            icon.layoutParams = lp
        }
        binding.tvButton.text = model.btnText.orEmpty()

        bindBonusBadge(binding, model)
    }

    /**
     * 头像外圈水波纹，按主题取色。
     */
    private fun bindAvatarWave(
        binding: JhDialogThirdPartyRoomRecommendBinding,
        isFishing: Boolean,
        density: Float,
    ) {
        val wave = binding.avatarWave
        wave.setAutoPlay(true)
        wave.setColor(Color.parseColor(if (isFishing) "#33 45A3FB".replace(" ", "") else "#33FC6F99"))
        wave.setSpeed(800)
        // The wave grows from a 53 dp to a 75 dp radius, for example from 106 to 150 px at density
        // 2.0.
        wave.setInitialRadius(53f * density)
        wave.setMaxRadius(75f * density)
        wave.setAlphaDiffValue(25)
        // Started here and stopped in onDestroyView.
        wave.start()
    }

    /** 奖励角标：优先使用 bonusBadgeText，为空且 showBonusBadge=true 时按金额拼“N元”。 */
    private fun bindBonusBadge(binding: JhDialogThirdPartyRoomRecommendBinding, model: UiModel) {
        // A non-blank bonusBadgeText wins. Otherwise text is built only when showBonusBadge is
        // true and the amount is above zero: 10.0 gives "10元", while an amount of 0 hides the
        // badge even with showBonusBadge true.
        val text = model.bonusBadgeText?.takeIf { it.isNotBlank() }
            ?: if (model.showBonusBadge && model.bonusAmount > 0) "${formatAmount(model.bonusAmount)}元" else null
        if (text.isNullOrBlank()) {
            binding.flBonusBadge.visibility = View.GONE
        } else {
            binding.flBonusBadge.visibility = View.VISIBLE
            binding.tvBonusBadge.text = text
        }
    }

    /**
     * Whole amounts drop the decimals, so 10.0 becomes "10". Other amounts keep at most one
     * fractional digit, so 2.5 stays "2.5" and 2.56 becomes "2.6". This is only called with
     * amounts above zero.
     */
    private fun formatAmount(amount: Double): String =
        if (amount % 1.0 == 0.0) amount.toInt().toString() else DecimalFormat("0.#").format(amount)

    private fun bindTags(binding: JhDialogThirdPartyRoomRecommendBinding, model: UiModel, isFishing: Boolean) {
        // 城市标签
        val cityTag = model.cityTag
        if (cityTag.isNullOrBlank()) {
            binding.llTagCity.visibility = View.GONE
        } else {
            binding.llTagCity.visibility = View.VISIBLE
            // A casual-chat tag takes the casual background and icon in both themes. The when
            // branches are ordered so this check comes before the theme's city style.
            val casualChat = RecommendDialogHelper.isCasualChatTag(cityTag)
            binding.llTagCity.setBackgroundResource(
                when {
                    casualChat && isFishing -> DrawableIds.bgTagCasualFishing
                    casualChat -> DrawableIds.bgTagCasualThreeMic
                    isFishing -> DrawableIds.bgCityTagFishing
                    else -> DrawableIds.bgCityTagThreeMic
                },
            )
            binding.ivTagCity.setImageResource(
                if (casualChat) DrawableIds.icTagCasual else DrawableIds.icCityTag,
            )
            val cityIcon = binding.ivTagCity
            val lp = cityIcon.layoutParams
            // In both the casual and city cases the icon is forced to a 15 dp square, and the text
            // is always white.
            val sizePx = (15 * resources.displayMetrics.density).toInt()
            lp.width = sizePx
            lp.height = sizePx
            cityIcon.layoutParams = lp
            binding.tvTagCity.text = cityTag
            binding.tvTagCity.setTextColor(Color.WHITE)
        }

        // 房间标签（有背景）
        val roomTag = model.roomTag
        if (roomTag.isNullOrBlank()) {
            binding.llTagRoom.visibility = View.GONE
        } else {
            binding.llTagRoom.visibility = View.VISIBLE
            // Casual room tags reuse the casual style of the city tag. Other room tags get the
            // theme's room background, a colored text, and an icon of 19 by 14 dp for FISHING or a
            // 15 dp square otherwise.
            if (RecommendDialogHelper.isCasualChatTag(roomTag)) {
                binding.llTagRoom.setBackgroundResource(
                    if (isFishing) DrawableIds.bgTagCasualFishing else DrawableIds.bgTagCasualThreeMic,
                )
                binding.ivTagRoom.setImageResource(DrawableIds.icTagCasual)
                binding.tvTagRoom.setTextColor(Color.WHITE)
                val iconSize = (15 * resources.displayMetrics.density).toInt()
                val roomIcon = binding.ivTagRoom
                val roomLp = roomIcon.layoutParams
                roomLp.width = iconSize
                roomLp.height = iconSize
                roomIcon.layoutParams = roomLp
            } else {
                binding.llTagRoom.setBackgroundResource(
                    if (isFishing) DrawableIds.bgRoomTagFishing else DrawableIds.bgRoomTagThreeMic,
                )
                binding.tvTagRoom.setTextColor(Color.parseColor(if (isFishing) "#0095FF" else "#FF488A"))
                binding.ivTagRoom.setImageResource(
                    if (isFishing) DrawableIds.icRoomTagFishing else DrawableIds.icRoomTagThreeMic,
                )
                val roomIcon = binding.ivTagRoom
                val lp = roomIcon.layoutParams
                val density = resources.displayMetrics.density
                if (isFishing) {
                    lp.width = (19 * density).toInt()
                    lp.height = (14 * density).toInt()
                } else {
                    val size = (15 * density).toInt()
                    lp.width = size
                    lp.height = size
                }
                roomIcon.layoutParams = lp
            }
            binding.tvTagRoom.text = roomTag
        }

        // 整行标签容器仅在有任一标签（城市/房间）时显示，否则隐藏
        val hasCityTag = binding.llTagCity.visibility == View.VISIBLE
        val hasRoomTag = binding.llTagRoom.visibility == View.VISIBLE
        binding.llTags.visibility = if (hasCityTag || hasRoomTag) View.VISIBLE else View.GONE
    }

    private fun initListener() {
        mBinding?.viewOutside?.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            dismissAllowingStateLoss()
        }
        // 任意点击空白区域（弹窗非内容区）关闭弹窗，卡片内容区单独拦截（不关闭）
        mBinding?.clContent?.setOnClickListener { }
        mBinding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.btnJoin?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val model = mModel
                val roomId = model?.roomId
                // The dialog is dismissed before the checks, so every tap closes it, even when the
                // room id is null, zero or negative and no navigation follows.
                dismissAllowingStateLoss()
                if (model == null || roomId == null || roomId <= 0) {
                    return
                }
                val mode = model.mode
                // Mode 100 routes to "/friend/live"; every other mode, including null, routes to
                // "/live/join".
                Router.build(if (mode == 100) "/friend/live" else "/live/join")
                    .withParam(
                        "live_params",
                        LiveParamsBean().apply {
                            setRoom_id(roomId)
                            setN_type(1)
                            setRoom_type(20001)
                            setEnsure_join(true)
                            // The mode is set only when it is non-null; otherwise LiveParamsBean
                            // keeps its own default.
                            mode?.let { setMode(it) }
                            come_from = "pop_big"
                            enter_type = "avatar_recommed_popup"
                        },
                    )
                    .navigate()
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with the true event posted in onCreateView.
        EventBusManager.post(DialogShowEvent(false))
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists. The transparent background and the
        // MATCH_PARENT layout let the fragment's own layout fill the screen, with a 0.6 dim behind
        // it.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            // 开启背景蒙层
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Reassigning attributes is what applies the changed dimAmount to the window.
            attributes = attributes.also { it.dimAmount = 0.6f }
            statusBarColor = Color.TRANSPARENT
            // These flags let the content extend under the transparent status bar.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun onDestroyView() {
        // The wave animation is stopped while its view still exists. The binding is released after
        // super so no reference to the destroyed views remains.
        mBinding?.avatarWave?.stop()
        super.onDestroyView()
        mBinding = null
    }

    /** 弹窗主题 */
    enum class Theme {
        FISHING,    // 蓝色
        THREE_MIC,  // 粉色
    }

    /** 弹窗展示模型 */
    data class UiModel(
        val theme: Theme,
        val avatarUrl: String?,
        val nickname: String?,
        val ageStr: String?,
        val sex: Int,
        val cityTag: String?,
        val roomTag: String?,
        val title: String?,
        val subtitle: String?,
        val btnText: String?,
        val roomId: Int?,
        val mode: Int?,
        val showType: Int,
        /** 是否展示奖励角标 */
        val showBonusBadge: Boolean,
        /** 奖励金额（元），showBonusBadge=true 且 bonusBadgeText 为空时拼 “N元” */
        val bonusAmount: Double,
        /** 奖励角标文案（如“10元”），优先于 showBonusBadge+bonusAmount 拼接 */
        val bonusBadgeText: String?,
    ) : Serializable

    companion object {
        /**
         * The same key is written by newInstance and read by onCreate.
         */
        private const val KEY_MODEL = "key_ui_model"

        /** 通过协议对象创建弹窗 */
        fun fromInfo(info: RecomRoomDialogInfo): JhThirdPartyRoomRecommendDialog {
            // All mapping from the RecomRoomDialogInfo into a UiModel is done by
            // RecommendDialogHelper.
            return newInstance(RecommendDialogHelper.buildDialogInfo(info))
        }

        /** 通过展示模型创建弹窗 */
        fun newInstance(model: UiModel): JhThirdPartyRoomRecommendDialog {
            // The model travels through the arguments rather than a constructor parameter, so it
            // survives when the system recreates the fragment.
            return JhThirdPartyRoomRecommendDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_MODEL, model)
                }
            }
        }
    }
}
