/*
 * Renders a couple card in a live room: the two avatars, keepsake images, a weekly rank badge, an
 * intimacy icon, a pet animation and a live-minutes progress bar. bindData is the entry point.
 * When the data holds a relation, it fills both sides and routes taps to the cp space dialog.
 * Without one, it shows only the target member plus a gift prompt or a select-gift icon. Pet info
 * is fetched asynchronously on every bind and passed to showSpineView. Hosts register callbacks
 * with setAction and setDismissAction before taps occur, and call onResume and releaseSpineView to
 * follow their own lifecycle.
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
import androidx.constraintlayout.widget.ConstraintLayout
import app.env.AppInfo.appName
import com.cydanix.core.common.data.gift.CpCanGetCrystalBean
import com.cydanix.core.common.data.live.SpinePetInfo
import app.kit.dp
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.OpenGiftPanelBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewCpBlindTimeBinding
import com.cydanix.gone
import com.cydanix.hide
import com.cydanix.show
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import event.EventMessage
import eventbus.EventBusManager
import app.gift.config.GiftPanelBoxType
import httpcall.enqueueResult
import imageload.ImageLoader
import app.auth.HttpClientManager
import app.pet.api.PetApi
import router.Router
import app.session2.MemberSession
import task.TaskRunner
import app.util.isNullString

class PublicLiveCPBlindTimeView : ConstraintLayout {

    private val TAG = PublicLiveCPBlindTimeView::class.java.simpleName
    /**
     * Nullable in type but assigned in both constructors, so every later binding?. chain reaches
     * the inflated views.
     */
    private val binding: PublicLiveViewCpBlindTimeBinding?
    private var clickAvatarAction: ((memberId: String?) -> Unit)? = null
    private var dismissDialogAction: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        // Inflated with attachToRoot true, so the layout becomes this view's child; the two
        // constructors repeat the same setup and must be kept in step.
        binding = PublicLiveViewCpBlindTimeBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.spine?.setSize(100.dp(), 50.dp(), 100.dp(), 100.dp())
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = PublicLiveViewCpBlindTimeBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.spine?.setSize(100.dp(), 50.dp(), 100.dp(), 100.dp())
    }

    private fun getPetInfo(
        uid: String? = null,
        callback: (result: Boolean, data: SpinePetInfo?) -> Unit,
    ) {
        // Success maps to (true, response), while network failures and API errors both map to
        // (false, null), so the caller sees a null pet on any failure.
        HttpClientManager.create(PetApi::class.java).getPetInfo(uid).enqueueResult {
            onSuccess { result, response -> callback(true, response) }
            onFailure { _, _ -> callback(false, null) }
            onApiError { _, _ -> callback(false, null) }
        }
    }


    /**
     * targetId is not read; the callback runs synchronously with a fresh bean whose can_get is
     * true.
     */
    private fun requestCpCanGetCrystal(targetId: String?, callback: (data: CpCanGetCrystalBean?) -> Unit) {
        // The crystal status is not queried; the callback always reports that it can be collected
        callback.invoke(CpCanGetCrystalBean().apply {
            can_get = true
        })
    }

    private fun showSelfAvatar() {
        // Stops the running effect before starting it again, so bindData and onResume restart the
        // animation the same way.
        binding?.ivSelfAvatar?.stopEffect()
        binding?.ivSelfAvatar?.setmLoops(-1)
        // The "key_portrait" slot is filled with the current member's avatar, or an empty string
        // when it has none.
        binding?.ivSelfAvatar?.showEffectTo("public_live_dialog_self_avatar.svga",
            arrayOf("key_portrait"), arrayOf(MemberSession.instance.member.avatar ?: ""), true,
            intArrayOf(UiKitSVGAImageView.getDefaultColor()), null)
    }

    /**
     * info is null when the fetch failed; the click route puts the relation user as target_id and
     * self_user as member_id, and intimacy_relation defaults to 1 when missing.
     */
    private fun showSpineView(data: PublicLiveCPBlindTimeViewData, info: SpinePetInfo?) {
        binding?.spine?.bindData(info?.pet)
        binding?.spine?.setOnClickAction {
            Router.build("/open/dialog/cp/space")
                .withParam("target_id", data.relation?.user?.id)
                .withParam("member_id", data.relation?.self_user?.id)
                .withParam("intimacy_relation", data.relation?.intimacy_relation ?: 1)
                .navigate()
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(isFromDialog: Boolean, data: PublicLiveCPBlindTimeViewData) {
        show()
        // apply returns its non-null receiver, so the ?: branch below runs only when data.relation
        // itself is null.
        data.relation?.apply {
            val selfMember = data.relation?.self_user
            val targetMember = data.relation?.user

            if (selfMember != null) {
                ImageLoader.load(binding?.ivLeftAvatar, selfMember.avatar_url, isCircle = true)
            }
            if (targetMember != null) {
                ImageLoader.load(binding?.ivTargetAvatar, targetMember.avatar_url, isCircle = true)
            }

            val keepsakeConnectImg = data.relation?.keepsake?.keepsake_connect_img
            // The connect image shows only for a non-null, non-empty URL; otherwise the view is
            // hidden.
            if (keepsakeConnectImg != null && keepsakeConnectImg.isNotEmpty()) {
                binding?.ivCpLevelLight?.show()
                ImageLoader.load(binding?.ivCpLevelLight, keepsakeConnectImg)
            } else {
                binding?.ivCpLevelLight?.hide()
            }

            val keepsakeBgImg = data.relation?.keepsake?.keepsake_bg_img
            // No else branch here, so with no background URL the view keeps whatever image an
            // earlier bind loaded.
            if (keepsakeBgImg != null && keepsakeBgImg.isNotEmpty()) {
                ImageLoader.load(binding?.ivCpLevelBg, keepsakeBgImg)
            }

            // These listeners capture selfMember and targetMember at bind time; a later bindData
            // replaces them with new ones.
            binding?.ivLeftAvatar?.setOnClickListener {
                clickAvatarAction?.invoke(selfMember?.id)
            }

            binding?.ivTargetAvatar?.setOnClickListener {
                clickAvatarAction?.invoke(targetMember?.id)
            }

            // The pet container and the add-ring button open the same dialog with identical
            // parameters.
            binding?.llyPetContainer?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.build("/open/dialog/cp/space")
                        .withParam("member_id", selfMember?.id)
                        .withParam("target_id", targetMember?.id)
                        .withParam("intimacy_relation", data.relation?.intimacy_relation ?: 1)
                        .navigate()
                }
            })

            binding?.btnAddRing?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.build("/open/dialog/cp/space")
                        .withParam("member_id", selfMember?.id)
                        .withParam("target_id", targetMember?.id)
                        .withParam("intimacy_relation", data.relation?.intimacy_relation ?: 1)
                        .navigate()
                }
            })
            binding?.btnAddRing?.show()


            // Ranks 1 to 3 each set their own label and background; any other value, including
            // null, hides the badge with gone().
            when (cp_week_rank) {
                1 -> {
                    binding?.tvWeekRank?.text = "${appName}第一CP"
                    binding?.tvWeekRank?.setBackgroundResource(R.drawable.public_live_shape_rank_first)
                    binding?.tvWeekRank?.show()
                }
                2 -> {
                    binding?.tvWeekRank?.text = "${appName}第二CP"
                    binding?.tvWeekRank?.setBackgroundResource(R.drawable.public_live_shape_rank_second)
                    binding?.tvWeekRank?.show()
                }
                3 -> {
                    binding?.tvWeekRank?.text = "${appName}第三CP"
                    binding?.tvWeekRank?.setBackgroundResource(R.drawable.public_live_shape_rank_third)
                    binding?.tvWeekRank?.show()
                }
                else -> {
                    binding?.tvWeekRank?.gone()
                }
            }

            // With no icon URL, the placeholder text takes the icon's place, and the icon is
            // loaded and shown otherwise.
            if (isNullString(intimacy_score_icon)) {
                binding?.ivCpLevelIcon?.hide()
                binding?.tvCpPlaceHolder?.show()
            } else {
                ImageLoader.load(binding?.ivCpLevelIcon, intimacy_score_icon)
                binding?.ivCpLevelIcon?.show()
                binding?.tvCpPlaceHolder?.hide()
            }
        } ?: apply {
            // Single-member mode: only the left avatar shows a person, and the rank badge, ring
            // button and pet-container click are all turned off.
            val targetMember = data.targetMember

            // avatar_url is preferred; avatar is used only when avatar_url is null.
            ImageLoader.load(binding?.ivLeftAvatar, targetMember?.avatar_url ?: targetMember?.avatar, isCircle = true)
            binding?.ivRelationMark?.hide()
            binding?.btnAddRing?.hide()
            binding?.tvWeekRank?.gone()
            binding?.ivLeftAvatar?.setOnClickListener {
                clickAvatarAction?.invoke(data.targetMember?.id)
            }
            binding?.llyPetContainer?.setOnClickListener(null)
            binding?.tvSendGiftGuide?.hide()
            binding?.ivCpLevelIcon?.hide()
            binding?.tvCpPlaceHolder?.show()
            binding?.ivCpLevelLight?.show()
            // The guide and the animated self avatar appear only when the target is another member
            // and the view is not inside a dialog; the other cases show the select-gift icon in
            // the target slot.
            if (targetMember?.id != MemberSession.uid) {
                if (isFromDialog) {
                    binding?.tvSendGiftGuide?.hide()
                    binding?.ivSelfAvatar?.hide()
                    binding?.ivTargetAvatar?.show()
                    binding?.ivTargetAvatar?.setImageResource(R.drawable.public_live_icon_select_gift)
                } else {
                    binding?.tvSendGiftGuide?.show()
                    binding?.ivSelfAvatar?.show()
                    showSelfAvatar()
                    binding?.tvSendGiftGuide?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(view: View?) {
                            dismissDialogAction?.invoke()
                            // The host is dismissed first, and the gift-panel event is posted 200
                            // ms later by the shared OpenGiftPanelAction instance.
                            TaskRunner.runDelayed(200L, OpenGiftPanelAction)
                        }
                    })
                }
            } else {
                binding?.tvSendGiftGuide?.hide()
                binding?.ivSelfAvatar?.hide()
                binding?.ivTargetAvatar?.show()
                binding?.ivTargetAvatar?.setImageResource(R.drawable.public_live_icon_select_gift)
            }
        }

        // Uses data.targetMember's id rather than the relation's user; the result flag is ignored,
        // so a failed fetch binds a null pet.
        getPetInfo(uid = data.targetMember?.id) { result, spineData ->
            showSpineView(data, spineData)
        }

        // Progress is shown only when both showProgress is set and a relation exists. Every branch
        // sets the pet container height to 119.dp().
        if (data.showProgress && data.relation != null) {
            binding?.llyPetContainer?.layoutParams?.height = 119.dp()
            data.relation?.self_user?.id?.let { selfId ->
                requestCpCanGetCrystal(selfId) { crystal ->
                    crystal ?: return@requestCpCanGetCrystal
                    binding?.clyProgressContainer?.show()
                    if (crystal.can_get == true) {
                        // A null round length falls back to 30, and a 0 is also replaced by 30 to
                        // keep the division below defined.
                        val oneRoundLiveMins = data.relation?.on_live_one_round_mins ?: 30
                        val max = oneRoundLiveMins.takeIf { it != 0 } ?: 30
                        // Example: on_live_mins 12 with max 30 gives 12 / 30 * 100 = 40; a null
                        // on_live_mins counts as 0.
                        binding?.progressBar?.progress = ((data.relation?.on_live_mins ?: 0) / max.toFloat() * 100).toInt()
                        // Example: minutes 12 and max 30 give "12/30分钟". The minutes come first,
                        // so indexOf finds them at index 0 and only "12" is colored. A null value
                        // prints as "null" in both strings.
                        val content = "${data.relation?.on_live_mins}/$max" + "分钟"
                        val search = "${data.relation?.on_live_mins}"
                        val spannable = SpannableStringBuilder()
                        spannable.append(content)
                        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FF1E62")),
                            content.indexOf(search),
                            content.indexOf(search) + search.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        binding?.tvLivingDuration?.text = spannable
                    } else {
                        // When collecting is not allowed, the bar is filled and the text reads
                        // "次数已满".
                        binding?.progressBar?.progress = 100
                        binding?.tvLivingDuration?.text = "次数已满"
                    }
                }
            }
        } else {
            // Ring count is 0 when either the relation or its rings list is null. The container
            // uses gone() when rings exist and hide() otherwise, while the pet height is set the
            // same way in both cases.
            val ringSize = data.relation?.rings?.size ?: 0
            if (ringSize > 0) {
                binding?.clyProgressContainer?.gone()
                binding?.llyPetContainer?.layoutParams?.height = 119.dp()
            } else {
                binding?.clyProgressContainer?.hide()
                binding?.llyPetContainer?.layoutParams?.height = 119.dp()
            }
        }
    }

    fun onResume() {
        // Visibility is the only check, so the animation restarts only in the single-member,
        // non-dialog case where bindData showed this view.
        if (binding?.ivSelfAvatar?.visibility == View.VISIBLE) {
            showSelfAvatar()
        }
    }

    /**
     * Forwards to the spine view's release; a later bind calls bindData on it again.
     */
    fun releaseSpineView() {
        binding?.spine?.release()
    }

    /**
     * Passing null clears the callback, so avatar taps then do nothing.
     */
    fun setAction(clickAvatarAction: ((String?) -> Unit)?) {
        this.clickAvatarAction = clickAvatarAction
    }

    fun setDismissAction(action: () -> Unit) {
        this.dismissDialogAction = action
    }

    /**
     * Stateless singleton that posts a "gift_panel" event which opens on the keepsake tab with
     * useNewMemberPanel off.
     */
    private object OpenGiftPanelAction : () -> Unit {
        override fun invoke() {
            EventBusManager.post(EventMessage("gift_panel",
                OpenGiftPanelBean().apply {
                    firstMode = GiftPanelBoxType.KEEPSAKE
                    useNewMemberPanel = false
                }))
        }
    }


}
