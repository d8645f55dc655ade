/*
 * Shows a bottom-sheet profile card for one live-room member, with the controls the viewer may use
 * on that member: kick, ban from mic, take off mic, family invite and relation requests. onCreate
 * reads the member from the arguments, takes a snapshot of the current user and creates the mic
 * repository. onCreateView keeps the card hidden until getMemberInfo succeeds. Only then does it
 * install listeners, fill the views and choose the bottom buttons, because all three read
 * mMemberInfo. Moment images, the CP gift, the bosom-friend list and mentor status need only the
 * room member's id, so they load at once and in parallel. Room state comes from DranoLorState, and
 * the static isFirstMap limits the reward guide to one showing per user id while the process
 * lives.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.MoneyFormatter
import com.cydanix.core.common.data.bosom.AllRelation
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.dress_up_mall.view.NamingTextHelper
import com.cydanix.feature.common.bean.bean.GameRedPackageTaskBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.adapter.MomentImagesAdapter
import com.cydanix.dranolor.dranolor_api.databinding.ThreePersonDialogMemberBinding
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPBlindTimeViewData
import com.cydanix.gone
import com.cydanix.visible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.commonDialog
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import activityutil.isActivityAlive
import garden.LoopAnimManager
import assets.AssetUtils
import cyvanex.ConfigManager
import dialogqueue.DialogQueue
import app.family.request.FamilyRepositoryProvider
import family.FamilyRoles
import app.fishing.room.JhFishingRoomHelper
import httpcall.enqueueResult
import com.daltavia.core.common.kotlin_ext.launchSafely
import imageload.largeRoundImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import app.dranolor.api.DranoLorApi
import dranolor.mic.DranoLorMicRepository
import app.live.model2.LiveRoomService
import app.mentor.api.MentorApi
import app.mining2.JhMiningRoomHelper
import moment.MomentImagesProvider
import app.auth.HttpClientManager
import redpacket.RedPacketMode
import dranolor.state.DranoLorState
import app.gift.config.RoomType
import router.getRouteBuilder
import app.session2.MemberSession
import app.util.isNullString
import app.env.ToastUtils
import uiutil.GameApp
import app.wealth.WealthTierResolver
import kotlin.math.max

/**
 * Build instances through newInstance, which puts the member into the arguments and attaches the
 * click listener before the fragment is shown.
 */
class ThreeLiveMemberDialog : BaseBottomDialogFragment() {
    /**
     * Inflated once and reused if onCreateView runs again. Every view access goes through a safe
     * call, so late network callbacks only touch views that exist.
     */
    private var binding: ThreePersonDialogMemberBinding? = null
    private val TAG = "FindCpMemberDialog"
    /**
     * Snapshot of the logged-in member. It is compared with mRoomMember's id to choose between the
     * self layout and the other-member layout.
     */
    private var mSelfInfo: Member? = null
    /**
     * The member passed in the arguments. Its id drives every request in this class, and a null
     * member sends an empty id.
     */
    private var mRoomMember: DranoLorMember? = null
    /**
     * Null until getMemberInfo succeeds. Listeners, initView and initBottomButton run only inside
     * that callback, so they always see it filled.
     */
    private var mMemberInfo: Member? = null
    private var mFriendGift: Gift? = null
    /**
     * Overwritten by each getCpGiftInfo call, with no caching check.
     */
    private var mCpGift: Gift? = null
    private var mBosomFriendGift: Gift? = null
    /**
     * Repository used for exiting the mic, banning from the mic and kicking out of the room.
     */
    private var mPublicLiveModel: LiveRoomService? = null
    /**
     * Set only by newInstance and not stored in the arguments. Every use goes through a safe call,
     * so a null listener turns the action buttons into dismiss-only taps.
     */
    private var mMemberClickListener: MemberClickListener? = null
    private val loopAnimUtils: LoopAnimManager by lazy { LoopAnimManager() }
    private val redPacketMode: RedPacketMode by lazy { RedPacketMode() }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast gives null when the key is missing or holds another type.
        mRoomMember = arguments?.getSerializable(BUNDLE_KEY_MEMBER) as? DranoLorMember
        mSelfInfo = MemberSession.storage.currentMember()
        mPublicLiveModel = DranoLorMicRepository()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null == binding) {
            binding = ThreePersonDialogMemberBinding.inflate(inflater, container, false)
        }
        // The root stays GONE until member info arrives. If that request fails or returns null,
        // the card is never revealed.
        binding?.root?.visibility = View.GONE
        getMemberInfo {
            binding?.root?.visibility = View.VISIBLE
            mMemberInfo = it
            // The order matters: listeners first, then the views that read mMemberInfo, then the
            // buttons, which may start the relation request.
            initListeners()
            initView()
            initBottomButton()
        }
        // These calls use only mRoomMember, so they start without waiting for member info.
        initMomentImages()
        // Used only to fill mCpGift. The result passed to the callback is ignored.
        getCpGiftInfo { }
        getBosomFriends { showRelationsView(it) }
        initMentorStatus()
        return binding?.root
    }

    private fun dismissWeakGuide() {
        // Leaves early when there is no binding or the guide view is missing, so the animation is
        // stopped only for a view that exists.
        val binding = binding ?: return
        val weakGuide = binding.weakGuideAddPlaymate?.root ?: return
        weakGuide.gone()
        loopAnimUtils.stopDownUpAnim(weakGuide)
    }

    /**
     * Marks the current uid as shown before the text is filled, which makes later canShowWeakGuide
     * calls return false. A null task gives empty title text and the formatted amount for 0.
     */
    private fun showWeakGuide(task: GameRedPackageTaskBean?) {
        binding?.weakGuideAddPlaymate?.root?.let { root ->
            root.visible()
            isFirstMap[MemberSession.uid] = false
            loopAnimUtils.startDownUpAnim(this, root)
        }
        if (this.binding?.weakGuideAddPlaymate != null) {
            val rewardMsg = task?.reward_msg ?: ""
            val rewardText = MoneyFormatter.formatAmount(task?.reward ?: 0L)
            setWeakGuideText(rewardMsg, rewardText)
        }
    }

    private fun tryShowWeakGuide(taskType: GameRedPackageTaskBean.TaskType) {
        // Runs in the fragment's lifecycleScope because fetchTask suspends. A false result
        // actively hides the guide instead of leaving it as it was.
        lifecycleScope.launchSafely {
            val ret = canShowWeakGuide(taskType)
            if (ret.first) {
                showWeakGuide(ret.second)
            } else {
                dismissWeakGuide()
            }
        }
    }

    /** 非自己且本次未展示过时，按任务类型查询任务是否待完成 */
    private suspend fun canShowWeakGuide(taskType: GameRedPackageTaskBean.TaskType): Pair<Boolean, GameRedPackageTaskBean?> {
        // The guide needs two things: the viewed member is not the current user, and isFirstMap
        // has no false entry for the current uid. A missing entry counts as true. For example, the
        // first call for uid "42" passes, and every call after showWeakGuide fails.
        val canShow = mMemberInfo?.id != MemberSession.uid && (isFirstMap[MemberSession.uid] ?: true)
        if (!canShow) return false to null
        val task = when (taskType) {
            // ON_MIC_5MIN returns from the function at once, so it never shows the guide here.
            GameRedPackageTaskBean.TaskType.ON_MIC_5MIN -> return false to null
            GameRedPackageTaskBean.TaskType.ADD_PLAYMATE -> redPacketMode.fetchTask(GameRedPackageTaskBean.TaskType.ADD_PLAYMATE.task)
            GameRedPackageTaskBean.TaskType.ADD_CP -> redPacketMode.fetchTask(GameRedPackageTaskBean.TaskType.ADD_CP.task)
        }
        // The guide is shown only when a task was fetched and isTodoTask is true. A null task
        // yields false.
        return (task?.isTodoTask() == true) to task
    }

    private fun setWeakGuideText(tipsText: String?, rewardText: String?) {
        val bind = binding?.weakGuideAddPlaymate ?: return
        bind.titleTextView.text = tipsText
        bind.rewardTextView.text = rewardText
    }

    private fun initMentorStatus() {
        // The mentor badge is never shown on the viewer's own card.
        if (mRoomMember?.id == MemberSession.uid) {
            binding?.stateTextView2?.gone()
            return
        }
        val mentorApi = HttpClientManager.create(MentorApi::class.java)
        mentorApi.getHalfMentorStatus(mRoomMember?.id ?: "").enqueueResult {
            onSuccess {
                // Only the exact status string "pupil" shows the badge. Any other status, a
                // failure or an error hides it.
                val isPupil = it?.status == "pupil"
                if (isPupil) {
                    binding?.stateTextView2?.visible()
                } else {
                    binding?.stateTextView2?.gone()
                }
            }
            onFailure { binding?.stateTextView2?.gone() }
            onError { binding?.stateTextView2?.gone() }
        }
    }

    private fun initMomentImages() {
        // Resolves the image provider through the router. If navigate returns anything other than
        // a MomentImagesProvider, nothing loads and the list keeps its layout state.
        val momentImages = getRouteBuilder("/moment/image").addParam("target_id", mRoomMember?.id)
            .navigate() as? MomentImagesProvider
        momentImages?.loadImages { images: List<String> ->
            if (images.isEmpty()) {
                // INVISIBLE keeps the row's space, so the card height does not change when there
                // are no images.
                binding?.recyclerView?.visibility = View.INVISIBLE
            } else {
                binding?.recyclerView?.visibility = View.VISIBLE
                val photoAdapter = context?.let {
                    // At most the first four images are shown. Tapping any image opens the member
                    // page without dismissing this dialog.
                    MomentImagesAdapter(it, images.take(4) as? MutableList<String>)
                }
                binding?.recyclerView?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding?.recyclerView?.adapter = photoAdapter
                photoAdapter?.setImageClickListener {
                    gotoMemberInfo()
                }
            }
        }
    }

    // 获取所有关系
    private fun getAllRelation(callback: (AllRelation?) -> Unit) {
        val liveApi = HttpClientManager.create(DranoLorApi::class.java)
        // A missing room or a non-numeric room id is sent as 0.
        val roomId = DranoLorState.getCurrentRoom()?.id?.toIntOrNull() ?: 0
        liveApi.getAllRelations(
            1, roomId,
            mSelfInfo?.id ?: "",
            mRoomMember?.id ?: ""
        )
            .enqueueResult {
                // Only success reaches the callback, so on failure the relation area keeps
                // whatever initBottomButton already set.
                onSuccess { callback(it) }
            }
    }
    
    /**
     * Every clickable relation button sends this same request for the current room and the viewed
     * member. The Boolean result is ignored by all of its callers.
     */
    private fun apiApplyInviteGroup(callback: (Boolean) -> Unit) {
        val liveApi = HttpClientManager.create(DranoLorApi::class.java)
        liveApi.applyBosomFriend(
            DranoLorState.getCurrentRoom()?.id,
            mMemberInfo?.id
        )
            .enqueueResult {
                onSuccess { callback(it) }
            }
    }
    
    // 申请加入家族
    private fun apiApplyJoinGroup(callback: (Boolean) -> Unit) {
        // Reached only through the "join" branch of showInviteOrJoinGroupDialog.
        val liveApi = HttpClientManager.create(DranoLorApi::class.java)
        liveApi.joinGroup(
            DranoLorState.getCurrentRoom()?.id,
            mMemberInfo?.id
        )
            .enqueueResult {
                onSuccess { callback(it) }
            }
    }
    
    private fun initView() {
        // Runs before the other fields because it changes the root padding that positions the
        // whole content.
        bindNameCard(mMemberInfo)
        val picName = AssetUtils.getNamePlatePic(context, mMemberInfo?.brand?.svga_name)
        binding?.avatarView?.svgaAvatarView?.setmEnableCacheKey(false)
        binding?.avatarView?.showAvatarWithPath(
            mMemberInfo?.avatar,
            picName
        )
        NamingTextHelper.setText(
            binding?.gradientTextView,
            mMemberInfo?.nickname,
            14f,
            mMemberInfo
        )
        binding?.gradientTextView?.setCustomTextColors(
            mMemberInfo?.brand?.getNickColors()?.toIntArray()
                ?: intArrayOf(Color.parseColor("#d9000000"))
        )
        // The gender icon goes in the end (right) slot. Anything other than isFemale returning
        // true, including a null member, shows the male icon.
        binding?.gradientTextView?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (mMemberInfo?.isFemale() == true) {
                R.mipmap.icon_gender_female
            } else {
                R.mipmap.icon_gender_male
            },
            0
        )
        binding?.roomOwnerTag?.visibility =
            if (mMemberInfo?.is_room_owner() == true) View.VISIBLE else View.GONE
        
        // A placeholder line is shown when the pledge is empty or missing.
        binding?.pledgeTextView?.text =
            if (mMemberInfo?.love?.pledge.isNullString()) "这个人很神秘，什么也没有留下" else mMemberInfo?.love?.pledge
        
        // The wealth row appears only for a level above 0, and a missing level counts as 0. For
        // example, level 5 shows the tier icon for its wealth class and the text "Lv.5".
        if ((mMemberInfo?.wealth_info?.wealth_lv ?: 0) > 0) {
            binding?.frameContainer1?.visibility = View.VISIBLE
            binding?.imageView2?.setImageResource(
                WealthTierResolver.getWealthIconRes(mMemberInfo?.wealth_info?.getWealth_class())
            )
            binding?.textView2?.text = "Lv." + mMemberInfo?.wealth_info?.wealth_lv
        } else {
            binding?.frameContainer1?.visibility = View.GONE
        }

        // All three tag views are hidden first so that tags from an earlier bind do not linger.
        binding?.tagTextView1?.visibility = View.GONE
        binding?.stateTextView4?.visibility = View.GONE
        binding?.stateTextView5?.visibility = View.GONE

        // Only indices 0 to 2 have views. With five tags, the first three are shown and the last
        // two are dropped.
        mMemberInfo?.tags?.forEachIndexed { index, tag ->
            when (index) {
                0 -> {
                    binding?.tagTextView1?.visibility = View.VISIBLE
                    binding?.tagTextView1?.text = tag.tag_name
                }
                
                1 -> {
                    binding?.stateTextView4?.visibility = View.VISIBLE
                    binding?.stateTextView4?.text = tag.tag_name
                }
                
                2 -> {
                    binding?.stateTextView5?.visibility = View.VISIBLE
                    binding?.stateTextView5?.text = tag.tag_name
                }
            }
        }
        //  家族信息
        setFamilyInfo()
        checkShowInviteOrJoinGroupButton()
        // The profile card loads with both the room member id and member_id, falling back to empty
        // strings.
        binding?.profileCardView?.load(
            mRoomMember?.id ?: "",
            mRoomMember?.member_id ?: "",
            mMemberInfo?.nickname
        )
    }
    
    /**
     * When the member's brand has a card frame, the banner height becomes screen width /
     * 2.0454545, and the banner is shifted up by half its height. The root then gets top padding
     * of (height+1)/2 minus the content's top margin, floored at 0, so the raised half stays
     * inside the dialog. For example, width 1080 gives height 528, a shift of -264 and padding
     * 264-40=224 when the margin is 40. Without a frame, the shift and padding are reset so that a
     * reused binding keeps no old offset.
     */
    private fun bindNameCard(member: Member?) {
        val context = context ?: return
        val binding = binding ?: return
        val photoFrame = member?.brand?.getCard_frame()
        if (!photoFrame.isNullString()) {
            binding.ivNameCardBg.layoutParams?.let {
                val height = (GameApp.screenWidth(context) / 2.0454545F).toInt()
                it.height = height
                binding.ivNameCardBg.layoutParams = it
                binding.ivNameCardBg.translationY = -height / 2f

                val currentContentLayoutParams = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                val currentContentMarginTop = currentContentLayoutParams.topMargin
                binding.root.updatePadding(top = max(0, ((height + 1) / 2) - currentContentMarginTop))
            }
            binding.ivNameCardBg.visible()
            binding.ivNameCardBg.largeRoundImageView(photoFrame)
        } else {
            binding.ivNameCardBg.translationY = 0f
            binding.root.updatePadding(top = 0)
            binding.ivNameCardBg.gone()
        }
    }
    
    private fun initBottomButton() {
        // Four layouts follow from two questions: is the viewer the room owner, and are they
        // looking at themselves. The click handlers show that textView8 kicks, textView3 bans from
        // the mic and textView12 takes the member off the mic.
        val isOwnerOfRoom = DranoLorState.getCurrentRoom()?.checkIsOwner(mSelfInfo?.id) == true
        val binding = binding
        if (isOwnerOfRoom) {
            // An owner viewing their own card sees no admin controls and only the secondary action
            // layouts.
            if (mSelfInfo?.id == mRoomMember?.id) {
                binding?.textView8?.visibility = View.GONE
                binding?.textView3?.visibility = View.GONE
                binding?.textView12?.visibility = View.GONE
                binding?.linearLayout1?.visibility = View.GONE
                
                binding?.stateLinearLayout1?.visibility = View.GONE
                binding?.stateRelativeLayout3?.visibility = View.GONE
                
                binding?.stateLinearLayout2?.visibility = View.VISIBLE
                binding?.stateRelativeLayout1?.visibility = View.GONE
                binding?.stateRelativeLayout2?.visibility = View.VISIBLE
            } else {
                binding?.textView8?.visibility = View.VISIBLE
                binding?.textView3?.visibility = View.VISIBLE
                // Take-off-mic appears only when the current room lists this member as on the mic.
                binding?.textView12?.visibility =
                    if (DranoLorState.getCurrentRoom()?.getMemberById(mRoomMember?.id)?.isInMic() == true) View.VISIBLE else View.GONE
                
                binding?.linearLayout1?.visibility = View.VISIBLE
                
                // 显示关系申请按钮
                initRelationButton()
            }
        } else {
            if (mSelfInfo?.id == mRoomMember?.id) {
                binding?.textView8?.visibility = View.GONE
                binding?.textView3?.visibility = View.GONE
                // A non-owner viewing themselves gets only the take-off-mic control, and only
                // while they are on the mic.
                binding?.textView12?.visibility =
                    if (DranoLorState.getCurrentRoom()?.getMemberById(mSelfInfo?.id)?.isInMic() == true) View.VISIBLE else View.GONE
                binding?.linearLayout1?.visibility =
                    if (binding?.textView12?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                binding?.stateLinearLayout1?.visibility = View.GONE
                binding?.stateRelativeLayout3?.visibility = View.GONE
                binding?.stateLinearLayout2?.visibility = View.VISIBLE
                binding?.stateRelativeLayout1?.visibility = View.GONE
                binding?.stateRelativeLayout2?.visibility = View.VISIBLE
            } else {
                // A non-owner viewing someone else gets no admin row. Only the relation button is
                // decided, and that happens asynchronously.
                binding?.linearLayout1?.visibility = View.GONE
                // 显示关系申请按钮
                initRelationButton()
            }
        }
    }
    
    private fun initRelationButton() {
        // How the relation button is chosen: normal_ship 3 with intimacy_ship present and
        // intimacy_relation 0 leads to states 101–104, which give disabled pending labels, while
        // any other state gives a clickable button with the ADD_CP guide. normal_ship 3 with
        // intimacy missing or nonzero hides the apply button. Otherwise, state 100 is a disabled
        // pending label, and everything else, including 110 and a null response body, is a
        // clickable button with the ADD_PLAYMATE guide.
        getAllRelation { relations ->
            if (relations?.normal_ship == 3) {
                if (null != relations.intimacy_ship
                    && relations.intimacy_ship?.intimacy_relation == 0
                ) {
                    binding?.stateLinearLayout1?.visibility = View.VISIBLE
                    when (relations.state) {
                        101 -> {
                            showApplyRelationButton(
                                false, "组CP申请通过中", 0
                            ) {}
                        }
                        
                        102 -> {
                            showApplyRelationButton(
                                false, "闺蜜申请中", 0
                            ) {}
                        }
                        
                        103 -> {
                            showApplyRelationButton(
                                false, "铁铁申请中", 0
                            ) {}
                        }
                        
                        104 -> {
                            showApplyRelationButton(
                                false, "知己申请中", 0
                            ) {}
                        }
                        
                        else -> {
                            tryShowWeakGuide(GameRedPackageTaskBean.TaskType.ADD_CP)
                            showApplyRelationButton(
                                true, "组密友", 0
                            ) {
                                apiApplyInviteGroup { }
                            }
                        }
                    }
                } else {
                    // This restores the same secondary-action layouts used on the viewer's own
                    // card.
                    binding?.stateLinearLayout1?.visibility = View.GONE
                    binding?.stateRelativeLayout3?.visibility = View.GONE
                    binding?.stateLinearLayout2?.visibility = View.VISIBLE
                    binding?.stateRelativeLayout1?.visibility = View.GONE
                    binding?.stateRelativeLayout2?.visibility = View.VISIBLE
                }
            } else if (relations?.state == 110) {
                tryShowWeakGuide(GameRedPackageTaskBean.TaskType.ADD_PLAYMATE)
                showApplyRelationButton(
                    true, "加玩伴", 0
                ) {
                    // The state 110 branch and the final else branch behave the same way. After a
                    // tap, the label does not change.
                    apiApplyInviteGroup { }
                }
            } else if (relations?.state == 100) {
                showApplyRelationButton(
                    false, "好友申请通过中", 0
                ) {}
            } else {
                tryShowWeakGuide(GameRedPackageTaskBean.TaskType.ADD_PLAYMATE)
                showApplyRelationButton(
                    true, "加玩伴", 0
                ) {
                    apiApplyInviteGroup { }
                }
            }
        }
    }
    
    /**
     * Switches the bottom area to the apply layout. The disabled look uses the same color with
     * added transparency, but a click listener is still attached. Disabled callers pass an empty
     * lambda, so their taps do nothing. Every caller here passes giveCount 0, so the count views
     * stay hidden.
     */
    private fun showApplyRelationButton(
        canClick: Boolean,
        text: String, giveCount: Int,
        callback: () -> Unit
    ) {
        binding?.stateLinearLayout1?.visibility = View.VISIBLE
        binding?.stateRelativeLayout3?.visibility = View.VISIBLE
        binding?.stateRelativeLayout1?.visibility = View.VISIBLE
        binding?.stateRelativeLayout2?.visibility = View.GONE
        if (canClick) {
            binding?.stateLinearLayout1?.setNormalBackgroundColor(Color.parseColor("#A78AE8"))
            binding?.stateLinearLayout1?.setPressedBackgroundColor(Color.parseColor("#A78AE8"))
        } else {
            binding?.stateLinearLayout1?.setNormalBackgroundColor(Color.parseColor("#80A78AE8"))
            binding?.stateLinearLayout1?.setPressedBackgroundColor(Color.parseColor("#80A78AE8"))
        }
        binding?.textView1?.text = text
        if (giveCount > 0) {
            binding?.imageView5?.visibility = View.VISIBLE
            binding?.textView4?.visibility = View.VISIBLE
            binding?.textView4?.text = giveCount.toString()
        } else {
            binding?.imageView5?.visibility = View.GONE
            binding?.textView4?.visibility = View.GONE
        }
        
        // Each call replaces the listener, so only the most recently chosen callback runs.
        binding?.stateLinearLayout1?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                callback()
            }
        })
    }
    
    private fun initListeners() {
        // The avatar dismisses the dialog before navigating. linearLayout4 navigates and leaves
        // the dialog open.
        binding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
                gotoMemberInfo()
            }
        })
        binding?.linearLayout4?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                gotoMemberInfo()
                sensorGoToMemberPage()
            }
        })
        binding?.constraintContainer?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // 已有家族时不处理
                if (mMemberInfo?.family?.getId() != null && mMemberInfo?.family?.getId() != 0) {
                    return
                }
                // Only a room owner tapping someone else's card can start the invite flow.
                // "invite" is the only type passed in this class.
                if (mMemberInfo?.id != mSelfInfo?.id && DranoLorState.getCurrentRoom()?.checkIsOwner(mSelfInfo?.id) == true) {
                    showInviteOrJoinGroupDialog("invite")
                }
            }
        })
        binding?.imageView3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
        
        binding?.textView8?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                showPreventKitoutDialog(mRoomMember)
            }
        })
        
        binding?.textView3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                showPreventBanMicDialog(mRoomMember)
            }
        })
        
        binding?.textView12?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val isCurrentUser = mRoomMember?.id == MemberSession.uid
                // The fragment manager is read before the dismiss call, while the dialog is still
                // attached, and then handed to the exit helpers.
                val fm = parentFragmentManager
                dismissAllowingStateLoss()
                // For the viewer's own card, the fishing helper and then the mining helper may
                // take over the exit and receive ::downMic to call later. When either one returns
                // true, downMic is not called here. These checks are skipped for other members.
                if (isCurrentUser && JhFishingRoomHelper.interceptExitIfPlaying(
                        fm,
                        DranoLorState.getCurrentRoom(),
                        ::downMic
                    )
                ) return
                if (isCurrentUser && JhMiningRoomHelper.interceptExitIfPlaying(
                        fm,
                        DranoLorState.getCurrentRoom(),
                        ::downMic
                    )
                ) return
                downMic()
            }
        })
        
        // stateRelativeLayout1 and stateRelativeLayout2 both send onMemberAction.
        // stateLinearLayout2 and stateRelativeLayout3 below send onMemberSecondaryAction. Each one
        // dismisses the dialog first.
        binding?.stateRelativeLayout1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
                mMemberClickListener?.onMemberAction(mMemberInfo)
            }
        })
        
        binding?.stateRelativeLayout2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
                mMemberClickListener?.onMemberAction(mMemberInfo)
            }
        })
        
        binding?.stateLinearLayout2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
                mMemberClickListener?.onMemberSecondaryAction(mMemberInfo)
            }
        })
        
        binding?.stateRelativeLayout3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
                mMemberClickListener?.onMemberSecondaryAction(mMemberInfo)
            }
        })
    }
    
    private fun setFamilyInfo() {
        // A family id of null or 0 means no family. In that case the role label is hidden and the
        // family row still shows.
        if (mMemberInfo?.family?.getId() == null || mMemberInfo?.family?.getId() == 0) {
            binding?.textView11?.gone()
            // The invite prompt with its icon needs three things: the viewer is the room owner,
            // the viewed member is someone else, and the viewer's own family is not marked as
            // self-created. Otherwise the row shows a plain placeholder without the icon.
            if (mMemberInfo?.id != MemberSession.uid
                && DranoLorState.getCurrentRoom()?.checkIsOwner(MemberSession.uid) == true
                && MemberSession.storage.currentMember().family?.getExt()?.isSelfCreateFamily() != true
            ) {
                binding?.constraintContainer?.visibility = View.VISIBLE
                binding?.imageView1?.visibility = View.VISIBLE
                binding?.textView6?.text = "邀请加入家族"
                binding?.textView5?.text = "暂无家族"
            } else {
                binding?.constraintContainer?.visibility = View.VISIBLE
                binding?.imageView1?.visibility = View.GONE
                binding?.textView6?.text = "暂无家族"
                binding?.textView5?.text = ""
            }
        } else {
            binding?.constraintContainer?.visibility = View.VISIBLE
            binding?.textView6?.text = mMemberInfo?.family?.getTitle_theme()
            binding?.imageView1?.visibility = View.VISIBLE
            // A missing family_role is looked up as 0, and an empty label hides the role view.
            val roleName = FamilyRoles.getRoleLabel(mMemberInfo?.family_role ?: 0)
            if (roleName.isNullString()) {
                binding?.textView11?.gone()
            } else {
                binding?.textView11?.visible()
                binding?.textView11?.text = roleName
            }
            
            // A missing weekly rank counts as 0, which shows the not-ranked text.
            val familyRankWeek =
                mMemberInfo?.family?.getExt()?.getFamily_rank_week() ?: 0
            if (familyRankWeek > 0) {
                val text = "家族排名：第" + familyRankWeek + "名"
                val spanText: SpannableString = SpannableString(text)
                // The rank digits are found with indexOf, and only those digits are colored. For
                // rank 12, the span covers the two characters of "12". The prefix contains no
                // digits, so the first match is the rank.
                val start = spanText.indexOf(familyRankWeek.toString())
                val end = start + familyRankWeek.toString().length
                spanText.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF4D72")),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.textView5?.text = spanText
            } else {
                binding?.textView5?.text = "家族排名：未上榜"
            }
        }
    }
    
    private fun checkShowInviteOrJoinGroupButton() {
        // Only hides stateTextView1; nothing in this class shows it.
        binding?.stateTextView1?.visibility = View.GONE
    }
    
    private fun isGroupMember(member: Member?): Boolean {
        return member?.isGroupMember() == true
    }
    
    private fun isPresenter(member: Member?): Boolean {
        return member?.isPresenter() == true
    }
    
    private fun isGroupLeader(member: Member?): Boolean {
        return member?.isGroupLeader() == true
    }
    
    private fun isRoomOwner(id: String?): Boolean {
        return DranoLorState.getCurrentRoom()?.checkIsOwner(id) == true
    }
    
    private fun showInviteOrJoinGroupDialog(type: String) {
        when (type) {
            "invite" -> {
                //  邀请加入家族
                if (mMemberInfo?.isFemale() == true && MemberSession.storage.currentMember()?.family?.getExt()?.isOperationsFamily() == true) {
                    // Only the Boolean from checkGroup is used, as show_reward. The Int is
                    // ignored.
                    checkGroup(mMemberInfo?.id) { memberApply, _ ->
                        getRouteBuilder("/leader/invite/dialog")
                            .addParam("member_id", mMemberInfo?.id)
                            .addParam("member_avatar", mMemberInfo?.avatar_url ?: mMemberInfo?.avatar ?: "")
                            .addParam("member_name", mMemberInfo?.nickname ?: "")
                            .addParam("show_reward", memberApply)
                            .navigate()
                    }
                } else {
                    DranoLorRoomCommonDialog.newInstance()
                        .setTitle("邀请加入家族").setContent(
                            "是否邀请${mMemberInfo?.nickname}加入家族？"
                        ).setLeftText("取消").setRightText("确定")
                        .setLeftListener() {
                        
                        }
                        .setRightListener() {
                            val member = MemberSession.storage.currentMember()
                            val familyId = member?.family?.getId()
                            // The invite goes to the viewer's own family id. A null or 0 id shows
                            // a toast instead.
                            if (familyId != null && familyId != 0) {
                                val familyRepository = FamilyRepositoryProvider.repository
                                familyRepository.inviteMember(
                                    familyId.toString(),
                                    mMemberInfo?.id
                                ) {
                                    
                                }
                            } else {
                                ToastUtils.showToast("你还没有加入家族")
                            }
                        }.show(childFragmentManager, "DranoLorRoomCommonDialog")
                }
            }
            
            "join" -> {
                // A female viewer confirms first. Any other viewer sends the join request with no
                // dialog.
                if (mSelfInfo?.isFemale() == true) {
                    DranoLorRoomCommonDialog.newInstance()
                        .setTitle("加入家族").setContent(
                            "是否申请加入${mMemberInfo?.nickname}的家族？" + "加入家族可获得52元红包奖励"
                        ).setLeftText("取消").setRightText("确定")
                        .setLeftListener() {
                        
                        }
                        .setRightListener() {
                            apiApplyJoinGroup { }
                        }.show(childFragmentManager, "DranoLorRoomCommonDialog")
                } else {
                    apiApplyJoinGroup { }
                }
            }
            
            else -> {
            
            }
        }
    }
    
    /**
     * Fetches the profile with the "live_mini_card" scene. The callback runs only for a non-null
     * successful result, so failures leave the card hidden.
     */
    fun getMemberInfo(callback: (Member) -> Unit) {
        val liveApi = HttpClientManager.create(DranoLorApi::class.java)
        liveApi.getMemberInfo(mRoomMember?.id ?: "", "live_mini_card")
            .enqueueResult {
                onSuccess {
                    if (null != it) {
                        callback(it)
                    }
                }
            }
    }
    
    private fun getPlaymateRelation(memberId: String?, callback: (Boolean, MemberPlaymateRelation?) -> Unit) {
        val api = HttpClientManager.create(DranoLorApi::class.java)
        val call = api.getChatRelation(memberId)
        call.enqueueResult {
            onSuccess { callback(true, it) }
            onFailure { callback(false, null) }
        }
    }
    
    private fun getBosomFriends(callback: (ArrayList<BosomFriendBean>?) -> Unit) {
        // Room mode 21 adds the AudioTrystDouble room type as a filter. In any other mode the
        // filter is null.
        val bosomFriendIsDouble =
            DranoLorState.getCurrentRoom()?.mode == 21
        val audioTrystDouble = if (bosomFriendIsDouble) RoomType.AudioTrystDouble.value else null
        val liveApi = HttpClientManager.create(DranoLorApi::class.java)
        liveApi.getBosomFriendList(mRoomMember?.id ?: "", audioTrystDouble, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, { })
    }

    // 展示 CP 或自己与对方的关系卡片
    private fun showRelationsView(senderList: ArrayList<BosomFriendBean>?) {
        // Stops if the hosting activity is no longer alive, so no views are bound after it is
        // gone.
        if (activity?.isActivityAlive() != true) return
        val meUid = MemberSession.uid
        // The CP entry is the first entry with intimacy_relation 1. meRelation is the first entry
        // whose user is the current user, with relation 2, 3 or 4. For example, [{relation 2, user
        // me}, {relation 1}] shows the CP card with isMe true.
        val cpFriend: BosomFriendBean? = senderList?.firstOrNull { it.intimacy_relation == 1 }
        val meRelation: BosomFriendBean? = senderList?.firstOrNull {
            val intimacyRelation = it.intimacy_relation
            it.user?.id == meUid && (intimacyRelation == 2 || intimacyRelation == 3 || intimacyRelation == 4)
        }
        val isMe = meRelation != null
        // The CP card takes precedence. The viewer's own relation card appears only when no CP
        // entry exists.
        if (null != cpFriend) {
            binding?.cpBlindTimeView?.bindData(
                isMe,
                PublicLiveCPBlindTimeViewData(
                    mRoomMember,
                    cpFriend,
                    mRoomMember?.isInMic() == true
                )
            )
            binding?.cpBlindTimeView?.setAction {
                
            }
            binding?.cpBlindTimeView?.setDismissAction {
                dismissAllowingStateLoss()
            }
        } else if (isMe) {
            
            // A frozen relation (freeze_status 1) hides the friend view instead of binding it.
            if (null != meRelation && meRelation.freeze_status == 1) {
                binding?.friendBlindTimeView?.gone()
                return
            }
            
            binding?.friendBlindTimeView?.bindData(
                isMe,
                PublicLiveCPBlindTimeViewData(
                    mRoomMember,
                    meRelation,
                    mRoomMember?.isInMic() == true
                )
            )
            binding?.friendBlindTimeView?.setAction {}
            binding?.friendBlindTimeView?.setDismissAction {
                dismissAllowingStateLoss()
            }
        }
    }
    
    private fun checkGroup(member_id: String?, callback: (Boolean, Int?) -> Unit) {
        val liveApi = HttpClientManager.create(DranoLorApi::class.java)
        liveApi.checkFamilyGroup(
            member_id,
            DranoLorState.getCurrentRoom()?.id
        )
            .enqueueResult {
                // Only success reaches the callback. A null body is reported as false with a null
                // Int.
                onSuccess {
                    callback(it?.first ?: false, it?.second)
                }
            }
    }
    
    private fun downMic() {
        mPublicLiveModel?.exitMic(
            DranoLorState.getCurrentRoom()?.id,
            if (mRoomMember?.id == MemberSession.uid) {
                null
            } else {
                mRoomMember?.id
            }
        )
    }
    
    /**
     * 展示禁止上麦提示
     */
    private fun showPreventBanMicDialog(member: DranoLorMember?) {
        // The ban length comes from the live config and falls back to 15 minutes when the config
        // or the field is missing.
        val configuration =
            ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        val definePreventBanMicTime =
            configuration?.audio_tryst_triadic_config?.ban_mic_default_time ?: 15
        val tips =
            "是否禁止 ${member?.nickname} 上麦${definePreventBanMicTime}分钟？"
        
        // Queued through DialogQueue. On confirm, it bans the member in the current room and
        // closes this card.
        DialogQueue.show(commonDialog {
            content = tips
            onConfirm = {
                mPublicLiveModel?.banMic(DranoLorState.getCurrentRoom()?.id, member?.id)
                dismissAllowingStateLoss()
            }
        })
    }
    
    /**
     * 展示踢人原因弹窗
     */
    private fun showPreventKitoutDialog(member: DranoLorMember?) {
        // For a male member, this card closes and a queued dialog asks for a kick reason. Anyone
        // else gets a confirm dialog on childFragmentManager. Confirming kicks with an empty
        // reason, and both choices close this card.
        if (member?.isMale() == true) {
            dismissAllowingStateLoss()
            val preventTipsDialog = PublicLiveKickoutWithReasonDialog()
            preventTipsDialog.bindData(
                member?.id
            )
            DialogQueue.show(preventTipsDialog)
        } else {
            DranoLorRoomCommonDialog.newInstance()
                .setContent("确认要踢出ta吗？被踢出后半小时内不能再进入你的房间了哦~")
                .setLeftText("算了").setRightText("狠心踢出")
                .setLeftListener {
                    dismissAllowingStateLoss()
                }
                .setRightListener {
                    mPublicLiveModel?.kickOutRoom(
                        DranoLorState.getCurrentRoom()?.id,
                        member?.id,
                        ""
                    )
                    dismissAllowingStateLoss()
                }.show(childFragmentManager, "DranoLorRoomCommonDialog")
        }
    }
    
    private fun gotoMemberInfo() {
        // The room owner opens "/member/info" with the owner source. Everyone else opens the other
        // route tagged "three_p_room" and the sensor hook also runs.
        val isRoomOwner =
            DranoLorState.getCurrentRoom()?.checkIsOwner(MemberSession.uid) == true
        if (isRoomOwner) {
            getRouteBuilder("/member/info")
                .addParam("id", mRoomMember?.id)
                .addParam("source", getRoomOwnerSource())
                .navigate()
        } else {
            getRouteBuilder("/noclick/member/info")
                .addParam("id", mRoomMember?.id)
                .addParam("from", "three_p_room")
                .navigate()
            sensorGoToMemberPage()
        }
    }
    
    private fun getRoomOwnerSource(): String? {
        // Checks ownership again, so when called from the owner branch of gotoMemberInfo it always
        // returns the owner string.
        val isRoomOwner =
            DranoLorState.getCurrentRoom()?.checkIsOwner(MemberSession.uid) == true
        return if (isRoomOwner)
            "LiveChatRoomMaster"
        else
            null
    }
    
    private fun sensorGoToMemberPage() {
    }
    
    //  用户赠送的礼物
    private fun getFriendGiftInfo(callback: (Gift?) -> Unit) {
        if (mFriendGift != null) {
            callback(mFriendGift)
        } else {
            val liveApi = HttpClientManager.create(DranoLorApi::class.java)
            val gift_id =
                (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_friends_gift_id_jh
            liveApi.getGiftInfo(gift_id)
                .enqueueResult {
                    onSuccess {
                        mFriendGift = it
                        it?.member_gift_bag_relation = mRoomMember?.memberExt?.gift_bag_relation
                        callback(it)
                    }
                    onFailure { callback(null) }
                    onError { callback(null) }
                }
        }
    }
    
    //  密友礼物
    private fun getBosomFriendGiftInfo(callback: (Gift?) -> Unit) {
        if (mBosomFriendGift != null) {
            callback(mBosomFriendGift)
        } else {
            val liveApi = HttpClientManager.create(DranoLorApi::class.java)
            val gift_id =
                (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_bosom_friend_gift_id
                    ?: 1017
            liveApi.getGiftInfo(gift_id)
                .enqueueResult {
                    onSuccess {
                        mBosomFriendGift = it
                        it?.member_gift_bag_relation = mRoomMember?.memberExt?.gift_bag_relation
                        callback(it)
                    }
                    onFailure { callback(null) }
                    onError { callback(null) }
                }
        }
    }
    
    //  CP赠送的礼物9169
    private fun getCpGiftInfo(callback: (Gift?) -> Unit) {
        // The gift id comes from the live config and falls back to 9169. There is no cache check,
        // so each call fetches again. Before the callback, the room member's gift_bag_relation is
        // attached to the gift. A failure or an error passes null.
        val liveApi = HttpClientManager.create(DranoLorApi::class.java)
        val gift_id =
            (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_cp_gift_id_jh
                ?: 9169
        liveApi.getGiftInfo(gift_id)
            .enqueueResult {
                onSuccess {
                    mCpGift = it
                    it?.member_gift_bag_relation = mRoomMember?.memberExt?.gift_bag_relation
                    callback(it)
                }
                onFailure { callback(null) }
                onError { callback(null) }
            }
    }
    
    companion object {
        const val BUNDLE_KEY_MEMBER = "bundle_key_member"
        /**
         * Shared by all instances and keyed by user id. Once the guide has been shown for a uid,
         * it stays suppressed while this map is in memory.
         */
        private val isFirstMap = mutableMapOf<String, Boolean>()
        
        /**
         * The member goes into the arguments as a Serializable, and onCreate reads it back. The
         * listener is set directly on the instance.
         */
        fun newInstance(member: DranoLorMember?, listener: MemberClickListener?): ThreeLiveMemberDialog {
            val instance = ThreeLiveMemberDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_MEMBER, member)
            instance.arguments = bundle
            instance.mMemberClickListener = listener
            return instance
        }
    }
    
    /**
     * onMemberAction fires from stateRelativeLayout1 and stateRelativeLayout2.
     * onMemberSecondaryAction fires from stateLinearLayout2 and stateRelativeLayout3. Each
     * receives mMemberInfo, which may be null.
     */
    interface MemberClickListener {
        fun onMemberAction(member: Member?)
        
        fun onMemberSecondaryAction(member: Member?)
    }
}
