/*
 * A bottom sheet that shows the current member's and the target member's avatars and a priced
 * button for adding the target as a playmate from the public live screen. newInstance packs the
 * target, gift, free flag and optional prices into the arguments Bundle, and onCreate copies them
 * into fields before onCreateView calls initView. initView picks one of three pricing paths and
 * binds the button to addFriend. addFriend sends a pay request with the room id and the current
 * prices, then reports the outcome through mCallback and the tracker, and on success also through
 * EventBus.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.CheckAddPlaymateBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogLayoutAddPlaymateBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import cyvanex.ConfigManager
import app.core.DimenUtils
import event.AddFriendEvent
import app.eventbus.EventBus
import dranolor.state.DranoLorState
import httpcall.enqueueResult
import imageload.ImageLoader
import app.auth.HttpClientManager
import app.companion.CompanionRulesHelper
import app.session2.MemberSession
import app.liveroom.LiveRoomTracker
import app.util.isNullString
import playmate.PlaymateDialog

/**
 * 公屏加玩伴弹窗
 */
class PublicLiveAddPlaymateDialog : BaseBottomDialogFragment(), PlaymateDialog {
    /**
     * Prices shown on the button and sent by addFriend; the gift branch of initView overwrites
     * both with the values from the check response.
     */
    private var original_price: Int? = null
    private var discount_price: Int? = null
    private var binding: DialogLayoutAddPlaymateBinding? = null
    private var mGift: Gift? = null
    private var mSelf: Member? = null
    var mTargetMember: Member? = null
    private var mIsFree = false
    var mCallback: ((Boolean) -> Unit)? = null

    /**
     * Replaces any callback passed to newInstance; the callback lives only in this field, not in
     * the arguments Bundle.
     */
    override fun setCallback(callback: (Boolean) -> Unit) { mCallback = callback }

    companion object {
        const val BUNDLE_KEY_TARGET_MEMBER = "target_member"
        const val BUNDLE_KEY_GIFT_INFO = "gift_info" // 赠送的礼物
        const val BUNDLE_KEY_IS_FREE = "is_free" // 是否免费好友
        const val BUNDLE_DISCOUNT_PRICE = "discount_price" // 折扣价
        const val BUNDLE_ORIGINAL_PRICE = "original_price" // 原价

        fun newInstance(target: Member?, gift: Gift?, isFree: Boolean, originalGoldPayPm: Int? = null, discountGoldPayPm: Int? = null, callback: ((Boolean) -> Unit)? = null): PublicLiveAddPlaymateDialog {
            val fragment = PublicLiveAddPlaymateDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_TARGET_MEMBER, target)
            bundle.putSerializable(BUNDLE_KEY_GIFT_INFO, gift)
            bundle.putBoolean(BUNDLE_KEY_IS_FREE, isFree)
            // Prices are written only when non-null, so absent keys stay out of the Bundle.
            originalGoldPayPm?.let { bundle.putInt(BUNDLE_ORIGINAL_PRICE, it) }
            discountGoldPayPm?.let { bundle.putInt(BUNDLE_DISCOUNT_PRICE, it) }
            fragment.arguments = bundle
            fragment.mCallback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mSelf = MemberSession.storage.currentMember()
        mTargetMember = arguments?.getSerializable(BUNDLE_KEY_TARGET_MEMBER) as? Member
        mGift = arguments?.getSerializable(BUNDLE_KEY_GIFT_INFO) as? Gift
        mIsFree = arguments?.getBoolean(BUNDLE_KEY_IS_FREE, false) ?: false
        // Bundle.getInt returns 0 for a missing key, so an omitted price is read back as 0 rather
        // than null.
        original_price = arguments?.getInt(BUNDLE_ORIGINAL_PRICE)
        discount_price = arguments?.getInt(BUNDLE_DISCOUNT_PRICE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so initView, and the click listeners and
        // network check it sets up, run only the first time.
        if (binding == null) {
            binding = DialogLayoutAddPlaymateBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Fixed sheet height of 250dp converted to pixels; the width fills the screen.
        params?.height = DimenUtils.dp2px(250)
        params?.let { dialog?.window?.attributes = it }
    }

    private fun initView() {
        ImageLoader.load(
            binding?.selfAvatar,
            mSelf?.avatar,
            isCircle = true
        )

        ImageLoader.load(
            binding?.targetAvatar,
            if (isNullString(mTargetMember?.avatar)) mTargetMember?.avatar_url else mTargetMember?.avatar,
            isCircle = true
        )

        binding?.closeView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
            }
        })

        // 友伴规则按钮
        CompanionRulesHelper.setupButton(binding?.companionRulesView) {
            CompanionRulesHelper.showCompanionRules()
        }

        // Three paths: a free flag shows a zero price, a gift triggers a server price check, and
        // otherwise the prices from the arguments are used.
        if (mIsFree) {
            binding?.bindRelationView?.setButtonContent(
                true,
                "加玩伴",
                0
            ) {
                addFriend()
            }
        } else if (mGift != null) {
            // The first callback argument is true only when the check request succeeds; error and
            // failure both give false with a null bean.
            checkAddPlaymate { isFree, bean ->
                if (isFree) {
                    // 会员折扣
                    val discountPrice = if (bean?.has_right == true) bean.discount_gold else null
                    // 加好友原价
                    val originalPrice = bean?.original_gold ?: 0
                    original_price = originalPrice
                    discount_price = discountPrice
                    binding?.bindRelationView?.setButtonContent(
                        true,
                        "加玩伴",
                        originalPrice,
                        discountPrice
                    ) {
                        addFriend()
                    }
                } else {
                    binding?.bindRelationView?.setButtonContent(
                        true,
                        "加玩伴",
                        if (!mIsFree) mGift?.price ?: 0 else 0
                    ) {
                        addFriend()
                    }
                }
            }
        } else {
            binding?.bindRelationView?.setButtonContent(
                true,
                "加玩伴",
                original_price ?: 0,
                if (discount_price != original_price) discount_price else null
            ) {
                addFriend()
            }
        }

    }

    /**
     * Runs asynchronously; the callback is always called exactly once, from whichever result
     * handler fires.
     */
    private fun checkAddPlaymate(callback: (isFree: Boolean, checkAddPlaymateBean: CheckAddPlaymateBean?) -> Unit) {
        HttpClientManager.create(DranoLorApi::class.java)
            .checkAddPlaymate()
            .enqueueResult {
                onSuccess { _, body ->
                    callback(true, body)
                }
                onError { _, _ ->
                    callback(false, null)
                }

                onFailure { _, _ ->
                    callback(false, null)
                }
            }
    }

    fun addFriend() {
        // Uses the configured gift id, or 947 when the live config or that field is missing.
        val giftId = (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_friends_gift_id_jh ?: 947
        HttpClientManager.create(DranoLorApi::class.java)
            .payToEstablishRelation(
                mTargetMember?.id.orEmpty(),
                100,
                DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                "AudioTrystTriadic",
                giftId,
                original_price, discount_price
            )
            .enqueueResult {
                // Only success closes the sheet; on error or failure it stays open so the user can
                // retry.
                onSuccess { _, _ ->
                    dismissAllowingStateLoss()
                    // Posts the same relation value 100 that the request used, with empty strings
                    // when the uid or target id is null.
                    EventBus.post(
                        AddFriendEvent(
                            100,
                            MemberSession.uid ?: "",
                            mTargetMember?.id ?: ""
                        )
                    )
                    LiveRoomTracker.trackMutualClick(
                        "AudioTrystTriadic",
                        "add_friend_popup",
                        mTargetMember?.id ?: "",
                        DranoLorState.currentRoom?.id?.toIntOrNull(),
                        true)
                    mCallback?.invoke(true)
                }

                // Error and failure both track the click as unsuccessful and report false, but
                // failure invokes the callback before tracking while error tracks first.
                onError { _, _ ->
                    LiveRoomTracker.trackMutualClick(
                        "AudioTrystTriadic",
                        "add_friend_popup",
                        mTargetMember?.id ?: "",
                        DranoLorState.currentRoom?.id?.toIntOrNull(),
                        false)
                    mCallback?.invoke(false)
                }

                onFailure { _, _ ->
                    mCallback?.invoke(false)
                    LiveRoomTracker.trackMutualClick(
                        "AudioTrystTriadic",
                        "add_friend_popup",
                        mTargetMember?.id ?: "",
                        DranoLorState.currentRoom?.id?.toIntOrNull(),
                        false)
                }
            }

    }
}
