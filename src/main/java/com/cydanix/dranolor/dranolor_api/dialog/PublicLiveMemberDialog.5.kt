package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.Drawables
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding
import com.cydanix.dress_up_mall.view.NamingTextHelper
import dranolor.state.DranoLorState
import app.session2.MemberSession
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import cyvanex.ConfigManager
import strings.isNullString
import imageload.ImageLoader
import logging.Logger2
import app.wealth.WealthTierResolver
import assets.AssetUtils

// Bottom dialog that shows a member's profile card. initView fills the
// profile views (avatar, mount, wealth, family, nameplate, honor and mic controls)
// and updates the buttons that depend on role and room state.
class PublicLiveMemberDialog : BaseBottomDialogFragment() {
    companion object {
        /**
         * Both arguments are stored as Serializable and may be null.
         */
        fun newInstance(member: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?): PublicLiveMemberDialog {
            val dranoLorMemberDialog = PublicLiveMemberDialog()
            Bundle().apply {
                putSerializable("bundle_key_member", member)
                putSerializable("bundle_key_mic_info", micStateInfo)
            }.let { bundle ->
                dranoLorMemberDialog.arguments = bundle
            }
            return dranoLorMemberDialog
        }
    }

    interface OnMemberActionListener {
        fun onMemberSelected(member: Member?)

        fun onMemberChanged(member: Member?)

        fun onAction(action: String?, id: String?, name: String?, extra: String?)
    }

    private var binding : PublicLiveDialogMemberBinding? = null

    val TAG : String

    var mMemberInfo: Member? = null

    private var mTargetMember: DranoLorMember? = null

    private var mCurrentMember: DranoLorMember? = null

    private var from: String? = null

    /** 是否已显示坐骑 */
    private var hasMount: Boolean = false

    private var isInRoom: Boolean = false

    private fun initView(member: Member?) {
        bindMount(member)
        bindNameCard(member)
        val room = getMRoomInfo()
        // A null room counts as a non-family room, so the owner tag can still show.
        val isFamilyRoom = room?.isFamilyRoom() == true
        // 房主只有在非家族房展示，家族房统一不展示房主标记
        binding?.thirteenthText?.visibility = if (isFamilyRoom) {
            View.GONE
        } else {
            if (mMemberInfo?.is_room_owner == true) View.VISIBLE else View.GONE
        }
        bindManageRoleBadge(member)
        val isSelf = isTargetSelf()
        Logger2.info(TAG, "[profile-self] initView isSelf=$isSelf target(id=${mTargetMember?.id},uid=${mTargetMember?.uid},mid=${mTargetMember?.member_id}) getUid=${MemberSession.getUid()} apiMember(id=${member?.id},mid=${member?.member_id},nick=${member?.nickname}) uiBranch=${if (isSelf) "主态" else "客态"}")
        val face = mMemberInfo?.brand?.svga_name
        val svgaPath = AssetUtils.resolveSvgaPath(context, face)
        // 头像框动效不使用缓存 key
        binding?.avatarView?.svgaAvatarView?.setmEnableCacheKey(false)
        binding?.avatarView?.showAvatarWithPath(mMemberInfo?.avatar, svgaPath)
        updateMicNatureUI()
        updateSetManagerUI()
        // A null wealth level becomes 0, and only positive levels show the wealth frame.
        val wealthLv = member?.wealth_info?.wealth_lv?:0
        if (wealthLv > 0){
            //只要有等级就展现
            binding?.firstFrame?.visibility = View.VISIBLE
            binding?.firstImage?.setImageResource(WealthTierResolver.resolveWealthTier(member?.wealth_info?.wealth_class))
            binding?.firstText?.setText("Lv.${member?.wealth_info?.wealth_lv}")
        }else{
            binding?.firstFrame?.visibility = View.GONE
        }
        val familyName = member?.family?.ext?.nameplates
        if(!familyName.isNullString()){
            binding?.secondFrame?.visibility = View.VISIBLE
            binding?.fourthText?.text = familyName
        }else{
            binding?.secondFrame?.visibility = View.GONE
        }
        // A missing fighting level falls back to 1. The config map is keyed by the level as a
        // string, so level 3 looks up "3".
        val familyFightingLevel = member?.family?.ext?.family_grade?.fighting_level ?: 1
        // The config may be absent. The null result then reaches the empty check below, which uses
        // the default nameplate.
        val appConfiguration = ConfigManager.getActiveConfig().get() as AppConfiguration?
        val familyFightingLevelRes =
            appConfiguration?.family_app_config?.family_fighting_level_res?.get("$familyFightingLevel")
                ?.name_plate
        if(familyFightingLevelRes.isNullOrEmpty()){
            binding?.secondImage?.setImageResource(Drawables.resFamilyNameplateDefault)
        }else{
            ImageLoader.load(binding?.secondImage, familyFightingLevelRes)
        }

        //荣誉之星
        if(member?.isHonorStar() == true){
            binding?.ninthImage?.visibility = View.VISIBLE
            binding?.ninthImage?.setImageResource(
                if(member?.isMale() == true){
                    Drawables.resHonorStarMale
                }else{
                    Drawables.resHonorStarFemale
                }
            )
        }else{
            binding?.ninthImage?.visibility = View.GONE
        }


        // Both branches apply the same name, colour, gender and mic icon. The guest branch also
        // shows guestLayout and the relation button. It also uses INVISIBLE rather than GONE, so
        // ninthLinear and the divider keep their space.
        if(isSelf){
            bindRoomOwnerTag(isFamilyRoom)
            binding?.twelfthImage?.visibility = View.VISIBLE
            binding?.ninthLinear?.visibility = View.GONE
            binding?.secondDivider?.visibility = View.GONE
            binding?.eighthLinear?.visibility = View.VISIBLE
            val gradientTextView = binding?.gradientText
            NamingTextHelper.applyNameStyle(
                binding?.gradientText,
                mTargetMember?.nickname,
                14f,
                mMemberInfo ?: mTargetMember
            )
            gradientTextView?.setCustomTextColors(
                mMemberInfo?.brand?.nickColors?.toIntArray() ?: intArrayOf(Color.parseColor("#D9000000"))
            )
            binding?.gradientText?.setCompoundDrawablesWithIntrinsicBounds(0,0,
                if(member?.isFemale() == true){
                    Drawables.resGenderFemale
                }else{
                    Drawables.resGenderMale
                },0)

            // Being off mic hides the icon, overriding the VISIBLE set just above. hasMount picks
            // the variant drawn for a card with a mount.
            if(mTargetMember?.isInMic() == true){
                binding?.twelfthImage?.visibility = View.VISIBLE
                if(hasMount){
                    binding?.twelfthImage?.setImageResource(if(mTargetMember?.isMicOpen() == true){
                        Drawables.resMountMicOpen
                    }else{
                        Drawables.resMountMicClosed
                    })
                }else{
                    binding?.twelfthImage?.setImageResource(if(mTargetMember?.isMicOpen() == true){
                        Drawables.resMicOpen
                    }else{
                        Drawables.resMicClosed
                    })
                }
            }else{
                binding?.twelfthImage?.visibility = View.GONE
            }
        }else{
            bindRoomOwnerTag(isFamilyRoom)
            binding?.guestLayout?.visibility = View.VISIBLE
            binding?.twelfthImage?.visibility = View.VISIBLE
            binding?.ninthLinear?.visibility = View.INVISIBLE
            binding?.secondDivider?.visibility = View.INVISIBLE
            binding?.eighthLinear?.visibility = View.VISIBLE
            val gradientTextView = binding?.gradientText
            NamingTextHelper.applyNameStyle(
                binding?.gradientText,
                mTargetMember?.nickname,
                14f,
                mMemberInfo ?: mTargetMember
            )
            gradientTextView?.setCustomTextColors(
                mMemberInfo?.brand?.nickColors?.toIntArray() ?: intArrayOf(Color.parseColor("#D9000000"))
            )
            binding?.gradientText?.setCompoundDrawablesWithIntrinsicBounds(0,0,
                if(member?.isFemale() == true){
                    Drawables.resGenderFemale
                }else{
                    Drawables.resGenderMale
                },0)

            if(mTargetMember?.isInMic() == true){
                binding?.twelfthImage?.visibility = View.VISIBLE
                if(hasMount){
                    binding?.twelfthImage?.setImageResource(if(mTargetMember?.isMicOpen() == true){
                        Drawables.resMountMicOpen
                    }else{
                        Drawables.resMountMicClosed
                    })
                }else{
                    binding?.twelfthImage?.setImageResource(if(mTargetMember?.isMicOpen() == true){
                        Drawables.resMicOpen
                    }else{
                        Drawables.resMicClosed
                    })
                }
            }else{
                binding?.twelfthImage?.visibility = View.GONE
            }

            initCydaNixButton(member)
        }
        // The row starts visible. The role branches below may hide it, and the check after the
        // member lookup hides it when it has nothing left in it.
        binding?.sixthLinear?.visibility = View.VISIBLE
        if(mCurrentMember?.isRoomOwner() == true){
            binding?.sixthLinear?.visibility = View.VISIBLE
            binding?.cydaNixButton?.text = if(mTargetMember?.isInMic() == true) "下麦" else "抱ta上麦"
            //房主
            if(isSelf){
                // An owner viewing themself gets the button only while on mic, and not even then
                // when the current room's mode is 30.
                binding?.cydaNixButton?.visibility =  if(mTargetMember?.isInMic() == true)
                    {val currentRoom = DranoLorState.getCurrentRoom()
                        if (currentRoom != null && currentRoom.mode == 30) View.GONE else View.VISIBLE
                    }else View.GONE
            }else{
                binding?.cydaNixButton?.visibility = View.VISIBLE
            }
            // The relation view shows only for another member while isInRoom is true.
            binding?.closeRelationView?.visibility = if(isSelf || !isInRoom) View.GONE else View.VISIBLE
        }else{
            // 既不是管理员也不是主持人：只有自己在麦上时可下麦
            if (mCurrentMember?.isRoomManager() != true && getMRoomInfo()?.checkIsEmcee(mCurrentMember?.id) != true) {
                if (isSelf) {
                    binding?.closeRelationView?.visibility = View.GONE
                    binding?.sixthLinear?.visibility = if (mTargetMember?.isInMic() == true) View.VISIBLE else View.GONE
                    binding?.cydaNixButton?.text = "下麦"
                    binding?.cydaNixButton?.visibility = if (mTargetMember?.isInMic() == true) View.VISIBLE else View.GONE
                } else {
                    binding?.sixthLinear?.visibility = View.GONE
                }
            } else if (mTargetMember?.isRoomOwner() == true) {
                binding?.cydaNixButton?.visibility = View.GONE
                binding?.closeRelationView?.visibility = View.GONE
            } else if (mTargetMember?.isRoomManager() == true) {
                // Button for a manager target. Off-mic other: "抱ta上麦", shown. On-mic self: "下麦",
                // shown. On-mic other or off-mic self: hidden, and the text is left unchanged.
                if(!(mTargetMember?.isInMic() == true) && !isSelf){
                    binding?.cydaNixButton?.text = "抱ta上麦"
                }else if(mTargetMember?.isInMic() == true && isSelf){
                    binding?.cydaNixButton?.text = "下麦"
                }
                binding?.cydaNixButton?.visibility = if(mTargetMember?.isInMic() == true || isSelf)
                    (if(mTargetMember?.isInMic() == true && isSelf) View.VISIBLE else View.GONE)
                    else View.VISIBLE
                binding?.closeRelationView?.visibility = View.GONE
            } else if(mTargetMember?.isAudience() == true){
                binding?.sixthLinear?.visibility = View.VISIBLE
                binding?.cydaNixButton?.text = if(mTargetMember?.isInMic() == true) "下麦" else "抱ta上麦"
                binding?.cydaNixButton?.visibility = if(mTargetMember?.isInMic() == true || !isSelf)  View.VISIBLE else View.GONE
                binding?.closeRelationView?.visibility = if(isSelf || !isInRoom) View.GONE else View.VISIBLE
            }
        }
        // The room's member list is the final gate. A target not found there loses both action
        // buttons, whatever the role branches above decided.
        val mComosePartyMember = getMRoomInfo()?.getMemberById(mTargetMember?.id)
        if (mComosePartyMember == null){
            binding?.cydaNixButton?.visibility =   View.GONE
            binding?.closeRelationView?.visibility = View.GONE
        }
        // This must run after the member-list check so it sees the final visibility. When all
        // three actions are GONE, the whole row is hidden instead of showing an empty strip.
        if(binding?.nineteenthText?.visibility == View.GONE && binding?.cydaNixButton?.visibility == View.GONE && binding?.closeRelationView?.visibility == View.GONE){
            binding?.sixthLinear?.visibility = View.GONE
        }
        binding?.twentiethText?.text = "@TA"
        binding?.recyclerView?.setOnTouchListener { v, event ->
            onCardTouch(this, v, event)
        }
        binding?.releaseSkillButton?.visibility =  if(supportSkill()) View.VISIBLE else View.GONE
        // dismissAllowingStateLoss does not throw if the state was already saved, which can happen
        // after the skill dialog opens.
        binding?.releaseSkillButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showReleaseSkillDialog()
                dismissAllowingStateLoss()
            }
        })
        // Opened from the fleet mic container, these controls are hidden last, overriding every
        // visibility set above.
        if (from == "fleet_mic_container") {
            binding?.firstLinear?.visibility = View.GONE
            binding?.nineteenthText?.visibility = View.GONE
            binding?.cydaNixButton?.visibility = View.GONE
            binding?.micImage?.visibility = View.GONE
            binding?.twelfthImage?.visibility = View.GONE
        }
        // A null id is passed as an empty string.
        binding?.profileCardView?.load(mTargetMember?.id.orEmpty(), mTargetMember?.member_id, mTargetMember?.nickname)
        bindRestaurantPutBugBanner()
    }
}
