/*
 * The room page answers every DranoLorRoomView callback. A few are passed to the seats, top bar,
 * input bar, chat, member list or wedding view; the rest have empty bodies, so the event is
 * received and nothing is shown. The seat callbacks ignore their arguments and go through
 * bindMicSeats, which draws from DranoLorState.currentRoom, so the room state has to be updated
 * before they are called. A mode change runs in a fixed order: bars, then a new seat container,
 * then a room fetch.
 */
package com.cydanix.dranolor.dranolor_api

import com.fennevik.ktv.bean.KtvAchievementTags
import com.fennevik.ktv.bean.KtvReceiveScoreInfo
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.core.common.data.skill.SkillMsgBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PKProgressInfo
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.GameSettle
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.ktvrain.PublicLiveKtvPopularRankData
import com.cydanix.dranolor.dranolor_api.bean.peldetia.MemberDamageInfo
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import im.zego.ktv.chorus.model.HostSEIInfo
import app.dranolor.view.DranoLorRoomView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveKtvMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicContainer
import router.Router

/**
 * The room page as the room's view ([DranoLorRoomView]): the manager ([app.dranolor.DranoLorManager.chatView]) and the room
 * state ([dranolor.state.DranoLorState.roomView]) tell it the room's events. Those the page has views or functions for go to
 * them (clear chat, red packet info and quick match are the base page's own); the effects it has no view for are not shown.
 */
abstract class PublicLiveRoomViewFragment : BasePublicLiveServiceFragment(), DranoLorRoomView {
    /**
     * The instance must be a PublicLiveFragment. Otherwise the cast throws when a member that
     * needs it runs, such as a mic invite or a mode change.
     */
    private val page get() = this as PublicLiveFragment

    /**
     * Every exit goes to /force/quit/room, whatever the flags. The reason defaults to "exit_room"
     * when null, and the callback then gets true and the original reason, null included.
     */
    override fun exitRoom(isThreeMicExit: Boolean, isJoining: Boolean, reason: String?, callback: ((Boolean?, String?) -> Unit)?) { Router.build("/force/quit/room").withParam("reason", reason ?: "exit_room").navigate(); callback?.invoke(true, reason) }
    override fun refreshFriendListState(userId: String?, userState: String?) {}
    override fun resetFriendListState(userId: String?) {}
    /**
     * Both members are ignored. The seats are drawn again from the current room's mic list and
     * members.
     */
    override fun notifyMemberMicState(member: DranoLorMember?, originMember: DranoLorMember?) = bindMicSeats()
    override fun notifyPKContributionListChanged(myGroupContributionList: List<Member>?, theirGroupContributionList: List<Member>?) {}
    override fun notifyPKViewStateChanged() {}
    override fun notifyPKEnd() {}
    override fun notifyLoveValue(pkProgressInfo: PKProgressInfo?) {}
    override fun notifyAskNum(pkProgressInfo: PKProgressInfo?) {}
    override fun notifyPretendCpProgress(pkProgressInfo: PKProgressInfo?) {}
    /**
     * The fishing overlay's own top bar, when there is one, is drawn from the same room, so both
     * bars match.
     */
    override fun notifyTopRoomInfo(dranoLorRoom: DranoLorRoom?) { mBinding?.topView?.initViewByData(dranoLorRoom); mJhFishingOverlayView?.topView?.initViewByData(dranoLorRoom) }
    /**
     * The input bar and the view model both receive the same room, null included.
     */
    override fun notifyInputView(dranoLorRoom: DranoLorRoom?) { mBinding?.inputView?.initViewByData(dranoLorRoom); mViewModel?.initWithRoomInfo(dranoLorRoom) }
    override fun notifyBottomGameUI(dranoLorRoom: DranoLorRoom?) {}
    override fun notifyRoomBackGround() {}
    override fun notifySelfSpeakDuration(duration: Int) {}
    override fun notifySongEnter(songInfo: SongInfo?) { mBinding?.topView?.setSongInfo(songInfo) }
    override fun notifyCPSweetDecorate() {}
    override fun notifyGameMatchChange(msg: DranoLorRoomMsg?) {}
    override fun notifyGamePkProcessChange(msg: DranoLorRoomMsg?) {}
    override fun notifyCpPkProcessEvent(msg: DranoLorRoomMsg?) {}
    override fun onShowFindCpLevelGiftBoxDialog(msg: DranoLorRoomMsg?) {}
    override fun showRedEnvelopeTip(msg: DranoLorRoomMsg?) {}
    override fun hideRedEnvelopeTip() {}
    override fun showPetFaceValueAdd(petId: Int, value: Int?) {}
    override fun showRoseGiftEffect(giftSend: GiftSend?) {}
    override fun showGameSettleDialog(msg: DranoLorRoomMsg?) {}
    override fun showSendRingFloatEnterView(msg: DranoLorRoomMsg?) {}
    override fun showInviteJoinRoomDialog(frRoomMemberId: String?, dranoLorMember: DranoLorMember?, content: String?) {}
    /**
     * A null message is dropped.
     */
    override fun showChatMessage(chatMsgBean: PublicLiveChatMsgBean?) { chatMsgBean?.let { mBinding?.messageView?.showMessage(it) } }
    override fun showSkillEffect(skillMsgBean: SkillMsgBean?) {}
    override fun showSkillReleaseNotice(skillMsgBean: SkillMsgBean?) {}
    override fun showGiftEffect(giftSend: GiftSend?) {}
    override fun showWeddingEffect(message: String?) {}
    /**
     * Double-game messages go into the same chat list as ordinary ones.
     */
    override fun showDoubleGameChatMessage(chatMsgBean: PublicLiveChatMsgBean?) = showChatMessage(chatMsgBean)
    override fun showBuff(memberId: String?, buff: SkillBuffBean?) {}
    override fun onBindSelfBuff() {}
    override fun showEncourageEffect(message: String?) {}
    override fun showGuestRewardPoints(reason: String?) {}
    override fun playMountEffect(msg: DranoLorRoomMsg?) {}
    override fun showEnterEffect(msg: DranoLorRoomMsg?) {}
    override fun showFollowMsg(followType: Int?, member: DranoLorMember?) {}
    override fun showRandomExpression(targetId: String?, svgaName: String?, resultId: Int?, gifUrl: String?) {}
    override fun showInviteKtvDialog(member: DranoLorMember?) {}
    /**
     * A null inviter shows nothing. Otherwise the user is offered the seat in the inviter's
     * mic_num, to accept or refuse.
     */
    override fun showInviteMicDialog(member: DranoLorMember?) { page.showMicInvite(member ?: return) }
    override fun showInviteAddPlaymateDialog(member: DranoLorMember?) {}
    override fun notifyMemberMicStateChange(member: DranoLorMember?, localMember: DranoLorMember?) = bindMicSeats()
    override fun openOrCloseMic(position: Int) {}
    /**
     * Only the three/six-mic container marks speakers. In KTV or row layouts, or when the list is
     * null, the update is dropped.
     */
    override fun notifyUserSpeakChanged(userList: ArrayList<String>?) { (mMicContainer as? PublicLiveThreeMicContainer)?.notifyItemsSoundEffect(userList ?: return) }
    override fun showOrHideShareScreenWarning(showScreenWarning: Boolean, self: Boolean) {}
    override fun notifyThreeMicTaskInfoChange(taskState: Int) {}
    override fun attackBaoJun(member: DranoLorMember?, accelerate: Boolean?) {}
    override fun baojunAttack(memberDamageInfo: MemberDamageInfo?) {}
    override fun refreshBaojunDefense(left: Int, damage: Int) {}
    override fun updateTwoMicRoomState(firstMemberState: Int, secondMemberState: Int, showAnim: Boolean) {}
    override fun checkRoomOwnerState() {}
    override fun stopShareScreen() {}
    /**
     * The order matters. initMicSeats removes the old container and builds one for the mode of
     * DranoLorState.currentRoom, not of the argument. reloadSeats then fetches the server's seats,
     * so the new container does not keep the data it was first drawn with.
     */
    override fun notifyUIWithRoomMode(dranoLorRoom: DranoLorRoom?) { notifyTopRoomInfo(dranoLorRoom); notifyInputView(dranoLorRoom); page.initMicSeats(); reloadSeats() }
    override fun hiddenBuff(memberId: String?) {}
    override fun notifyPKViewAddTime(timeInSeconds: Long) {}
    override fun notifyPKViewProgressChanged() {}
    /**
     * The seats are drawn again together with the member list, because a seat shows its member's
     * details.
     */
    override fun notifyMemberListChanged() { mBinding?.memberListView?.initViewByData(); bindMicSeats() }
    /**
     * Both flags are ignored: every call redraws the member list and the seats in full.
     */
    override fun notifyLiveMembers(isRefresh: Boolean, isForce: Boolean) = notifyMemberListChanged()
    override fun showMagicCatEnterView(msg: DranoLorRoomMsg?) {}
    override fun showPeldeTiaStartEnterView(msg: DranoLorRoomMsg?) {}
    /**
     * Refetches the whole room. reloadSeats discards the answer if the current room has changed in
     * the meantime.
     */
    override fun refreshRoomInfo() = reloadSeats()
    override fun notifyNamingMembers(namingMemberList: List<DranoLorMember>?) { mBinding?.messageView?.refreshNamingMembers(namingMemberList) }
    override fun notifyPKAdditionTipChanged() {}
    override fun onMemberRoomChange(newFastRoomMode: Int) {}
    override fun onMemberCarryAwardChange(member: Member?) {}
    override fun showReachRelationSmallDialog(data: DataWrapper?) {}
    /**
     * Only the KTV container receives SEI data; in any other mode it is dropped.
     */
    override fun onPlayerRecvSEI(streamId: String?, seiInfo: HostSEIInfo?) { (mMicContainer as? PublicLiveKtvMicContainer)?.onPlayerRecvSEI(streamId, seiInfo) }
    override fun updateThreeRoomRelation(msg: DranoLorRoomMsg?) {}
    override fun showAnnounceSceneEffect(msg: DranoLorRoomMsg?) {}
    override fun onReceivePKEnd(isLeader: Boolean, inviteId: Int?, dealLine: Long?, inviteName: String?) {}
    override fun onHitGoldenPigChanged(msg: DranoLorRoomMsg?) {}
    override fun onBannerActivityDataChanged(msg: DranoLorRoomMsg?) {}
    override fun onLeaguePKRedPeldeTia(sceneType: String?, sceneId: Int?) {}
    override fun onLeaguePKRedPeldeTiaCountDown(sceneType: String?, sceneId: Int?, countDown: Long?) {}
    override fun onWeddingBlessRedPeldeTia(sceneType: String?, sceneId: Int?) {}
    override fun updateWeddingBlessValue(value: Long) { mBinding?.weddingBlessValueView?.updateValue(value) }
    override fun onReceivePKResult(pk_result: Int?, pk_id: Int?, myAvatar: String?, myNickname: String?, otherAvatar: String?, otherNickname: String?) {}
    override fun onReceivePkInvite(isLeader: Boolean, inviteId: Int?, dealLine: Long?, inviteName: String?) {}
    override fun onReceivePkInviteRefuse(siteName: String?) {}
    override fun onReceivePkEndReply(ope: Int?, toast: String?) {}
    override fun onReceiveGamePKResult(pk_result: Int?, countDownSec: Long?, myAvatar: String?, myNickname: String?, myScore: Long, otherAvatar: String?, otherNickname: String?, otherScore: Long, loseCoinRate: Float?, gameSettleList: List<GameSettle>?) {}
    override fun onReceiveEachGamePKResult(pk_result: Int?, countDownSec: Long?, myAvatar: String?, myNickname: String?, myScore: Long, otherAvatar: String?, otherNickname: String?, otherScore: Long, gameIcon: String?) {}
    override fun onReceiveBenedictionCard(msg: DranoLorRoomMsg?) {}
    override fun onShowBuyMountDialog(msg: DranoLorRoomMsg?) {}
    override fun handleInviteOrJoinGroupDialog(msg: DranoLorRoomMsg?) {}
    override fun showBlindBoxFloatEnterView(msg: DranoLorRoomMsg?) {}
    override fun onKtvPopularRankUpdate(rank: PublicLiveKtvPopularRankData?) {}
    override fun onMidAutumnLevelChanged(currentLevel: Int) {}
    override fun showCpMatchReward(msg: DranoLorRoomMsg?) {}
    override fun onReceiveKtvScoreSettle(info: KtvReceiveScoreInfo?) {}
    override fun onReceiveKtvAchievement(info: KtvAchievementTags?) {}
    override fun onCreateCPGift(gift: Gift?) {}
    override fun refreshQiaomenList() {}
    /**
     * Null, so there is no screen-mode state to observe.
     */
    override fun getInScreenModeLiveData(): androidx.lifecycle.LiveData<Boolean>? = null
    override fun notifySoundWaveChanged(speakers: Array<speaker.SpeakerInfo?>?) {}
}
