/*
 * Shows up to three close-relation slots and a slot for the signed-in member inside a live-room
 * panel. A host installs callbacks with setAction and setDismissAction and fills the slots with
 * bindData. The click listeners read those callbacks only when tapped, so the callbacks can be set
 * before or after binding. bindData reads the current member from MemberSession and chooses
 * between two states for the viewer: the animated self avatar with a keepsake button, or a static
 * placeholder. onResume restarts the self-avatar animation only while that avatar is visible.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.OpenGiftPanelBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewCloseRelationBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import app.eventbus.EventBus
import app.gift.config.GiftPanelBoxType
import imageload.ImageLoader
import app.session2.MemberSession
import app.util.isNullString
import event.EventMessage
import task.TaskRunner

class PublicLiveCloseRelationView : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Inflated and attached to this layout during construction and never reassigned here, so the
     * ?. calls on it only satisfy the nullable type.
     */
    private var binding: PublicLiveViewCloseRelationBinding? =
        PublicLiveViewCloseRelationBinding.inflate(LayoutInflater.from(context), this, true)

    private var clickAvatarAction: ((String?) -> Unit)? = null
    private var dismissDialogAction: (() -> Unit)? = null

    /**
     * Maps relation types 2, 3 and 4 to label backgrounds. Any other value, null included, leaves
     * the label's background untouched, so a label that is bound again keeps the drawable from the
     * earlier bind.
     */
    private fun setRelationBg(intimacy_relation: Int?, view: TextView?) {
        when (intimacy_relation) {
            2 -> {
                view?.setBackgroundResource(R.drawable.bg_close_relation_type2)
            }
            3 -> {
                view?.setBackgroundResource(R.drawable.bg_close_relation_type3)
            }
            4 -> {
                view?.setBackgroundResource(R.drawable.gift_list_item_label_rate2_lover)
            }
        }
    }

    /**
     * Stops any running effect before starting the SVGA again, and passes the member's avatar, or
     * an empty string when it is null, into the key_portrait slot.
     */
    private fun showSelfAvatarSvga(self: Member) {
        binding?.svgaSelfAvatar?.run {
            stopEffect()

            setmLoops(-1)

            showEffectTo(
                "public_live_dialog_self_avatar.svga",
                arrayOf("key_portrait"),
                arrayOf(self.avatar ?: ""),
                true,
                intArrayOf(UiKitSVGAImageView.getImageType()),
                null
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(
        hasCloseFriend: Boolean,
        relationship: List<BosomFriendBean>?,
        targetMember: Member?
    ) {
        // relationship?.isEmpty() != false is true for a null list and for an empty one. So a
        // member with a close friend but no entries hides the whole view, while hasCloseFriend
        // false always shows it.
        if (hasCloseFriend && relationship?.isEmpty() != false) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
        }

        val self = MemberSession.getInstance().getMember()

        // Hides every slot before filling, so a rebind with fewer entries leaves no stale slots;
        // for example, going from three entries to one leaves only flRelation1 visible.
        binding?.flRelation1?.hide()
        binding?.flRelation2?.hide()
        binding?.flRelation3?.hide()

        // Only indices 0 to 2 have slots, so any further entries are skipped. Each slot uses
        // intimacy_score_text, falling back to relationName when isNullString is true for the
        // score text.
        relationship?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    binding?.flRelation1?.show()
                    ImageLoader.load(
                        binding?.ivAvatar1,
                        item.user?.avatar_url,
                        circleCrop = true
                    )

                    if (item.intimacy_score_text.isNullString()) {
                        binding?.tvRelation1?.text = item.relationName
                    } else {
                        binding?.tvRelation1?.text = item.intimacy_score_text
                    }

                    setRelationBg(item.intimacy_relation, binding?.tvRelation1)
                    // A tap passes the entry's user id, which may be null, to whatever callback
                    // setAction last stored.
                    binding?.flRelation1?.setOnClickListener {
                        clickAvatarAction?.invoke(item.user?.id)
                    }
                }

                1 -> {
                    binding?.flRelation2?.show()
                    ImageLoader.load(
                        binding?.ivAvatar2,
                        item.user?.avatar_url,
                        circleCrop = true
                    )

                    if (item.intimacy_score_text.isNullString()) {
                        binding?.tvRelation2?.text = item.relationName
                    } else {
                        binding?.tvRelation2?.text = item.intimacy_score_text
                    }

                    setRelationBg(item.intimacy_relation, binding?.tvRelation2)
                    binding?.flRelation2?.setOnClickListener {
                        clickAvatarAction?.invoke(item.user?.id)
                    }
                }

                2 -> {
                    binding?.flRelation3?.show()
                    ImageLoader.load(
                        binding?.ivAvatar3,
                        item.user?.avatar_url,
                        circleCrop = true
                    )

                    if (item.intimacy_score_text.isNullString()) {
                        binding?.tvRelation3?.text = item.relationName
                    } else {
                        binding?.tvRelation3?.text = item.intimacy_score_text
                    }

                    setRelationBg(item.intimacy_relation, binding?.tvRelation3)
                    binding?.flRelation3?.setOnClickListener {
                        clickAvatarAction?.invoke(item.user?.id)
                    }
                }
            }
        }

        // 判断是不是本人
        if (self.id != targetMember?.id) {
            // 列表中是否包含自己
            var contained = relationship?.any { it.user?.id == self.id } ?: false

            // Shows the self slot only when the viewer is absent from the list and hasCloseFriend
            // is false. For example, hasCloseFriend false with two entries that do not include the
            // viewer shows slots 1 and 2 plus the self slot.
            if (contained || hasCloseFriend) {
                binding?.flSelfSlot?.hide()
            } else {
                binding?.flSelfSlot?.show()
            }

            showSelfAvatarSvga(self)

            // Invokes dismissDialogAction first, then 200 ms later posts a gift_panel event that
            // asks for the keepsake box with useNewMemberPanel set to false.
            binding?.ivSendKeepsake?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissDialogAction?.invoke()
                    TaskRunner.executeDelayed(200L) {
                        val bean = OpenGiftPanelBean()
                        bean.firstMode = GiftPanelBoxType.KEEPSAKE
                        bean.useNewMemberPanel = false
                        EventBus.post(EventMessage("gift_panel", bean))
                    }
                }
            })
            binding?.svgaSelfAvatar?.show()
            binding?.ivSendKeepsake?.show()
            binding?.ivSelfPlaceholder?.hide()
        } else {
            binding?.svgaSelfAvatar?.hide()
            binding?.ivSendKeepsake?.hide()
            binding?.ivSelfPlaceholder?.show()
        }
    }

    /**
     * The avatar is visible only if the last bindData found that the viewer is not the target. The
     * member is read from the session again rather than cached from bindData.
     */
    fun onResume() {
        if (binding?.svgaSelfAvatar?.visibility == View.VISIBLE) {
            val self = MemberSession.getInstance().getMember()
            showSelfAvatarSvga(self)
        }
    }

    /**
     * Only stores the callback, because the slot listeners look it up at tap time; passing null
     * turns avatar taps into no-ops.
     */
    fun setAction(clickAvatarAction: ((String?) -> Unit)?) {
        this.clickAvatarAction = clickAvatarAction
    }

    fun setDismissAction(action: () -> Unit) {
        this.dismissDialogAction = action
    }
}
