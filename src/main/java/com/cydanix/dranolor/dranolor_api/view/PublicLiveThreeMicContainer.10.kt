package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import assets.AssetUtils
import com.cydanix.ViewVisibility
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dress_up_mall.view.NamingTextHelper
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import app.dranolor.avatarbubble.FemaleJoinedBubbleController
import app.dranolor.avatarbubble.FemaleMentorLiveProgressController
import app.kit.dpToPx
import app.dranolor.AvatarResChecker
import app.dranolor.RedPacketManager
import imageload.ImageLoader
import app.liveroom.RoomRoleIcons
import dranolor.state.DranoLorState
import app.dranolor.view.RelationView
import app.session2.MemberSession
import app.util.isNullString

class PublicLiveThreeMicContainer @JvmOverloads constructor(context: Context) :
    ConstraintLayout(context), RelationView {

    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var mSelf: Member? = null
    private var mMaleMember: DranoLorMember? = null
    private var mFemaleMember: DranoLorMember? = null
    private var mGuestsIsBind = false
    private var isShowingRedPacketGuide = false
    private var isBlackRoom: Boolean = false
    private lateinit var mIntimacyMap: HashMap<Int, PublicLiveIntimacyConnectView>
    private lateinit var femaleJoinedFamilyBubbleController: FemaleJoinedBubbleController
    private lateinit var femaleMentorLiveProgressController: FemaleMentorLiveProgressController
    private var hasCheck = false
    companion object
    /**
     * 绑定数据总入口
     */
    fun bindAllData(
        room: DranoLorRoom?,
        isBlackRoom: Boolean,
        reStartPlayAudio: Boolean,
        skip: Boolean
    ) {
       // Runs on the first bind, and again only when the black-room flag flips. Repeated binds for
       // the same room type leave the red packet check interval alone.
       if(this.isBlackRoom != isBlackRoom || !hasCheck) {
          hasCheck = true
          RedPacketManager.setCheckIntervalMs(0)
       }
        // This is stored only after the comparison above, because that comparison needs the
        // previous value.
        this.isBlackRoom = isBlackRoom
        // Missing or empty mic_areas is only reported. The seats and the stored guests keep their
        // previous state, and the intimacy, guide and controller updates below still run with
        // them.
        if (room?.mic_areas.isNullOrEmpty()) {
            reportExceptionData(room?.id ?: "empty", room?.mode ?: -1,0,false,"mic_areas is null or empty")
        } else {
            // A mic whose mic_num is null or 0 counts as malformed. Such a room, like one with the
            // wrong mic count, is reported but still bound.
            val isMicNumNull = room?.mic_areas?.any { it.mic_num == null || it.mic_num == 0 } ?: false
            // a black room has six mics, any other room three
            if (room?.mic_areas?.size != (if (isBlackRoom) 6 else 3) || isMicNumNull) {
                reportExceptionData(room?.id ?: "empty", room?.mode ?: -1,room?.mic_areas?.size ?: -1, isMicNumNull, "mic_areas size is wrong or miss mic_nun")
            }
            // mic 1 holds the host, mic 2 the male guest and mic 3 the female guest
            val leaderId = room?.ext?.leader?.id
            val leaderMember = room?.getMemberById(leaderId)
            val leaderMicInfo = room?.getMicStateInfoByMemberId(leaderId)
            // The leader is drawn only when seated on mic 1. A leader who is absent or on another
            // mic gets the empty host seat.
            if (leaderMember != null && leaderMicInfo?.mic_num == 1) {
                val path = AssetUtils.getSvgaPath(context, leaderMember.brand?.svga_name)
                // A brand animation name with no local file starts a resource check. The avatar is
                // still shown with whatever path came back.
                if (!leaderMember.brand?.svga_name.isNullOrEmpty() && path.isNullOrEmpty()) {
                    AvatarResChecker.checkAvatarRes(leaderMember.brand?.svga_name)
                }
                mBinding?.leaderAvatar?.showAvatarWithPath(leaderMember.avatar_url, path)
                NamingTextHelper.setName(mBinding?.leaderNickname, leaderMember.nickname ?: "", 12f, leaderMember)
                val currentRoom = DranoLorState.getCurrentRoom()
                if (currentRoom != null && currentRoom.isNeedShowGameInfo()) {
                    showGameInfo(
                        mBinding?.leaderGameInfoLayout,
                        mBinding?.leaderGameNickname,
                        leaderMember.game_nickname,
                        mBinding?.leaderSubTags,
                        leaderMember.show_sub_tags,
                        mBinding?.leaderGameIcon,
                        leaderMember.id == mSelf?.id
                    )
                } else {
                    mBinding?.leaderGameInfoLayout?.let { ViewVisibility.hide(it) }
                    mBinding?.leaderSubTags?.let { ViewVisibility.hide(it) }
                }
            } else {
                mBinding?.leaderAvatar?.showEmpty(R.drawable.ic_female_empty_avatar_icon)
                mBinding?.leaderNickname?.setText("暂无主持")
                mBinding?.leaderGameInfoLayout?.let { ViewVisibility.hide(it) }
                mBinding?.leaderSubTags?.let { ViewVisibility.hide(it) }
            }
            // The call controls depend on the local user being the room leader. For anyone else
            // they are always hidden.
            if (leaderId == MemberSession.getUid()) {
                mBinding?.callIcon?.let { ViewVisibility.show(it) }
                mBinding?.callText?.let { ViewVisibility.show(it) }
                // Mode 20 sets the 开黑召集 label, wires the family-room transfer and hides the guest
                // reward points. Mode 24 hides the call controls and wires the lock-room toggle,
                // whose label follows show_type 11. Any other mode keeps the call controls shown.
                val mode = room?.mode
                if (mode == null || mode != 20) {
                    if (mode != null && mode == 24) {
                        mBinding?.callIcon?.let { ViewVisibility.hide(it) }
                        mBinding?.callText?.let { ViewVisibility.hide(it) }
                        mBinding?.callText?.setText("召集小姐姐")
                        mBinding?.lockRoomText?.let { ViewVisibility.hide(it) }
                        mBinding?.transferFamilyText?.let { ViewVisibility.hide(it) }
                        if (room?.show_type == 11) {
                            mBinding?.lockRoomText?.setText("关闭锁房")
                            mBinding?.callIcon?.let { ViewVisibility.hide(it) }
                            mBinding?.callText?.let { ViewVisibility.hide(it) }
                        } else {
                            mBinding?.lockRoomText?.setText("开启锁房")
                        }
                        mBinding?.lockRoomText?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                openOrCloseTraining()
                            }
                        })
                    }
                } else {
                    if (room?.show_type == 19) {
                        mBinding?.callIcon?.let { ViewVisibility.hide(it) }
                        mBinding?.callText?.let { ViewVisibility.hide(it) }
                    }
                    mBinding?.callText?.setText("开黑召集")
                    mBinding?.lockRoomText?.let { ViewVisibility.hide(it) }
                    mBinding?.transferFamilyText?.let { ViewVisibility.hide(it) }
                    mBinding?.transferFamilyText?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            transferToFamilyRoom()
                        }
                    })
                    hideGuestRewardPoints()
                }
                mBinding?.callIcon?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                    }
                })
            } else {
                mBinding?.callIcon?.let { ViewVisibility.hide(it) }
                mBinding?.callText?.let { ViewVisibility.hide(it) }
            }
            val maleMicInfo = room?.mic_areas?.firstOrNull { it.mic_num == 2 }
            if (!isNullString(maleMicInfo?.uid)) {
                val maleMember = room?.getMemberById(maleMicInfo?.uid)
                if (maleMember != null) {
                    // The seat background is set only when no male guest was stored and the guests
                    // are not bound. A later bind with the same or a different guest leaves the
                    // background as it is.
                    if (mMaleMember == null && !mGuestsIsBind) {
                        mBinding?.maleSeatBg?.setBackgroundResource(R.drawable.bg_mic_1_ne)
                    }
                    mMaleMember = maleMember
                    mBinding?.maleEmptyIcon?.setVisibility(View.GONE)
                    mBinding?.maleAvatar?.setVisibility(View.VISIBLE)
                    mBinding?.maleFishingIcon?.let { RoomRoleIcons.setFishingIcon(it, maleMember) }
                    mBinding?.maleConnectFishingIcon?.let { RoomRoleIcons.setFishingIcon(it, maleMember) }
                    val path = AssetUtils.getSvgaPath(context, maleMember.brand?.svga_name)
                    if (!maleMember.brand?.svga_name.isNullOrEmpty() && path.isNullOrEmpty()) {
                        AvatarResChecker.checkAvatarRes(maleMember.brand?.svga_name)
                    }
                    mBinding?.maleAvatar?.showAvatarWithPath(maleMember.avatar_url, path)
                    NamingTextHelper.setName(mBinding?.maleNickname, maleMember.nickname ?: "", 12f, maleMember)
                    NamingTextHelper.setName(mBinding?.maleConnectNickname, maleMember.nickname ?: "", 12f, maleMember)
                    mBinding?.maleNickname?.setTypeface(Typeface.DEFAULT_BOLD)
                    mBinding?.maleConnectNickname?.setTypeface(Typeface.DEFAULT_BOLD)
                    mBinding?.maleCountDownLayout?.setVisibility(View.GONE)
                    // The male red packet progress is bound only for a female local user with
                    // family_role 4 or 5 in a non-black room. In every other case it is hidden.
                    if (mSelf?.isFemale() == true && !(isBlackRoom ?: false) && (mSelf?.family_role == 5 || mSelf?.family_role == 4)) {
                        mBinding?.maleRedPackageProgress?.bindData(maleMember)
                    } else {
                        mBinding?.maleRedPackageProgress?.setVisibility(View.GONE)
                    }
                    stopCountDown()
                } else {
                    resetMaleUI()
                }
            } else {
                resetMaleUI()
            }
            val femaleMicInfo = room?.mic_areas?.firstOrNull { it.mic_num == 3 }
            if (!isNullString(femaleMicInfo?.uid)) {
                val femaleMember = room?.getMemberById(femaleMicInfo?.uid)
                if (femaleMember != null) {
                    if (mFemaleMember == null && !mGuestsIsBind) {
                        mBinding?.femaleSeatBg?.setBackgroundResource(R.drawable.bg_mic_1_ne)
                    }
                    mFemaleMember = femaleMember
                    mBinding?.femaleEmptyIcon?.setVisibility(View.GONE)
                    mBinding?.femaleAvatar?.setVisibility(View.VISIBLE)
                    RoomRoleIcons.updateRoleIcon(mBinding?.femaleRoleIcon, mBinding?.femaleRoleTag, femaleMember)
                    RoomRoleIcons.updateRoleIcon(mBinding?.femaleConnectRoleIcon, mBinding?.femaleConnectRoleTag, femaleMember)
                    val path = AssetUtils.getSvgaPath(context, femaleMember.brand?.svga_name)
                    if (!femaleMember.brand?.svga_name.isNullOrEmpty() && path.isNullOrEmpty()) {
                        AvatarResChecker.checkAvatarRes(femaleMember.brand?.svga_name)
                    }
                    mBinding?.femaleAvatar?.showAvatarWithPath(femaleMember.avatar_url, path)
                    NamingTextHelper.setName(mBinding?.femaleNickname, femaleMember.nickname, 12f, femaleMember)
                    NamingTextHelper.setName(mBinding?.femaleConnectNickname, femaleMember.nickname, 12f, femaleMember)
                    mBinding?.femaleNickname?.setTypeface(Typeface.DEFAULT_BOLD)
                    mBinding?.femaleConnectNickname?.setTypeface(Typeface.DEFAULT_BOLD)
                    // Seating a female guest stops the red packet guide animation and clears its
                    // flag. The female countdown is stopped too.
                    isShowingRedPacketGuide = false
                    mBinding?.redPacketGuideSvga?.stopEffect()
                    mBinding?.femaleCountDownLayout?.setVisibility(View.GONE)
                    stopFemaleCountDown()
                } else {
                    resetFemaleUI()
                }
            } else {
                resetFemaleUI()
            }
            // This is judged from the stored guests after both seat blocks. When exactly one guest
            // is seated, that seat gets the single-guest background and the connected layout is
            // turned off. With both or neither seated, nothing changes here.
            if (mMaleMember == null && mFemaleMember != null) {
                mBinding?.femaleSeatBg?.setBackgroundResource(R.drawable.bg_mic_1_ne)
                adjustViewWhenConnect(false)
                showGuestsGameInfo(false)
            } else if (mMaleMember != null && mFemaleMember == null) {
                adjustViewWhenConnect(false)
                showGuestsGameInfo(false)
                mBinding?.maleSeatBg?.setBackgroundResource(R.drawable.bg_mic_1_ne)
            }
            getGuestsRelation()
            getMeAndGuestRelation()
            // A black room fills the small mics from the room data. A normal room hides the three
            // small mics, restores their 72dp avatar size and hides their backgrounds.
            if (isBlackRoom) {
                if (room != null) {
                    initSmallMicData()
                    bindSmallMicData(room, reStartPlayAudio)
                }
                mBinding?.stepGuideIcon?.setVisibility(View.GONE)
            } else {
                mBinding?.let {
                    it.smallMic1.setVisibility(View.GONE)
                    it.smallMic2.setVisibility(View.GONE)
                    it.smallMic3.setVisibility(View.GONE)
                    it.smallMic1.setAvatarSize(72.dpToPx())
                    it.smallMic2.setAvatarSize(72.dpToPx())
                    it.smallMic3.setAvatarSize(72.dpToPx())
                    resetAllItem()
                    it.smallMicGroupBg.setVisibility(View.GONE)
                    it.smallMicConnectBg.setVisibility(View.GONE)
                    // A missing configuration leaves the icon null, so the step guide is hidden.
                    val configuration = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
                    val icon = configuration?.three_live_room_config?.three_live_room_step_guide_icon
                    if (!isNullString(icon)) {
                        it.stepGuideIcon.setVisibility(View.VISIBLE)
                        ImageLoader.load(it.stepGuideIcon, icon)
                    } else {
                        it.stepGuideIcon.setVisibility(View.GONE)
                    }
                }
            }
        }
        // These pairings run on every bind, including when mic_areas is empty, so mIntimacyMap
        // must be initialized before the first call. Link 1 pairs the male and female guests, link
        // 2 pairs small mics 1 and 2, and link 3 pairs small mics 2 and 3, so small mic 2 sits in
        // two links.
        mIntimacyMap[1]?.setMLeftMember(mMaleMember)
        mIntimacyMap[1]?.setMRightMember(mFemaleMember)
        mIntimacyMap[2]?.setMLeftMember(mBinding?.smallMic1?.getBindData())
        mIntimacyMap[2]?.setMRightMember(mBinding?.smallMic2?.getBindData())
        mIntimacyMap[3]?.setMLeftMember(mBinding?.smallMic2?.getBindData())
        mIntimacyMap[3]?.setMRightMember(mBinding?.smallMic3?.getBindData())
        // When skip is true, the existing relations are refreshed instead of being bound again.
        if (skip) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
        updateOnMicGuideView(RedPacketManager.checkShowOnMicGuide())
        femaleJoinedFamilyBubbleController.setAnchorView(mBinding?.femaleSeatBg)
        // The controller receives the room even when it is null.
        femaleMentorLiveProgressController.setDranoLorRoom(room)
        refreshMentorAcceptStudentEntries(room)
        DranoLorState.getGameState()?.onMicChanged(room)
    }



}
