/*
 * Declares the callbacks a room screen implements, so room logic can push state into the UI. The
 * events cover exit, mic and member changes, PK progress and results, gift, skill and entry
 * effects, red envelopes, KTV and wedding events. Nearly every argument is nullable, so
 * implementations must handle null messages, members and rooms. Several methods declare default
 * arguments. Callers may omit those, and under Kotlin rules overriding implementations inherit the
 * defaults and cannot declare their own.
 */
package app.dranolor.view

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

interface DranoLorRoomView {

    /**
     * callback defaults to null, so a caller that needs no result can leave it out. An
     * implementation must null-check it before invoking it, and both values it passes are
     * nullable.
     */
    fun exitRoom(isThreeMicExit: Boolean, isJoining: Boolean, reason: String?, callback: ((Boolean?, String?) -> Unit)? = null)
    fun refreshFriendListState(userId: String?, userState: String?)
    fun resetFriendListState(userId: String?)
    fun notifyMemberMicState(member: DranoLorMember?, originMember: DranoLorMember?)
    /**
     * Both sides' contribution lists arrive in one call, own group first, and either list may be
     * null.
     */
    fun notifyPKContributionListChanged(myGroupContributionList: List<Member>?,
                                        theirGroupContributionList: List<Member>?)

    fun notifyPKViewStateChanged()
    fun notifyPKEnd()
    /**
     * notifyLoveValue, notifyAskNum and notifyPretendCpProgress all receive the same
     * PKProgressInfo type, and each may get null.
     */
    fun notifyLoveValue(pkProgressInfo: PKProgressInfo?)
    fun notifyAskNum(pkProgressInfo: PKProgressInfo?)
    fun notifyPretendCpProgress(pkProgressInfo: PKProgressInfo?)
    fun notifyTopRoomInfo(dranoLorRoom: DranoLorRoom?)
    fun notifyInputView(dranoLorRoom: DranoLorRoom?)
    fun notifyBottomGameUI(dranoLorRoom: DranoLorRoom?)
    fun notifyRoomBackGround()
    fun notifySelfSpeakDuration(duration: Int)
    fun notifySongEnter(songInfo: SongInfo?)
    fun notifyCPSweetDecorate()
    fun notifyClearChat()
    fun notifyGameMatchChange(msg: DranoLorRoomMsg?)
    fun notifyGamePkProcessChange(msg: DranoLorRoomMsg?)
    fun notifyCpPkProcessEvent(msg: DranoLorRoomMsg?)
    fun onShowFindCpLevelGiftBoxDialog(msg: DranoLorRoomMsg?)
    /**
     * isFirst and isFromRelive are nullable and default to false. An implementation can therefore
     * see false, true or an explicit null, and null is not the same as leaving the argument out.
     */
    fun notifyRedPeldeTiaInfoChanged(data: PeldeTiaMemberInfo?, isFirst: Boolean? = false, isFromRelive: Boolean? = false)

    fun showRedEnvelopeTip(msg: DranoLorRoomMsg?)
    fun hideRedEnvelopeTip()

    /**
     * petId is always present, while value may be null.
     */
    fun showPetFaceValueAdd(petId: Int, value: Int?)
    fun showRoseGiftEffect(giftSend: GiftSend?)
    fun showQuickMatchProcess(msg: DranoLorRoomMsg?)
    fun showGameSettleDialog(msg: DranoLorRoomMsg?)
    fun showSendRingFloatEnterView(msg: DranoLorRoomMsg?)
    fun showInviteJoinRoomDialog(frRoomMemberId: String?, dranoLorMember: DranoLorMember?, content: String?)
    fun showChatMessage(chatMsgBean: PublicLiveChatMsgBean?)
    fun showSkillEffect(skillMsgBean: SkillMsgBean?)
    fun showSkillReleaseNotice(skillMsgBean: SkillMsgBean?)
    fun showGiftEffect(giftSend: GiftSend?)
    fun showWeddingEffect(message: String?)
    fun showDoubleGameChatMessage(chatMsgBean: PublicLiveChatMsgBean?)
    fun showBuff(memberId: String?, buff: SkillBuffBean?)
    fun onBindSelfBuff()
    fun showEncourageEffect(message: String?)
    fun showGuestRewardPoints(reason: String?)
    fun playMountEffect(msg: DranoLorRoomMsg?)
    fun showEnterEffect(msg: DranoLorRoomMsg?)
    fun showFollowMsg(followType: Int?, member: DranoLorMember?)
    /**
     * gifUrl defaults to null, so a call passing only the first three arguments carries no gif
     * URL.
     */
    fun showRandomExpression(targetId: String?, svgaName: String?, resultId: Int?, gifUrl: String? = null)
    fun showInviteKtvDialog(member: DranoLorMember?)
    fun showInviteMicDialog(member: DranoLorMember?)
    fun showInviteAddPlaymateDialog(member: DranoLorMember?)
    fun notifyMemberMicStateChange(member: DranoLorMember?, localMember: DranoLorMember?)
    /**
     * position is a non-null Int, so every call names a concrete slot.
     */
    fun openOrCloseMic(position: Int)
    fun notifyUserSpeakChanged(userList: ArrayList<String>?)
    fun showOrHideShareScreenWarning(showScreenWarning: Boolean, self: Boolean)
    fun notifyThreeMicTaskInfoChange(taskState: Int)
    fun attackBaoJun(member: DranoLorMember?, accelerate: Boolean?)
    fun baojunAttack(memberDamageInfo: MemberDamageInfo?)
    /**
     * left and damage are plain non-null Ints.
     */
    fun refreshBaojunDefense(left: Int, damage: Int)
    /**
     * showAnim defaults to false, so updateTwoMicRoomState(a, b) behaves as
     * updateTwoMicRoomState(a, b, false).
     */
    fun updateTwoMicRoomState(firstMemberState: Int, secondMemberState: Int, showAnim: Boolean = false)
    fun checkRoomOwnerState()
    fun stopShareScreen()
    fun notifyUIWithRoomMode(dranoLorRoom: DranoLorRoom?)
    fun hiddenBuff(memberId: String?)
    /**
     * The added time is given in seconds as a Long.
     */
    fun notifyPKViewAddTime(timeInSeconds: Long)
    fun notifyPKViewProgressChanged()
    fun notifyMemberListChanged()
    /**
     * Both flags default to false, so notifyLiveMembers() equals notifyLiveMembers(false, false).
     */
    fun notifyLiveMembers(isRefresh: Boolean = false, isForce: Boolean = false)
    fun showMagicCatEnterView(msg: DranoLorRoomMsg?)
    fun showPeldeTiaStartEnterView(msg: DranoLorRoomMsg?)
    fun refreshRoomInfo()
    fun notifyNamingMembers(namingMemberList: List<DranoLorMember>?)
    fun notifyPKAdditionTipChanged()
    fun onMemberRoomChange(newFastRoomMode: Int)
    fun onMemberCarryAwardChange(member: Member?)
    fun showReachRelationSmallDialog(data: DataWrapper?)
    /**
     * streamId and seiInfo may each be null independently.
     */
    fun onPlayerRecvSEI(streamId: String?, seiInfo: HostSEIInfo?)
    fun updateThreeRoomRelation(msg: DranoLorRoomMsg?)
    fun showAnnounceSceneEffect(msg: DranoLorRoomMsg?)
    /**
     * onReceivePKEnd and onReceivePkInvite share the parameter order isLeader, inviteId, dealLine,
     * inviteName. Only isLeader is non-null.
     */
    fun onReceivePKEnd(isLeader: Boolean, inviteId: Int?, dealLine: Long?, inviteName: String?)
    fun onHitGoldenPigChanged(msg: DranoLorRoomMsg?)
    fun onBannerActivityDataChanged(msg: DranoLorRoomMsg?)
    fun onLeaguePKRedPeldeTia(sceneType: String?, sceneId: Int?)
    fun onLeaguePKRedPeldeTiaCountDown(sceneType: String?, sceneId: Int?, countDown: Long?)
    fun onWeddingBlessRedPeldeTia(sceneType: String?, sceneId: Int?)
    /**
     * value is a non-null Long, so callers must always supply a number.
     */
    fun updateWeddingBlessValue(value: Long)
    /**
     * Own avatar and nickname come before the other side's. Swapping the positional String
     * arguments would still compile.
     */
    fun onReceivePKResult(pk_result: Int?, pk_id: Int?, myAvatar: String?, myNickname: String?, otherAvatar: String?, otherNickname: String?)
    fun onReceivePkInvite(isLeader: Boolean, inviteId: Int?, dealLine: Long?, inviteName: String?)
    fun onReceivePkInviteRefuse(siteName: String?)
    fun onReceivePkEndReply(ope: Int?, toast: String?)

    /**
     * Both scores are non-null Longs, so callers must always supply them, while loseCoinRate and
     * gameSettleList may be null.
     */
    fun onReceiveGamePKResult(
        pk_result: Int?, countDownSec: Long?, myAvatar: String?,
        myNickname: String?, myScore: Long, otherAvatar: String?,
        otherNickname: String?, otherScore: Long, loseCoinRate: Float?,
        gameSettleList: List<GameSettle>?
    )
    /**
     * The leading parameters are the same as onReceiveGamePKResult, but this one ends with
     * gameIcon instead of loseCoinRate and gameSettleList.
     */
    fun onReceiveEachGamePKResult(
        pk_result: Int?, countDownSec: Long?, myAvatar: String?,
        myNickname: String?, myScore: Long, otherAvatar: String?,
        otherNickname: String?, otherScore: Long, gameIcon: String?
    )

    fun onReceiveBenedictionCard(msg: DranoLorRoomMsg?)
    fun onShowBuyMountDialog(msg: DranoLorRoomMsg?)
    fun handleInviteOrJoinGroupDialog(msg: DranoLorRoomMsg?)
    fun showBlindBoxFloatEnterView(msg: DranoLorRoomMsg?)
    fun onKtvPopularRankUpdate(rank: PublicLiveKtvPopularRankData?)

    fun onMidAutumnLevelChanged(currentLevel: Int)
    fun showCpMatchReward(msg: DranoLorRoomMsg?)

    fun onReceiveKtvScoreSettle(info: KtvReceiveScoreInfo?)

    fun onReceiveKtvAchievement(info: KtvAchievementTags?)
    fun onCreateCPGift(gift: Gift?)
    fun refreshQiaomenList()
    /** True while the room shows a shared screen (the sound waves then draw over it). */
    fun getInScreenModeLiveData(): androidx.lifecycle.LiveData<Boolean>?
    fun notifySoundWaveChanged(speakers: Array<speaker.SpeakerInfo?>?)

}
