/*
 * Shows a bottom-sheet dialog in which the current member picks one of three relation types and
 * sends a keepsake gift to a target member. newInstance packs the target, optional gift, game id
 * and scene type into arguments, and onCreate reads them back. onCreateView inflates the layout
 * once, and initView binds the avatars, tabs and buttons. The gift comes from the arguments or is
 * fetched once from the API and cached in mGift, and sending does nothing until it is present.
 * Sending navigates to a router route, and its async result drives tracking, dismissal and the
 * caller's callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.HttpClientManager
import app.companion.CompanionRulesHelper
import app.core.DimenUtils
import app.dranolor.api.DranoLorApi
import imageload.ImageLoader
import app.liveroom.LiveRoomTracker
import app.session2.MemberSession
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogLayoutSendKeepsakeFriendBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import cyvanex.ConfigManager
import dranolor.state.DranoLorState
import com.daltavia.core.router.callback.RouterCallback
import httpcall.request
import router.Router

class PublicLiveSendKeepsakeFriendDialog : BaseBottomDialogFragment() {
    private var binding: DialogLayoutSendKeepsakeFriendBinding? = null
    /**
     * Receives true only when the router result equals true. It is set directly on the instance by
     * newInstance, not through the arguments bundle.
     */
    private var mCallback: ((Boolean) -> Unit)? = null

    private var mGift: Gift? = null
    private var mTargetMember: Member? = null
    private var mSelf: Member? = null
    private var mIsFree: Boolean = false
    private var mGameId: Int = 0
    private var mSceneType: String = "AudioTrystTriadic"

    private var tabViews = emptyList<TextView>()
    /**
     * Starts as ZHIJI, which matches the tab that initView selects by default (index 1).
     */
    private var mSelectedRelationType: Int = RELATION_TYPE_ZHIJI

    /**
     * Returns the cached gift at once when one exists, otherwise fetches it. A successful but null
     * response leaves mGift as it was and passes null on. Failures and errors also pass null, so
     * the caller must handle a missing gift.
     */
    private fun getBosomFriendGiftInfo(callback: (gift: Gift?) -> Unit) {
        mGift?.let {
            callback.invoke(mGift)
        } ?: run {
            val api = HttpClientManager.create(DranoLorApi::class.java)
            // The gift id comes from the live module config, with 1017 as the fallback when any
            // part of that config chain is null.
            val giftId = ConfigManager.moduleConfigLive.get()
                ?.audio_tryst_triadic_config?.request_bosom_friend_gift_id ?: 1017
            request(api.getGiftInfo(giftId)) {
                onSuccess { _, response ->
                    if (response != null) {
                        mGift = response
                    }
                    callback.invoke(response)
                }
                onFailure { _, _ ->
                    callback.invoke(null)
                }
                onError { _, _ ->
                    callback.invoke(null)
                }
            }
        }
    }

    private fun initView() {
        binding?.let { binding ->
            ImageLoader.load(binding.ivSelfAvatar, mSelf?.realAvatar, isCircle = true)
            ImageLoader.load(binding.ivTargetAvatar, mTargetMember?.realAvatar, isCircle = true)
            binding.tvSelfNickname.text = mSelf?.nickname ?: ""
            binding.tvTargetNickname.text = mTargetMember?.nickname ?: ""

            // With no gift, the icon load gets a null URL and the price shows 0. sendKeepsake
            // stays a no-op while mGift is null.
            getBosomFriendGiftInfo {
                mGift = it
                ImageLoader.load(binding.ivGiftIcon, it?.icon_url)
                binding.tvGiftPrice.text = (it?.price ?: 0).toString()
            }

            binding.btnClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })

            CompanionRulesHelper.setupButton(binding.btnRule) {
                CompanionRulesHelper.showCpGiftRules()
            }

            // The list order must match the indexes used by selectTab, because styling is applied
            // by position.
            tabViews = listOf(binding.tvTab1, binding.tvTab2, binding.tvTab3)
            binding.tvTab1.setOnClickListener { selectTab(0) }
            binding.tvTab2.setOnClickListener { selectTab(1) }
            binding.tvTab3.setOnClickListener { selectTab(2) }
            // The default tab is index 1, so the highlighted tab agrees with the initial
            // mSelectedRelationType.
            selectTab(1)

            binding.btnSend.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sendKeepsake()
                }
            })
        }
    }

    /**
     * Sets the relation type and restyles every tab. Only the tab at tabIndex gets the selected
     * background and white text. For an out-of-range index, the type becomes ZHIJI but no tab is
     * highlighted.
     */
    private fun selectTab(tabIndex: Int) {
        // Tab order is GUIMI, ZHIJI, CYDANIX. Any other index falls back to ZHIJI.
        mSelectedRelationType = when (tabIndex) {
            0 -> RELATION_TYPE_GUIMI
            1 -> RELATION_TYPE_ZHIJI
            2 -> RELATION_TYPE_CYDANIX
            else -> RELATION_TYPE_ZHIJI
        }
        tabViews.forEachIndexed { index, textView ->
            if (index == tabIndex) {
                textView.setBackgroundResource(R.drawable.bg_keepsake_tab_selected)
                textView.setTextColor(0xFFFFFFFF.toInt())
            } else {
                textView.setBackgroundResource(R.drawable.bg_keepsake_tab_normal)
                textView.setTextColor(0xFF281968.toInt())
            }
        }
    }

    private fun sendKeepsake() {
        // The Send button silently does nothing until a gift has been supplied or loaded.
        mGift ?: return
        (Router.build("/send/keepsake/gift")
            .withParam("target_id", mTargetMember?.id)
            .withParam("keepsake_gift", mGift)
            .withParam("type", mSelectedRelationType)
            .withParam("scene_type", mSceneType)
            .withParam("room_id", DranoLorState.getCurrentRoom()?.id)
            .withParam("game_id", mGameId)
            .navigate() as? RouterCallback<*>)
            ?.let { post ->
                post.then { result ->
                    val isSuccess = result == true
                    // Tracking runs before dismissal, and the callback runs last, with the same
                    // success flag. Any non-true result, including null, counts as failure.
                    LiveRoomTracker.trackMutualClick(
                        mSceneType,
                        "add_friend_popup",
                        mTargetMember?.id.orEmpty(),
                        DranoLorState.getCurrentRoom()?.id?.toIntOrNull(),
                        isSuccess,
                    )
                    dismissAllowingStateLoss()
                    mCallback?.invoke(isSuccess)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSelf = MemberSession.getInstance().getCurrentMember()
        // The casts yield null when a key is missing or holds another type, so the dialog can show
        // without a target or preset gift.
        mTargetMember = arguments?.getSerializable(BUNDLE_KEY_TARGET_MEMBER) as? Member
        mGift = arguments?.getSerializable(BUNDLE_KEY_GIFT_INFO) as? Gift
        mIsFree = arguments?.getBoolean(BUNDLE_KEY_IS_FREE, false) ?: false
        mGameId = arguments?.getInt(BUNDLE_KEY_GAME_ID, 0) ?: 0
        // Because newInstance always stores a scene type, this overwrites any value set through
        // setSceneType before onCreate ran.
        mSceneType = arguments?.getString(BUNDLE_KEY_SCENE_TYPE, "AudioTrystTriadic") ?: "AudioTrystTriadic"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing an existing binding keeps initView from registering listeners and starting a
        // gift request a second time when the view is recreated.
        if (this.binding == null) {
            this.binding = DialogLayoutSendKeepsakeFriendBinding.inflate(inflater, container, false)
            initView()
        }
        return this.binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Full width and a fixed 357 dp height, converted to pixels.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtils.dp2px(357)
        )
        dialog?.window?.setNavigationBarColor(Color.TRANSPARENT)
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Has a lasting effect only when called after onCreate. Earlier calls are replaced by the
     * scene type from the arguments.
     */
    fun setSceneType(sceneType: String) {
        mSceneType = sceneType
    }

    companion object {
        const val BUNDLE_KEY_TARGET_MEMBER = "target_member"
        const val BUNDLE_KEY_GIFT_INFO = "gift_info"
        const val BUNDLE_KEY_IS_FREE = "is_free"
        const val BUNDLE_KEY_GAME_ID = "game_id"
        const val BUNDLE_KEY_SCENE_TYPE = "scene_type"
        
        /**
         * Values sent as the route's type parameter, one per tab.
         */
        const val RELATION_TYPE_GUIMI = 2
        const val RELATION_TYPE_CYDANIX = 3
        const val RELATION_TYPE_ZHIJI = 4

        fun newInstance(
            target: Member?,
            gift: Gift? = null,
            isFree: Boolean = false,
            gameId: Int? = null,
            sceneType: String = "AudioTrystTriadic",
            callback: ((Boolean) -> Unit)? = null
        ): PublicLiveSendKeepsakeFriendDialog {
            val dialog = PublicLiveSendKeepsakeFriendDialog()
            dialog.arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_TARGET_MEMBER, target)
                putSerializable(BUNDLE_KEY_GIFT_INFO, gift)
                putBoolean(BUNDLE_KEY_IS_FREE, isFree)
                // A null game id is stored as 0, the same default that onCreate uses.
                putInt(BUNDLE_KEY_GAME_ID, gameId ?: 0)
                putString(BUNDLE_KEY_SCENE_TYPE, sceneType)
            }
            dialog.mCallback = callback
            return dialog
        }
    }
}
