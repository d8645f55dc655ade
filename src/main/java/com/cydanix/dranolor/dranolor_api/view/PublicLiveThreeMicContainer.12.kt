package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import app.dranolor.view.RelationView
import task.TaskRunner

/**
 * Three-mic container holding a male and a female guest slot. Every view access goes through the
 * nullable binding, so calls made before it is set change nothing.
 */
class PublicLiveThreeMicContainer(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context, attrs), RelationView {

    var mBinding: PublicLiveThreeMicContainerBinding? = null

    private var mMaleMember: DranoLorMember? = null
    private var mFemaleMember: DranoLorMember? = null

    var mGuestsIsBind: Boolean = false

    /**
     * 播放加好友送麦 SVGA 动画
     * @param msg 加好友送麦消息
     * @param onMaleTargetMic 不满足播放条件且接收方为男生时的回调（可选）
     * @param onFemaleTargetMic 不满足播放条件且接收方为女生时的回调（可选）
     * @param onOtherMic 不满足播放条件且接收方不是本页面男生/女生时的回调（可选）
     */
    fun playAddFriendMicSvga(
        msg: DranoLorRoomMsg?,
        onMaleTargetMic: (() -> Unit)? = null,
        onFemaleTargetMic: (() -> Unit)? = null,
        onOtherMic: (() -> Unit)? = null
    ) {
        // A null message returns before any check, so none of the fallback callbacks runs.
        val m = msg ?: return
        val senderId = m.sender?.id
        val receiverId = m.receiver?.id

        // 仅当发送方与接收方都是本页面麦上的男生或女生时才播放
        val maleId = mMaleMember?.id
        val femaleId = mFemaleMember?.id
        // Both slots must be filled, and the sender and the receiver must each be one of those two
        // members. Otherwise exactly one callback is chosen by the receiver.
        if (mMaleMember == null || mFemaleMember == null ||
            (senderId != maleId && senderId != femaleId) ||
            (receiverId != maleId && receiverId != femaleId)
        ) {
            when {
                receiverId == mMaleMember?.id -> onMaleTargetMic?.invoke()
                receiverId == mFemaleMember?.id -> onFemaleTargetMic?.invoke()
                else -> onOtherMic?.invoke()
            }
            return
        }

        // 分支一：男 -> 女
        if (senderId == mMaleMember?.id) {
            mBinding?.shotToRightSvga?.showEffect("level_2_qbt_shot_to_right.svga", null)
            TaskRunner.runDelayed(2_000) {
                // The members can leave the mic during the 2 s delay, so the heart effects are
                // skipped if either slot is now empty.
                if (mMaleMember == null || mFemaleMember == null) return@runDelayed
                mBinding?.maleAvatarHeartSvga?.showEffect("mic_avatar_heart.svga", null)
                if (m.is_friend()) {
                    mBinding?.threePersonMicHeartSvga?.showEffect("three_person_room_mic_heart.svga", null)
                }
            }
        } else if (senderId == mFemaleMember?.id) {
            // 分支二：女 -> 男
            mBinding?.shotToLeftSvga?.showEffect("level_2_qbt_shot_to_left.svga", null)
            TaskRunner.runDelayed(2_000) {
                if (mMaleMember == null || mFemaleMember == null) return@runDelayed
                mBinding?.femaleAvatarHeartSvga?.showEffect("mic_avatar_heart.svga", null)
                if (m.is_friend()) {
                    mBinding?.threePersonMicHeartSvga?.showEffect("three_person_room_mic_heart.svga", null)
                }
            }
        }
    }

    fun refreshAllRelation() {
        getGuestsRelation()
        getMeAndGuestRelation()
    }

    /**
     * 根据麦上两位嘉宾之间的关系刷新麦位展示：
     * - normal_ship != 3 → 恢复默认展示，隐藏添加按钮和关系装饰
     * - normal_ship == 3 且 intimacy_relation == 0 → 显示添加按钮
     * - normal_ship == 3 且处于冻结期 → 按绑定态连接麦位，不显示关系装饰
     * - 其他 → 已绑定，显示关系装饰
     */
    override fun refreshGuestsRelation(relation: AllRelationWrapper?) {
        // Keep the previous bind state, then clear it so that only the bound branches set it
        // again.
        val lastIsBind = mGuestsIsBind
        mGuestsIsBind = false

        val openInfo = relation?.relation_ship
        val normalShip = openInfo?.normal_ship
        // A missing intimacy_ship counts as 0, so normal_ship 3 with no intimacy data shows the
        // add button.
        val intimacyRelation = openInfo?.intimacy_ship?.intimacy_relation ?: 0
        val freezeStatus = openInfo?.intimacy_ship?.freeze_status
        // For example, freeze_status 1 with intimacy_relation 3 is cooldown, while
        // intimacy_relation 1 or 5 is not.
        val isInCooldown = (freezeStatus == 1) && (intimacyRelation in 2..4)

        if (normalShip != 3) {
            // 非 normal_ship=3：恢复默认头像，隐藏添加按钮和关系装饰
            refreshAvatarUI()
            adjustViewWhenConnect(false)
            showGuestsGameInfo(false)
            mBinding?.ivGuestsAddRelation?.visibility = GONE
            mBinding?.guestsRelationView?.visibility = GONE
            hideRelationMicDecor()
            // 之前为绑定态时重新拉取关系
            if (lastIsBind) {
                // Relations are fetched again only on a change from bound to unbound. The flag is
                // already false, so a second unbound result does not fetch again.
                refreshAllRelation()
            }
        } else {
            // normal_ship == 3
            when {
                intimacyRelation == 0 -> {
                    // intimacy_relation=0：尚未建立亲密关系，显示添加按钮
                    refreshAvatarUI()
                    adjustViewWhenConnect(false)
                    showGuestsGameInfo(false)
                    mBinding?.ivGuestsAddRelation?.visibility = VISIBLE
                    mBinding?.guestsRelationView?.visibility = GONE
                    hideRelationMicDecor()
                    if (lastIsBind) refreshAllRelation()
                }
                isInCooldown -> {
                    // intimacy_relation in 2..4 且 freeze_status=1：冻结期 — 按绑定态连接麦位、隐藏添加按钮和关系装饰
                    mGuestsIsBind = true
                    refreshAvatarUI()
                    adjustViewWhenConnect(true)
                    showGuestsGameInfo(false)
                    mBinding?.ivGuestsAddRelation?.visibility = GONE
                    hideRelationMicDecor()
                    hideGuestAddRelationButtons()
                    refreshAllRelations()
                }
                else -> {
                    // 已绑定：显示关系装饰、隐藏所有添加按钮、刷新关系
                    mGuestsIsBind = true
                    adjustViewWhenConnect(true)
                    showGuestsGameInfo(true)
                    mBinding?.ivGuestsAddRelation?.visibility = GONE
                    // An absent intimacy_level is treated as level 1.
                    val il = openInfo?.intimacy_ship?.intimacy_level ?: 1
                    applyRelationMicDecor(intimacyRelation, il)
                    hideGuestAddRelationButtons()
                    refreshAllRelations()
                }
            }
        }
    }
}
