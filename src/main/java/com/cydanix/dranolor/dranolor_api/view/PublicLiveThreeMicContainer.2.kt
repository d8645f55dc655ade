package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.OnMicRpkConfigBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import cyvanex.ConfigManager
import httpcall.request
import app.auth.HttpClientManager
import app.kit.ParseUtils
import presenter.ListUtils
import app.dranolor.view.RelationView
import dranolor.state.CurrentRoomProvider
import app.util.isNullString

class PublicLiveThreeMicContainer(context: Context) : ConstraintLayout(context), RelationView {
    var mBinding: PublicLiveThreeMicContainerBinding? = null
        private set
    private var mSelf: Member? = null
    private var mPresenter: ListUtils? = null

    private var mCpGift: Gift? = null
    private var mBosomFriendGift: Gift? = null
    private var mFriendGift: Gift? = null

    private var mGuestsIsBind: Boolean = false
    private var mMaleMember: DranoLorMember? = null
    private var mFemaleMember: DranoLorMember? = null

    /**
     * 绑定麦位数据
     *
     * @param roomInfo  		房间信息
     */
    private fun bindSmallMicData(roomInfo: DranoLorRoom, hasChangedMember: Boolean) {
        val memberList = roomInfo.member_list
        // Only mic slots numbered above 3 are handled here; a slot with no mic_num counts as -1
        // and is dropped.
        val micList = roomInfo.mic_areas?.filter {
            (it.mic_num ?: -1) > 3
        }

        // A missing or empty slot list, or one with no slot above 3, resets every item.
        if (micList.isNullOrEmpty()) {
            //未获得麦位信息
            resetAllItem()
        } else {
            micList.forEach { micInfo ->
                val uid = micInfo.uid
                if (!isNullString(uid)) {
                    val micMember = memberList?.firstOrNull { member ->
                        member.id == uid
                    }

                    // A uid with no matching entry in member_list is treated as an empty slot: it
                    // is reset, then bound without a member.
                    if (micMember != null) {
                        bindData(micInfo, micMember, false, hasChangedMember)
                    } else {
                        //麦上数据存在异常情况，重置此麦位数据
                        resetTargetItem(micInfo)
                        bindData(micInfo, null, false)
                    }
                } else {
                    // An empty slot in state 2 is shown locked; any other empty slot is reset.
                    if (micInfo.state == 2) {
                        lockTargetItem(micInfo)
                    } else {
                        resetTargetItem(micInfo)
                    }
                    bindData(micInfo, null, false)
                }
            }
        }
    }

    private fun checkShowGuestRewardPoints(roomId: String) {
        checkGroup(roomId, { hasInGroup, mDurationTime ->
            if (hasInGroup) {
                //群成员显示奖励积分
                mBinding?.layoutGuestReward?.visibility = View.GONE

                val desc = SpannableStringBuilder()
                // With neither config value set, the two defaults give 100 + 300, so the text
                // reads "400红钻".
                val pointsReward = (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.sign_mic_red_packet_config?.ld_invite_dlg_integral ?: 100
                val inTimeReward = (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.sign_mic_red_packet_config?.ld_invite_tomorrow_on_mic_reward_integral ?: 300
                val rewardStr = "${pointsReward + inTimeReward}红钻"
                val style = SpannableString(rewardStr)
                val color = Color.parseColor("#FFF237")
                // The span only recolors the reward text and removes the underline a clickable
                // span would otherwise draw; taps do nothing.
                val colorSpan = object : ClickableSpan() {
                    // 仅设置文字颜色，不处理点击
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                }
                // The color covers the whole reward string, number and unit alike.
                style.setSpan(colorSpan, 0, rewardStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                desc.append("邀请进家族可得").append(style).append("奖励")

                mBinding?.tvGuestReward?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.tvGuestReward?.setText(desc, TextView.BufferType.SPANNABLE)

                // A missing remaining time starts the timer at 0.
                startGuestRewardTimer(mDurationTime ?: 0)
            } else {
                mBinding?.layoutGuestReward?.visibility = View.GONE
            }
        })
    }

    /**
     * 是否展示找嘉宾
     * [true] 展示
     */
    private fun canShowFindGuest(): Boolean {
        val roomInfo = CurrentRoomProvider.getCurrentRoom() ?: return false
        if (!roomInfo.checkIsOwner(mSelf?.id)) {
            return false
        }
        // Only the owner can see it, never in show_type 11 or 19, and otherwise only with family
        // role 4 or 5.
        return when (roomInfo.show_type) {
            11, 19 -> false
            else -> {
                val member = roomInfo.getMemberById(mSelf?.id)
                // The role from the room's member list wins over the one on the local member.
                val familyRole = member?.family_role ?: mSelf?.family_role
                familyRole == 5
                        || familyRole == 4
            }
        }
    }

    /**
     * 检查上麦红包是否超过限额
     */
    private fun checkOverRedPackageLimit(callback: (Boolean) -> Unit) {
        val api = HttpClientManager.create(DranoLorApi::class.java)
        api.getRedPacketInfo().request { code, _ ->
            val overLimit = code == 10001
            callback.invoke(overLimit)
        }
    }

    private fun getOnMicConfig(): OnMicRpkConfigBean? {
        return (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.sign_mic_red_packet_config
    }

    private fun getGuestsRelation() {

        // The relation needs both guests, so with either one missing the pair is marked unbound
        // and no request is made.
        if (mMaleMember == null || mFemaleMember == null) {
            mGuestsIsBind = false
            return
        }

        mPresenter?.requestGuestsRelation(1,
                CurrentRoomProvider.getCurrentRoom()?.id?.let { ParseUtils.parseInt(it) } ?: 0, mMaleMember?.id
                ?: "", mFemaleMember?.id ?: "")
    }

    internal fun getShowInviteJoinFamilyDlgRunnable(invitedMember: DranoLorMember): Runnable {
        return InviteJoinFamilyRunnable(invitedMember, this)
    }

    //是否同组成员
    internal fun checkGroup(ownerId: String, callback: (hasInGroup: Boolean, mDurationTime: Int?) -> Unit) {
        val api = HttpClientManager.create(DranoLorApi::class.java)
        val roomInfo = CurrentRoomProvider.getCurrentRoom()
        api.checkFamilyGroup(ownerId, roomInfo?.id)
                .request { _, data ->
                    if (data?.isInvitedInFamily() == true) {
                        // Only data that says the member was invited into the family reports group
                        // membership; anything else yields false with no time.
                        callback.invoke(data.hasGroup(), data.remained_time)
                    } else {
                        callback.invoke(false, null)
                    }
                }
    }

    private fun getMeAndGuestRelation() {
        // The relation is always asked against the guest of the other sex; a self that is not
        // male, or is unknown, is paired with the male guest.
        if (mSelf?.isMale() == true) {
            if (mFemaleMember == null) {
                return
            }

            mPresenter?.requestMeAndGuestRelation(1,
                    CurrentRoomProvider.getCurrentRoom()?.id?.let { ParseUtils.parseInt(it) } ?: 0, mSelf?.id ?: "",
                    mFemaleMember?.id ?: "")
        } else {
            if (mMaleMember == null) {
                return
            }
            mPresenter?.requestMeAndGuestRelation(1,
                    CurrentRoomProvider.getCurrentRoom()?.id?.let { ParseUtils.parseInt(it) } ?: 0, mSelf?.id ?: "",
                    mMaleMember?.id ?: "")
        }
    }

    private fun getDesc(isMaleGuest: Boolean): String {
        val roomInfo = CurrentRoomProvider.getCurrentRoom()
        // The room counts as a CP room when the current member owns it.
        val isCpRoom = roomInfo?.checkIsOwner(mSelf?.id) == true
        return if (isCpRoom) {
            if (isMaleGuest) {
                "小哥哥"
            } else {
                "小姐姐"
            }
        } else {
            if (mSelf?.isMale() == true) {
                if (isMaleGuest) {
                    "点击上麦"
                } else {
                    "小姐姐"
                }
            } else {
                if (isMaleGuest) {
                    "小哥哥"
                } else {
                    "点击上麦"
                }
            }
        }
    }

    /**
     * 获取CP礼物信息
     */
    private fun getCpGiftInfo(consumer: (Gift?) -> Unit) {
        // A fetched gift is kept for later calls; a null result is not kept, so the next call asks
        // again.
        if (mCpGift != null) {
            consumer.invoke(mCpGift)
        } else {
            // Falls back to gift 9169 when no id is configured.
            val giftId = (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_cp_gift_id_jh
                    ?: 9169
            mPresenter?.requestGiftInfo(giftId) { gift ->
                if (gift != null) {
                    mCpGift = gift
                    consumer.invoke(mCpGift)
                } else {
                    consumer.invoke(null)
                }
            }
        }
    }

    /**
     * 获取知己礼物信息
     */
    private fun getBosomFriendGiftInfo(consumer: (Gift?) -> Unit) {
        if (mBosomFriendGift != null) {
            consumer.invoke(mBosomFriendGift)
        } else {
            // Falls back to gift 1017 when no id is configured.
            val giftId = (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_bosom_friend_gift_id
                    ?: 1017
            mPresenter?.requestGiftInfo(giftId) { gift ->
                if (gift != null) {
                    mBosomFriendGift = gift
                    consumer.invoke(mBosomFriendGift)
                } else {
                    consumer.invoke(null)
                }
            }
        }
    }

    /**
     * 获取好友礼物信息
     */
    private fun getFriendGiftInfo(consumer: (Gift?) -> Unit) {
        if (mFriendGift != null) {
            consumer.invoke(mFriendGift)
        } else {
            // Unlike the other two gifts there is no fallback, so a missing config passes a null
            // id.
            val giftId = (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_friends_gift_id_jh
            mPresenter?.requestGiftInfo(giftId) { gift ->
                if (gift != null) {
                    mFriendGift = gift
                    consumer.invoke(mFriendGift)
                } else {
                    consumer.invoke(null)
                }
            }
        }
    }

    private fun getPlaymateRelation(friendId: String, callback: (hasPlayChat: Boolean, friendRelation: MemberPlaymateRelation?) -> Unit) {
        val api = HttpClientManager.create(DranoLorApi::class.java)
        api.getChatRelation(friendId).request { _, data ->
            val relation = data?.getPlaymateRelation()
            // The relation is passed on either way; the flag is true only when it reports a past
            // play.
            if (relation?.hasPlayed() == true) {
                callback(true, relation)
            } else {
                callback(false, relation)
            }
        }
    }
}
