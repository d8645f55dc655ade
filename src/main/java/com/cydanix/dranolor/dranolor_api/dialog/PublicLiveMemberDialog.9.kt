package com.cydanix.dranolor.dranolor_api.dialog

import activityutil.ActivityUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.GiftWall
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import app.kit.dp
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import imageload.ImageLoader
import app.live.model2.LiveRoomService
import dranolor.mic.DranoLorMicRepository
import logging.Logger2
import app.session2.MemberSession

class PublicLiveMemberDialog : BaseBottomDialogFragment() {

    val TAG = PublicLiveMemberDialog::class.java.simpleName
    var binding: PublicLiveDialogMemberBinding? = null

    var mMemberInfo: Member? = null
    private var mTargetMember: DranoLorMember? = null
    private var mCurrentMember: DranoLorMember? = null
    private var mMicStateInfo: PublicLiveMicStateInfo? = null
    private var from: String? = null
    private var roomId: String? = null
    private var gameId: Int = 0
    private var isInRoom: Boolean = false
    private var isGameRoom: Boolean = false
    private var hasMount: Boolean = false

    private var mListener: MemberActionListener? = null
    private var mPublicLiveModel: LiveRoomService? = null
    private var skillReleaseDialog: BaseBottomDialogFragment? = null

    companion object {
        fun newInstance(
            member: DranoLorMember?,
            micStateInfo: PublicLiveMicStateInfo?,
        ): PublicLiveMemberDialog {
            val dialog = PublicLiveMemberDialog()
            val bundle = Bundle()
            // These keys must match the ones read in onCreate; both values go through the bundle
            // as Serializable.
            bundle.putSerializable("bundle_key_member", member)
            bundle.putSerializable("bundle_key_mic_info", micStateInfo)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or mistyped argument yields null rather than a cast failure.
        mTargetMember = arguments?.getSerializable("bundle_key_member") as? DranoLorMember
        mMicStateInfo =
            arguments?.getSerializable("bundle_key_mic_info") as? PublicLiveMicStateInfo
        Logger2.log(
            TAG,
            "[profile-self] dialog onCreate beforeAlign target(id=" + mTargetMember?.id + ",uid=" + mTargetMember?.uid + ",mid=" + mTargetMember?.member_id + ",nick=" + mTargetMember?.nickname + ") getUid=" + MemberSession.getUid()
        )
        // Must run before the room lookups below, because isInRoom and the logs read the target's
        // id and uid after alignment.
        alignTargetMemberIfSelf()
        mCurrentMember = getMRoomInfo()?.getMemberById(MemberSession.getUid())
        roomId = getMRoomInfo()?.id
        // Falls back to 0 when the room has no game card or its tag id is missing.
        gameId = getMRoomInfo()?.ext?.game_card?.tag_id ?: 0
        // The target may be keyed by either id or uid in the room, so both lookups are tried;
        // either match counts as in room.
        isInRoom = getMRoomInfo()?.getMemberById(mTargetMember?.id) != null
                || getMRoomInfo()?.getMemberById(mTargetMember?.uid) != null
        isGameRoom = getMRoomInfo()?.isGameRoom() ?: false
        mPublicLiveModel = DranoLorMicRepository()
        Logger2.log(
            TAG,
            "[profile-self] dialog onCreate afterAlign target(id=" + mTargetMember?.id + ",uid=" + mTargetMember?.uid + ",mid=" + mTargetMember?.member_id + ") isTargetSelf=" + isTargetSelf() + " isInRoom=" + isInRoom + " current(id=" + mCurrentMember?.id + ",mid=" + mCurrentMember?.member_id + ")"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding survives view recreation, so a second onCreateView re-renders from the
        // cached member info instead of fetching again.
        if (binding == null) {
            binding = PublicLiveDialogMemberBinding.inflate(inflater, container, false)

            // Kept hidden until member info arrives, so an empty sheet is never shown.
            binding?.root?.visibility = View.GONE

            getMemberInfo { user ->
                if (!ActivityUtil.isValid(activity)) {
                    return@getMemberInfo
                }

                binding?.root?.visibility = View.VISIBLE
                mMemberInfo = user
                initListeners()
                initView(user)

                // The gift wall is requested only after member info has loaded and the views are
                // initialised.
                getGiftWallInfo(GiftWallCallback(this))

            }
            // Runs in parallel with the member info request, with no ordering between the two
            // results.
            getBosomFriends {
                showRelationsView(it)
            }

            initMentorStatus()

        } else {
            initView(mMemberInfo!!)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.giftVideoView?.release()
        binding?.cpBlindTimeView?.releaseSpineView()
        // Only a dialog that is actually showing is dismissed; state loss is allowed because the
        // host is already being destroyed.
        val isShowing = skillReleaseDialog?.dialog?.isShowing == true
        if (isShowing) {
            skillReleaseDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            cpBlindTimeView.onResume()
            closeRelationView.onResume()
        }
    }

    fun rebindData(member: DranoLorMember?) {
        // A null member is ignored and the current target is kept.
        if (member != null) {
            this.mTargetMember = member

            // Reuses the cached member info when present; otherwise it is fetched before the views
            // are rebuilt.
            if (mMemberInfo != null) {
                initView(mMemberInfo!!)
                initListeners()
            } else {
                getMemberInfo {
                    initView(it)
                    initListeners()
                }
            }

        }
    }

    fun setFrom(from: String?) {
        this.from = from
    }

    fun setListener(listener: MemberActionListener?) {
        this.mListener = listener
    }

    fun refreshMicState(member: DranoLorMember?) {
        // A null member leaves the current target and mic icon unchanged.
        if (member != null) {
            this.mTargetMember = member
            if (mTargetMember?.isInMic() == true) {
                // 连麦状态
                binding?.twelfthImage?.visibility = View.VISIBLE
                // With a mount, the mount variants of the open and closed mic icons are used.
                if (hasMount) {
                    binding?.twelfthImage?.setImageResource(
                        if (mTargetMember?.isMicOpen() == true) {
                            com.cydanix.dranolor.dranolor_api.R.drawable.public_live_mount_mic_open
                        } else {
                            com.cydanix.dranolor.dranolor_api.R.drawable.public_live_mount_mic_close
                        }
                    )
                } else {
                    binding?.twelfthImage?.setImageResource(
                        if (mTargetMember?.isMicOpen() == true) {
                            com.cydanix.dranolor.dranolor_api.R.drawable.public_live_mic_open
                        } else {
                            com.cydanix.dranolor.dranolor_api.R.drawable.public_live_mic_close
                        }
                    )

                }
            } else {
                // 非连麦状态
                binding?.twelfthImage?.visibility = View.GONE
            }
        }

    }

    inner class GiftWallCallback(private val dialog: PublicLiveMemberDialog) :
        (GiftGuardBean) -> Unit {
        override fun invoke(guard: GiftGuardBean) {
            if (ActivityUtil.isValid(activity)) {
                val yuanFenView = binding?.yuanFenStartView
                yuanFenView?.let {
                    // A null or empty gift list hides the view.
                    if (guard.list_gift?.isNotEmpty() == true) {
                        yuanFenView.visibility = View.VISIBLE
                        yuanFenView.setGiftGuard(guard, object : YuanFenStartView.OnClickListener {
                            override fun clickAll(guardBean: GiftGuardBean?) {
                                // This dialog is passed along so the guard fragment can refer back
                                // to it.
                                LiveGiftGuardFragment.getInstance(guardBean, dialog)
                                    .setMember(mTargetMember)
                                    .setRoomId(roomId, from)
                                    .showInAllowStateActivity(requireActivity())
                            }

                            override fun clickPage(guardBean: GiftGuardBean?, page: Int) {
                                LiveGiftGuardFragment.getInstance(guardBean, dialog)
                                    .setMember(mTargetMember)
                                    .setTabPosition(page)
                                    .setRoomId(roomId, from)
                                    .showInAllowStateActivity(requireActivity())
                            }
                        })
                    } else {
                        yuanFenView.visibility = View.GONE
                    }
                }
            }
        }
    }

    inner class GiftWallAdapter(var giftWalls: List<GiftWall>?) :
        RecyclerView.Adapter<GiftWallAdapter.SimpleImageViewHolder>() {

        override fun onBindViewHolder(holder: SimpleImageViewHolder, position: Int) {
            val gitWall = giftWalls?.get(position)
            ImageLoader.load(holder.itemView as? ImageView, gitWall?.icon_url)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleImageViewHolder {
            val view = ImageView(context)
            // Each icon is a 24dp square with 3dp on each side, so one item takes 30dp of width.
            val width = 24.dp
            val layParams = ViewGroup.MarginLayoutParams(width, width).apply {
                leftMargin = 3.dp
                rightMargin = 3.dp
            }
            view.layoutParams = layParams
            return SimpleImageViewHolder(view)
        }

        override fun getItemCount(): Int {
            // A null list shows no items.
            return giftWalls?.size ?: 0
        }

        inner class SimpleImageViewHolder(v: View) : RecyclerView.ViewHolder(v)
    }

    /**
     * 成员变更点击回调
     */
    interface MemberActionListener {
        fun onActionTriggered(
            action: String,
            memberId: String?,
            actionText: String,
            from: String
        )

        fun onMemberKick(member: Member)

        fun onMemberChanged(member: Member)
    }
}
