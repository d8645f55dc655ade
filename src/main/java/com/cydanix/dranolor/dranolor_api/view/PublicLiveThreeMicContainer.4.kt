package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dranolor.view.RelationView
import app.mentor.MentorAcceptStudentEntryHelper
import app.navigation.DefaultNavigator
import app.liveroom.LiveRoomTracker
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSendKeepsakeFriendDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSingleBtnDialog
import cyvanex.ConfigManager
import listener.MicOperateListener
import presenter.ListUtils
import dranolor.state.DranoLorState

class PublicLiveThreeMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RelationView {

    private lateinit var mSmallMicItemMap: HashMap<Int, PublicLiveMicItemView>

    // 男性嘉宾信息
    private var mMaleMember: DranoLorMember? = null

    // 女性嘉宾信息
    private var mFemaleMember: DranoLorMember? = null

    private var mPresenter: ListUtils? = null

    private var mBinding: PublicLiveThreeMicContainerBinding? = null

    private var mOperateListener: MicOperateListener? = null

    private fun initSmallMicData() {
        mBinding?.let {
            // The map must already be assigned, or this throws
            // UninitializedPropertyAccessException. With no binding, no seat is registered.
            mSmallMicItemMap[4] = it.smallMic4
            mSmallMicItemMap[5] = it.smallMic5
            mSmallMicItemMap[6] = it.smallMic6
            it.smallMic4.visibility = View.VISIBLE
            it.smallMic5.visibility = View.VISIBLE
            it.smallMic6.visibility = View.VISIBLE
        }

    }

    private fun isGroupMember(member: Member?): Boolean {
        // Elvis binds tighter than &&, so this is true only when the member is a group member and
        // the group-member switch is on. A null member or a missing config gives false.
        return member?.isGroupMember()?:false && (ConfigManager.appConfig().get() as AppConfiguration?)?.tt_ab_switch?.ab_mic_red_packet?.is_group_member_switch_on() == true
    }

    private fun isNormalFemale(member: Member?): Boolean {
        // This is true only for a female who is neither a group member nor a group leader, and
        // only while the female switch is on.
        return member != null && member.isFemale() && !member.isGroupMember() && !member.isGroupLeader() && (ConfigManager.appConfig().get() as AppConfiguration?)?.tt_ab_switch?.ab_mic_red_packet?.is_female_switch_on() == true
    }

    /**
     * 处理锁麦
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo) {
        // A null mic_num becomes 0. The map holds only seats 4, 5 and 6, so 0 or any other number
        // finds no item, and nothing is locked or wired.
        val micNum = info.mic_num ?: 0
        val item = mSmallMicItemMap[micNum]

        item?.lock(micNum, info)

        // This replaces any earlier listener on the seat. The captured micNum tags every forwarded
        // action with this seat.
        mSmallMicItemMap[micNum]?.let {
            it.itemOperateListener = object : PublicLiveMicItemView.ItemOperateListener {
                override fun onMicAction(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                    mOperateListener?.onMicOperate(micNum, member, info)
                }

                override fun onMemberClick(member: DranoLorMember?) {
                    mOperateListener?.clickEdit(micNum, member)
                }

            }
        }
    }

    private fun onLeftAddRelationClicked() {

        // The guide check runs even when no guest is seated.
        PublicLiveRootComponent.accessor.current()?.checkWeakGuide()

        mMaleMember ?: return

        // The action is picked by the label text shown. Any other text makes a click do nothing.
        if (mBinding?.tvLeftAddRelation?.text == "加玩伴") {
            LiveRoomTracker.trackMutualClick(
                "AudioTrystTriadic",
                "add_friend",
                mMaleMember?.id ?: "",
                DranoLorState.currentRoom?.id?.toIntOrNull(),
                true
            )
            // The dialog opens only when the callback reports true. A null relation means not
            // free, with both prices 0.
            getPlaymateRelation(mMaleMember?.id) { b, relation ->
                if (b) {
                    DefaultNavigator.navigate(
                        PublicLiveAddPlaymateDialog.newInstance(
                            mMaleMember,
                            null,
                            isFree = relation?.isFree ?: false,
                            originalGoldPayPm = relation?.original_gold_pay_pm ?: 0,
                            discountGoldPayPm = relation?.discount_gold_pay_pm ?: 0
                        )
                    )
                }
            }

        } else if (mBinding?.tvLeftAddRelation?.text == "组密友") {
            LiveRoomTracker.trackMutualClick(
                "AudioTrystTriadic",
                "add_cp",
                mMaleMember?.id ?: "",
                DranoLorState.currentRoom?.id?.toIntOrNull(),
                true
            )
            // With no gift info, no dialog is shown.
            getBosomFriendGiftInfo {
                it?.let {
                    DefaultNavigator.navigate(
                        PublicLiveSendKeepsakeFriendDialog.newInstance(
                            mMaleMember,
                            it
                        )
                    )
                }
            }
        }
    }

    private fun onRightAddRelationClicked() {
        PublicLiveRootComponent.accessor.current()?.checkWeakGuide()

        // This mirrors the left side, using the female guest and the right label.
        mFemaleMember ?: return

        if (mBinding?.tvRightAddRelation?.text == "加玩伴") {
            LiveRoomTracker.trackMutualClick(
                "AudioTrystTriadic",
                "add_friend",
                mFemaleMember?.id ?: "",
                DranoLorState.currentRoom?.id?.toIntOrNull(),
                true
            )
            getPlaymateRelation(mFemaleMember?.id) { b, relation ->
                if (b) {
                    DefaultNavigator.navigate(
                        PublicLiveAddPlaymateDialog.newInstance(
                            mFemaleMember,
                            null,
                            isFree = relation?.isFree ?: false,
                            originalGoldPayPm = relation?.original_gold_pay_pm ?: 0,
                            discountGoldPayPm = relation?.discount_gold_pay_pm ?: 0
                        )
                    )
                }
            }
        } else if (mBinding?.tvRightAddRelation?.text == "组密友") {
            LiveRoomTracker.trackMutualClick(
                "AudioTrystTriadic",
                "add_cp",
                mFemaleMember?.id ?: "",
                DranoLorState.currentRoom?.id?.toIntOrNull(),
                true
            )
            getBosomFriendGiftInfo {
                it?.let {
                    DefaultNavigator.navigate(
                        PublicLiveSendKeepsakeFriendDialog.newInstance(
                            mFemaleMember,
                            it
                        )
                    )
                }
            }
        }
    }

    private fun openApplyBaishiDialog(member: DranoLorMember) {
        MentorAcceptStudentEntryHelper.instance.applyBaishi(member)
    }

    private fun openApplyShoutuDialog(member: DranoLorMember) {
        MentorAcceptStudentEntryHelper.instance.applyShoutu(member)
    }

    /**
     * 打开或关闭锁房模式
     */
    private fun openOrCloseTraining() {
        val showType = DranoLorState.currentRoom?.show_type
        // A show_type of 11 is treated as locked, so confirming sends 2 to close it. Any other
        // value, including null, offers to open it with 1.
        if (showType == 11) {
            // With no current fragment, no dialog is shown.
            DefaultNavigator.currentFragment?.childFragmentManager?.let {
                PublicLiveSingleBtnDialog.newInstance(
                    "关闭锁房模式",
                    "锁房模式关闭，房间将为开放状态，所有人都可以进入房间。",
                    "确定关闭锁房模式"
                ) {
                    // With no presenter, confirming does nothing.
                    mPresenter?.updateLockMode(DranoLorState.currentRoom?.id, 2)
                }.show(it, "PublicLiveSingleBtnDialog")
            }
        } else {
            DefaultNavigator.currentFragment?.childFragmentManager?.let {
                PublicLiveSingleBtnDialog.newInstance(
                    "开启锁房模式",
                    "锁房模式开启，房间将为锁定状态，别人无法进入。",
                    "确定开启锁房模式"
                ) {
                    mPresenter?.updateLockMode(DranoLorState.currentRoom?.id, 1)
                }.show(it, "PublicLiveSingleBtnDialog")
            }
        }
    }

    companion object
}
