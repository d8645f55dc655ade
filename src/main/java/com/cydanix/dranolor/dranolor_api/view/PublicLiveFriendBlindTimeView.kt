/*
 * Shows a pair of avatars with their relation level, or a single target avatar when there is no
 * relation. `bindData` is the only entry point, and it can be called again on the same view. Each
 * call decides visibility from the relation's freeze status, loads images, and rewires the avatar
 * click listeners to the user ids of that call. It then either fills the round progress row
 * through a callback or shows that row based on rings. The host must call `setAction` to receive
 * avatar taps, and `onResume` to restart the animated self avatar after the screen comes back.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.gift.CpCanGetCrystalBean
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewFriendBlindTimeBinding
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import imageload.ImageLoader
import app.session2.MemberSession
import app.util.isNullString

/**
 * CP互动数据展示 - 好感度、等级
 * */
class PublicLiveFriendBlindTimeView : ConstraintLayout {

    private val TAG = PublicLiveFriendBlindTimeView::class.java.simpleName
    /**
     * Receives the id of the tapped avatar's user, which can be null. While this is unset, taps on
     * the avatars do nothing.
     */
    private var clickAvatarAction: ((String?) -> Unit)? = null
    private var dismissDialogAction: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    private var binding: PublicLiveViewFriendBlindTimeBinding? = null

    init {
        // Attaches the inflated layout to this view. Every later access still goes through the
        // nullable `binding`.
        binding = PublicLiveViewFriendBlindTimeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Relation codes 2, 3 and 4 map to fixed labels. Any other value, including null, gives an
     * empty label, so the level text then ends in a trailing space.
     */
    private fun getBosomTypeName(type: Int?) = when (type) {
        2 -> "闺蜜"
        3 -> "铁铁"
        4 -> "知己"
        else -> ""
    }

    @SuppressLint("SetTextI18n")
    fun bindData(showPlaceholder: Boolean, data: PublicLiveCPBlindTimeViewData) {
        val relation = data.relation
        // A frozen relation hides the whole view and returns before any child is touched, so the
        // children keep the state of the previous bind.
        if (relation?.freeze_status == 1) {
            ViewUtils.hide(this)
            return
        }
        ViewUtils.visible(this)
        var layParas: ViewGroup.LayoutParams? = null
        if (relation != null) {
            // With a relation, the animated self avatar is stopped and swapped for the static
            // right image view, which shows the friend.
            binding?.svgaSelfAvatar?.stopEffect()
            binding?.svgaSelfAvatar?.let { ViewUtils.hide(it) }
            binding?.ivAvatarRight?.let { ViewUtils.visible(it) }
            var avatarUrlSelf: BosomFriendBean.User? = null
            var avatarUrlFriend: BosomFriendBean.User? = null
            val userSelf = relation.self_user
            if (userSelf != null) {
                avatarUrlSelf = userSelf
            }
            val user = relation.user
            if (user != null) {
                avatarUrlFriend = user
            }
            // An avatar is loaded only when its user is present. Otherwise the image view keeps
            // whatever it showed before.
            if (avatarUrlSelf != null) {
                ImageLoader.load(binding?.ivAvatarLeft, avatarUrlSelf?.avatar_url, isCircle = true)
            }
            if (avatarUrlFriend != null) {
                ImageLoader.load(binding?.ivAvatarRight, avatarUrlFriend?.avatar_url, isCircle = true)
            }
            // 中间ICON
            val keepsakeIcon = relation.keepsake?.keepsake_connect_img

            if (!keepsakeIcon.isNullOrEmpty()) {
                binding?.ivKeepsakeConnect?.let { ViewUtils.visible(it) }
                ImageLoader.load(binding?.ivKeepsakeConnect, relation.keepsake?.keepsake_connect_img)
            } else {
                binding?.ivKeepsakeConnect?.let { ViewUtils.hide(it) }
            }

            val keepsakeBg = relation.keepsake?.keepsake_bg_img
            // 好感度的背景
            if (!keepsakeBg.isNullOrEmpty()) {
                ImageLoader.load(binding?.ivKeepsakeBg, relation.keepsake?.keepsake_bg_img)
            }

            // These listeners capture the users of this call, so a later bind overwrites them with
            // the new ids.
            binding?.ivAvatarLeft?.setOnClickListener {
                clickAvatarAction?.invoke(avatarUrlSelf?.id)
            }

            binding?.ivAvatarRight?.setOnClickListener {
                clickAvatarAction?.invoke(avatarUrlFriend?.id)
            }

            // For example, a null level with relation 3 gives "Lv.0 " followed by that relation's
            // label.
            binding?.tvLevel?.text = "Lv.${relation.intimacy_level ?: 0} ${getBosomTypeName(relation.intimacy_relation)}"
            if (!isNullString(relation.intimacy_score_icon)) {
                ImageLoader.load(binding?.ivIntimacyIcon, relation.intimacy_score_icon)
            }
        } else {
            // Uses `avatar_url` first and falls back to `avatar` when the former is null.
            val avatarUrl = data.targetMember?.avatar_url ?: data.targetMember?.avatar
            ImageLoader.load(binding?.ivAvatarLeft, avatarUrl, isCircle = true)
            binding?.ivRelationTag?.let { ViewUtils.hide(it) }

            binding?.ivAvatarLeft?.setOnClickListener {
                clickAvatarAction?.invoke(data.targetMember?.id)
            }
            // Removes any click handler left on the background by an earlier bind.
            binding?.bgView?.setOnClickListener(null)
            binding?.ivKeepsakeConnect?.let { ViewUtils.visible(it) }

            // For another member, `showPlaceholder` picks the static placeholder or the animated
            // own avatar. When the target is the signed-in member, the placeholder is always
            // shown.
            if (data.targetMember?.id != MemberSession.uid) {
                if (showPlaceholder) {
                    binding?.svgaSelfAvatar?.let { ViewUtils.hide(it) }
                    binding?.ivAvatarRight?.let { ViewUtils.visible(it) }
                    binding?.ivAvatarRight?.setImageResource(R.drawable.public_live_avatar_placeholder)
                } else {
                    binding?.svgaSelfAvatar?.let { ViewUtils.visible(it) }
                    showSelfAvatar()
                }
            } else {
                binding?.svgaSelfAvatar?.let { ViewUtils.hide(it) }
                binding?.ivAvatarRight?.let { ViewUtils.visible(it) }
                binding?.ivAvatarRight?.setImageResource(R.drawable.public_live_avatar_placeholder)
            }
        }
        // The progress row is filled only when progress is requested and a relation exists. Any
        // other case falls to the rings-based branch below.
        if (data.showProgress && relation != null) {

            layParas = binding?.bgView?.layoutParams
            // Sets the background height to 119dp here, against 120dp in the else branch.
            layParas?.height = ViewUtils.dp(119)

            val selfUserId = relation?.self_user?.id
            selfUserId?.let {
                requestFriendCanGetCrystal(it) callback@{ bean ->
                    if (bean?.can_get == null) return@callback
                    binding?.clProgress?.let { layout -> ViewUtils.visible(layout) }
                    if (bean.can_get == true) {
                        val totalPlayMinutes = data.relation?.on_live_one_round_mins ?: 30
                        // A null or zero round length both end as 30, so the division below never
                        // divides by zero.
                        val maxPlayMinutes = if (totalPlayMinutes == 0) 30 else totalPlayMinutes //每轮分钟数，为0时取30

                        val playMinutes = binding?.progressBar
                        if (playMinutes != null) {
                            // For example, 12 live minutes in a 30-minute round gives 12 / 30 *
                            // 100 = 40.
                            playMinutes.progress = ((data.relation?.on_live_mins ?: 0).toFloat() / maxPlayMinutes * 100).toInt()
                        }
                        // Gives text such as "12/30分钟". Null live minutes print as "null" in both
                        // this text and `colorStr`.
                        val maxPlayMinutesText = "${data.relation?.on_live_mins}/${maxPlayMinutes}分钟"
                        val colorStr = data.relation?.on_live_mins.toString()
                        val spannableStringBuilder = SpannableStringBuilder()

                        spannableStringBuilder.append(maxPlayMinutesText)

                        // The text starts with `colorStr`, so for "12/30分钟" the span colors
                        // characters 0 to 2, which is the "12".
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF1E62")),
                            maxPlayMinutesText.indexOf(colorStr),
                            (maxPlayMinutesText.indexOf(colorStr) + colorStr.length),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        binding?.tvProgress?.text = spannableStringBuilder
                    } else {
                        // When the flag is false, the bar is shown full with a fixed label instead
                        // of minutes.
                        binding?.progressBar?.progress = 100
                        binding?.tvProgress?.text = "次数已满"
                    }
                }
            }
        } else {
            // Without the progress request, the row is shown only when the relation has at least
            // one ring. A missing relation counts as zero rings and hides it.
            val rings = relation?.rings?.size ?: 0
            if (rings > 0) {
                binding?.clProgress?.let { ViewUtils.show(it) }
            } else {
                binding?.clProgress?.let { ViewUtils.hide(it) }
            }
            layParas = binding?.bgView?.layoutParams
            layParas?.height = ViewUtils.dp(120)
        }
    }

    private fun requestFriendCanGetCrystal(
        userId: String,
        callback: (CpCanGetCrystalBean?) -> Unit
    ) {
        // 直接按可领取返回
        callback.invoke(CpCanGetCrystalBean().apply {
            can_get = true
        })
    }

    private fun showSelfAvatar() {
        // Stops any running effect first so that each call restarts the animation. It then plays
        // the effect with the signed-in member's avatar set into the "key_portrait" slot.
        binding?.svgaSelfAvatar?.stopEffect()
        binding?.svgaSelfAvatar?.setmLoops(-1)
        val selfAvatar = binding?.svgaSelfAvatar
        selfAvatar?.showEffectTo(
            "public_live_dialog_self_avatar.svga",
            arrayOf("key_portrait"),
            arrayOf(MemberSession.storage.member?.avatar ?: ""),
            true,
            intArrayOf(UiKitSVGAImageView.defaultColor()),
            null
        )
    }

    fun onResume() {
        // Replays the effect only when the animated avatar is visible. In practice that means a
        // bind without a relation, for another member, with `showPlaceholder` false.
        if (binding?.svgaSelfAvatar?.visibility == View.VISIBLE) {
            showSelfAvatar()
        }
    }

    fun setAction(clickAvatarAction: ((String?) -> Unit)?) {
        // Replaces any earlier handler, and passing null turns avatar taps off. Listeners set by
        // an earlier bind read this field when tapped, so they pick up the new handler.
        this.clickAvatarAction = clickAvatarAction
    }

    fun setDismissAction(action: () -> Unit) {
        dismissDialogAction = action
    }
}
