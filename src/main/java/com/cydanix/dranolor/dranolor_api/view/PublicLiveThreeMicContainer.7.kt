package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.cydanix.visible
import listener.MicOperateListener
import dranolor.state.DranoLorState
import app.dranolor.view.RelationView
import app.util.isNullString

class PublicLiveThreeMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RelationView {

    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    /**
     * Keyed by mic number. Accessing it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSmallMicItemMap: HashMap<Int, PublicLiveMicItemView>
    private var mMaleMember: DranoLorMember? = null
    private var mFemaleMember: DranoLorMember? = null
    private var mSelf: Member? = null
    private var mOperateListener: MicOperateListener? = null

    private fun resetTargetItem(info: PublicLiveMicStateInfo) {
        // A missing mic_num falls back to slot 0. A number with no entry in the map makes both
        // calls below no-ops.
        val micIndex = info.mic_num ?: 0
        mSmallMicItemMap[micIndex]?.resetData(micIndex, info)
        // The listener captures micIndex, so callbacks report the slot from this reset. Each reset
        // replaces the item's previous listener.
        mSmallMicItemMap[micIndex]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {

            override fun onMemberClick(member: DranoLorMember) {
                mOperateListener?.clickEdit(micIndex, member)
            }

            override fun onMicAction(member: DranoLorMember, micInfo: PublicLiveMicStateInfo) {
                mOperateListener?.onMicOperate(micIndex, member, micInfo)
            }
        })
        mBinding?.run {
            // Effects are only hidden here, never shown again. Slot 6 hides uivCharmsEfect2, slot
            // 5 hides both, slot 4 hides uivKFClickEffect, and any other slot leaves them as they
            // were.
            when (micIndex) {
                6 -> {
                    uivCharmsEfect2.visibility = View.GONE
                }

                5 -> {
                    uivKFClickEffect.visibility = View.GONE
                    uivCharmsEfect2.visibility = View.GONE
                }

                4 -> {
                    uivKFClickEffect.visibility = View.GONE
                }
            }
        }
    }

    private fun showGameInfo(
        container: LinearLayout?,
        layNickname: TextView?,
        nickname: String?,
        layGameInfo: TextView?,
        gameInfo: String?,
        ivGameIcon: ImageView?,
        isSelf: Boolean
    ) {
        // For self, the container is always visible. When nickname is null, the edit prompt text
        // stands in.
        if (isSelf) {
            //是自己 显示 编辑游戏信息
            container?.visible()
            layNickname?.text = nickname ?: "编辑游戏信息"
            ivGameIcon?.setImageResource(R.drawable.ic_game_edit)
        } else {
            //非自己 显示 游戏角色名
            container?.visibility = if (nickname.isNullString()) View.GONE else View.VISIBLE
            layNickname?.text = nickname
            ivGameIcon?.setImageResource(R.drawable.ic_public_live_arrow_right_pink)
        }
        // Tags are shown only when gameInfo.isNullString() is false.
        layGameInfo?.visibility = if (!gameInfo.isNullString()) View.VISIBLE else View.GONE
        layGameInfo?.text = gameInfo
        // Replaces any earlier click listener, so isSelf and layNickname track the latest call.
        container?.setOnClickListener(GameInfoClickListener(isSelf, this, layNickname))
    }

    private fun showGuestsGameInfo(is4v4Mode: Boolean) {
        // The male container, nickname and arrow are shared by both modes; only the tags view
        // differs. The other mode's tags and female container are hidden first so that only one
        // variant shows.
        if (is4v4Mode) {
            val tvMaleGameTags = mBinding?.tvMaleGameTags
            tvMaleGameTags?.visibility = View.GONE
            val tvFemaleGameTags = mBinding?.tvFemaleGameTags
            tvFemaleGameTags?.visibility = View.GONE
            val layFemaleGameInfo = mBinding?.layFemaleGameInfo
            layFemaleGameInfo?.visibility = View.GONE
            // With no member in this seat, its views keep their previous state.
            if (mMaleMember != null) {
                // A null currentRoom counts as not needing game info, so the views are hidden.
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.laVqRightClick,
                        mBinding?.tvMaleGameNickname,
                        mMaleMember?.game_nickname,
                        mBinding?.tvMaleGameTags4v4,
                        mMaleMember?.show_sub_tags,
                        mBinding?.ivMaleGameArrow,
                        mMaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.laVqRightClick?.visibility = View.GONE
                    mBinding?.tvMaleGameTags4v4?.visibility = View.GONE
                }
            }
            if (mFemaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.layFemaleGameInfo4v4,
                        mBinding?.tvFemaleGameNickname4v4,
                        mFemaleMember?.game_nickname,
                        mBinding?.tvFemaleGameTags4v4,
                        mFemaleMember?.show_sub_tags,
                        mBinding?.ivFemaleGameArrow4v4,
                        mFemaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.layFemaleGameInfo4v4?.visibility = View.GONE
                    mBinding?.tvFemaleGameTags4v4?.visibility = View.GONE
                }
            }

        } else {
            val tvMaleGameTags4v4 = mBinding?.tvMaleGameTags4v4
            tvMaleGameTags4v4?.visibility = View.GONE
            val tvFemaleGameTags4v4 = mBinding?.tvFemaleGameTags4v4
            tvFemaleGameTags4v4?.visibility = View.GONE
            val layFemaleGameInfo4v4 = mBinding?.layFemaleGameInfo4v4
            layFemaleGameInfo4v4?.visibility = View.GONE

            if (mMaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.laVqRightClick,
                        mBinding?.tvMaleGameNickname,
                        mMaleMember?.game_nickname,
                        mBinding?.tvMaleGameTags,
                        mMaleMember?.show_sub_tags,
                        mBinding?.ivMaleGameArrow,
                        mMaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.laVqRightClick?.visibility = View.GONE
                    mBinding?.tvMaleGameTags?.visibility = View.GONE
                }
            }
            if (mFemaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.layFemaleGameInfo,
                        mBinding?.tvFemaleGameNickname,
                        mFemaleMember?.game_nickname,
                        mBinding?.tvFemaleGameTags,
                        mFemaleMember?.show_sub_tags,
                        mBinding?.ivFemaleGameArrow,
                        mFemaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.layFemaleGameInfo?.visibility = View.GONE
                    mBinding?.tvFemaleGameTags?.visibility = View.GONE
                }
            }
        }
    }
}
