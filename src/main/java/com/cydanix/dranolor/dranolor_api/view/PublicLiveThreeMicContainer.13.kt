package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import listener.MicOperateListener
import app.dranolor.view.RelationView
import dranolor.state.DranoLorState

class PublicLiveThreeMicContainer @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr), RelationView {

    var hasCheck = false
    var mBinding: PublicLiveThreeMicContainerBinding? = null
    private val mSmallMicItemMap = HashMap<Int, PublicLiveMicItemView?>()
    private var mSelf: Member? = null
    private var mGuestsIsBind = false
    private var mOperateListener: MicOperateListener? = null

    override fun refreshMeAndGuestRelation(relation: AllRelationWrapper?) {
        // While guests are bound, both sides show only placeholders, whatever the relation or
        // gender.
        if (mGuestsIsBind) {
            mBinding?.leftRelationLayout?.visibility = View.GONE
            mBinding?.rightRelationLayout?.visibility = View.GONE
            mBinding?.rightRelationIcon?.visibility = View.GONE
            mBinding?.rightRelationLabel?.visibility = View.GONE
            mBinding?.rightRelationPlaceholder?.visibility = View.VISIBLE
            mBinding?.leftRelationIcon?.visibility = View.GONE
            mBinding?.leftRelationLabel?.visibility = View.GONE
            mBinding?.leftRelationPlaceholder?.visibility = View.VISIBLE
        } else {
            // A null relation or missing nested field drops to the non-3 branch and its default
            // state, so the enabled default button is shown.
            val intimacyRelation = relation?.relation_ship?.intimacy_ship?.intimacy_relation
            // A male member gets the relation button on the right side, anyone else on the left side
            if (mSelf?.isMale() == true) {
                mBinding?.leftRelationLayout?.visibility = View.GONE
                mBinding?.leftRelationIcon?.visibility = View.GONE
                mBinding?.leftRelationLabel?.visibility = View.GONE
                mBinding?.leftRelationPlaceholder?.visibility = View.VISIBLE
                // Only normal_ship 3 leads to the close-friend states (101..104); any other value,
                // or null, leads to the play-partner states.
                if (relation?.relation_ship?.normal_ship == 3) {
                    // Intimacy relations 1..4 already exist, so no button is offered
                    if (relation.relation_ship?.normal_ship == 3 && !listOf(1, 2, 3, 4).contains(intimacyRelation)) {
                        when (relation.relation_ship?.state) {
                            101 -> {
                                // The pending button appears only once the gift info callback
                                // runs, and stays disabled; its icon is null if the callback gives
                                // no info.
                                getCpGiftInfo {
                                    showRightRelationButton(false, it?.icon_url, "CP" + "申请中", 0)
                                }
                            }
                            102 -> {
                                // States 102, 103 and 104 share the bosom-friend gift icon and
                                // differ only in label text.
                                getBosomFriendGiftInfo {
                                    showRightRelationButton(false, it?.icon_url, "闺蜜" + "申请中", 0)
                                }
                            }
                            103 -> {
                                getBosomFriendGiftInfo {
                                    showRightRelationButton(false, it?.icon_url, "铁铁" + "申请中", 0)
                                }
                            }
                            104 -> {
                                getBosomFriendGiftInfo {
                                    showRightRelationButton(false, it?.icon_url, "知己" + "申请中", 0)
                                }
                            }
                            else -> {
                                // Any other state, including null, offers the enabled close-friend
                                // button without an icon.
                                showRightRelationButton(true, null, "组密友", 0)
                            }
                        }
                    } else {
                        mBinding?.rightRelationLayout?.visibility = View.GONE
                        mBinding?.rightRelationIcon?.visibility = View.GONE
                        mBinding?.rightRelationLabel?.visibility = View.GONE
                        mBinding?.rightRelationPlaceholder?.visibility = View.VISIBLE
                    }
                } else {
                    // Only state 100 disables the button; 110 and every other state show the same
                    // enabled label.
                    when (relation?.relation_ship?.state) {
                        100 -> {
                            showRightRelationButton(false, null, "已申请", 0)
                        }
                        110 -> {
                            showRightRelationButton(true, null, "加玩伴", 0)
                        }
                        else -> {
                            showRightRelationButton(true, null, "加玩伴", 0)
                        }
                    }
                }
            } else {
                // This branch also runs when mSelf is null, because isMale() must be true to reach
                // the right side.
                mBinding?.rightRelationLayout?.visibility = View.GONE
                mBinding?.rightRelationIcon?.visibility = View.GONE
                mBinding?.rightRelationLabel?.visibility = View.GONE
                mBinding?.rightRelationPlaceholder?.visibility = View.VISIBLE
                val onMicIntimacyRelation = relation?.relation_ship?.intimacy_ship?.intimacy_relation
                if (relation?.relation_ship?.normal_ship == 3) {
                    if (relation.relation_ship?.normal_ship == 3 && !listOf(1, 2, 3, 4).contains(onMicIntimacyRelation)) {
                        when (relation.relation_ship?.state) {
                            101 -> {
                                getCpGiftInfo {
                                    showLeftRelationButton(false, it?.icon_url, "CP" + "申请中", 0)
                                }
                            }
                            102 -> {
                                getBosomFriendGiftInfo {
                                    showLeftRelationButton(false, it?.icon_url, "闺蜜" + "申请中", 0)
                                }
                            }
                            103 -> {
                                getBosomFriendGiftInfo {
                                    showLeftRelationButton(false, it?.icon_url, "铁铁" + "申请中", 0)
                                }
                            }
                            104 -> {
                                getBosomFriendGiftInfo {
                                    showLeftRelationButton(false, it?.icon_url, "知己" + "申请中", 0)
                                }
                            }
                            else -> {
                                showLeftRelationButton(true, null, "组密友", 0)
                            }
                        }
                    } else {
                        // With an intimacy relation of 1..4 the left side keeps only its
                        // placeholder, so neither side shows a button.
                        mBinding?.leftRelationLayout?.visibility = View.GONE
                        mBinding?.leftRelationIcon?.visibility = View.GONE
                        mBinding?.leftRelationLabel?.visibility = View.GONE
                        mBinding?.leftRelationPlaceholder?.visibility = View.VISIBLE
                    }
                } else {
                    when (relation?.relation_ship?.state) {
                        100 -> {
                            showLeftRelationButton(false, null, "已申请", 0)
                        }
                        110 -> {
                            showLeftRelationButton(true, null, "加玩伴", 0)
                        }
                        else -> {
                            showLeftRelationButton(true, null, "加玩伴", 0)
                        }
                    }
                }

            }

        }
    }

    override fun refreshTrainingState(showType: Int) {
        // The room's show_type is written before the label, so it is updated even when mBinding is
        // null.
        DranoLorState.currentRoom?.show_type = showType
        // Only 11 gives the close label; every other value, unknown ones included, gives the open
        // label.
        if (showType == 11) {
            mBinding?.tvLockRoom?.text = "关闭锁房"
        } else {
            mBinding?.tvLockRoom?.text = "开启锁房"
        }
    }

    fun releaseGtv(){
        // Null map entries are skipped.
        for ((k, v) in mSmallMicItemMap) {
            v?.releaseGtv()
        }
    }

    /**
     * The listener is only stored here, and null is accepted.
     */
    fun setItemOperateListener(listener: MicOperateListener?) {
        this.mOperateListener = listener
    }

}
