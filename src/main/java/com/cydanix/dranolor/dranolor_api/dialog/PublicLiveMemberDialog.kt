/*
 * Shows a bottom-sheet profile card for one member of a live voice room, together with the actions
 * the viewer may take on that member. onCreate reads the member and the mic slot from the
 * arguments. It picks the room from DranoLorState according to from, and works out whether the
 * card shows the viewer themself. onCreateView then requests the full profile, and only after it
 * arrives are listeners attached and initView run; relations and mentor status are requested at
 * the same time. Mic, manager, kick and put-bug actions go through DranoLorMicRepository, remote
 * APIs or the listener set with setListener, and several of them close the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.model2.LiveRoomService
import app.session2.MemberSession
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.gift.GiftWall
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Family
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantPutBugTargetItem
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import logging.Logger2
import family.FamilyRoles
import router.Router
import android.view.View
import app.analytics3.AnalysisSdk
import app.auth.HttpClientManager
import display.ScreenUtils
import app.dranolor.api.DranoLorApi
import imageload.ImageLoader
import app.util.isNullString
import event.AnalyticsEvent
import analytics.IdentityManager
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.core.common.data.gift.GuardBean
import com.cydanix.hide
import com.cydanix.show
import com.daltavia.core.common.listeners.NoDoubleClickListener
import dranolor.state.DranoLorState
import httpcall.enqueueResult
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.cydanix.MicPermissionCheck
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.gift.GiftGuardBean
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import app.liveroom.LiveRoomTracker
import app.gift.remote.GiftApi
import app.gift.config.RoomType
import eventbus.AppEventBus
import micevent.DingdingMicEvent
import toast.ToastHelper
import schedulers.UiSchedulers
import parsing.parseRoomId
import app.mentor.api.MentorApi
import com.cydanix.MentorBadgeHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.Drawables
import com.cydanix.dress_up_mall.view.NamingTextHelper
import cyvanex.ConfigManager
import app.wealth.WealthTierResolver
import assets.AssetUtils
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.kotlin_ext.launchCoroutine
import app.gift.resdownload.GiftResDownloader
import app.env.AppInfo
import app.env.ToastUtils
import httpcall.request
import httpcall.subscribe
import live.LiveVolumeController
import sensors.SensorsService
import task.TaskRunner
import dialogqueue.DialogQueue
import app.family.request.FamilyRepositoryProvider
import app.kit.AppContextUtils
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPBlindTimeViewData
import activityutil.ActivityUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.kit.dp
import dranolor.mic.DranoLorMicRepository

class PublicLiveMemberDialog : BaseBottomDialogFragment() {
    val TAG = "PublicLiveMemberDialog"
    /**
     * The member the card is about: read from the arguments in onCreate, possibly replaced by
     * alignTargetMemberIfSelf, and later swapped by rebindData or refreshMicState.
     */
    private var mTargetMember: DranoLorMember? = null
    /**
     * The viewer's own entry in the room's member list, looked up by session uid in onCreate; when
     * the viewer is not found it stays null and every role check made against it fails.
     */
    private var mCurrentMember: DranoLorMember? = null
    private var mListener: MemberActionListener? = null
    var binding: PublicLiveDialogMemberBinding? = null


    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Mic slot data passed with the dialog; null hides the mic nature button, and setMicNature
     * writes the new mic_switch_nature back into it after a successful call.
     */
    private var mMicStateInfo: PublicLiveMicStateInfo? = null
    var mMemberInfo: Member? = null
    private var isGameRoom = false
    private var roomId: String? = null
    private var gameId: Int = 0
    /**
     * Origin tag set by the caller: "fleet_mic_container" makes getMRoomInfo use
     * DranoLorState.lastRoom and hides the mic controls, while "game_pk_select" turns the mic
     * button into a PK selection. It has to be set before onCreate, because onCreate caches values
     * taken from the room.
     */
    private var from: String? = null
    /**
     * Cleared at the start of every bindRestaurantPutBugBanner and read by
     * onClickRestaurantPutBug, which falls back to the target member's own ids when it is null.
     */
    internal var putBugTarget: JhRestaurantPutBugTargetItem? = null
    /**
     * Kept so that onDestroy can dismiss the skill release sheet if it is still showing.
     */
    private var skillReleaseDialog: BaseBottomDialogFragment? = null
    private var mPublicLiveModel: LiveRoomService? = null
    /**
     * Set by bindMount and used to choose the mount-styled mic icons over the plain ones, so
     * bindMount has to run before any mic icon is drawn.
     */
    private var hasMount = false;
    /**
     * Whether the target is in the room's member list, by id or uid; false hides the
     * close-relation view for owner and audience cases in initView.
     */
    private var isInRoom = true;

    companion object {

        //打开公聊房用户操作弹窗
        fun newInstance(member: DranoLorMember?, info: PublicLiveMicStateInfo?): PublicLiveMemberDialog {
            // Both objects go into the arguments bundle as Serializable, so the framework restores
            // them when the fragment is recreated; from and the listener are not in the bundle and
            // must be set again through setFrom and setListener.
            return PublicLiveMemberDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(BUNDLE_KEY_MEMBER, member)
                bundle.putSerializable(BUNDLE_KEY_MIC_INFO, info)
                arguments = bundle
            }
        }

        /**
         * onCreate reads these keys as literal strings, so any change here must also be made
         * there.
         */
        const val BUNDLE_KEY_MEMBER = "bundle_key_member"
        const val BUNDLE_KEY_MIC_INFO = "bundle_key_mic_info"

    }

    /**
     * 若点击的是自己：房间成员表里有自己时换成该成员，否则把 id（以及为空的 uid）改为当前账号 id。
     */
    private fun alignTargetMemberIfSelf() {
        // A blank or missing session uid ends the alignment and leaves the target unchanged.
        val selfAccount = MemberSession.getUid()?.takeIf { it.isNotBlank() } ?: return
        val plain = MemberSession.getStorage().getMember()?.member_id?.takeIf { it.isNotBlank() }
        val t = mTargetMember ?: return
        // Self is matched on any of three identifiers; the member_id comparison catches targets
        // whose id and uid both differ from the session uid, and it is skipped when the stored
        // member has no member_id.
        val isSelf = t.id == selfAccount ||
            t.uid == selfAccount ||
            (plain != null && t.member_id == plain)
        Logger2.d(
            TAG,
            "[profile-self] alignTargetMemberIfSelf lookingSelf=$isSelf selfUid=$selfAccount selfPlain=$plain " +
                "t(id=${t.id},uid=${t.uid},mid=${t.member_id}) eqId=${t.id == selfAccount} eqUid=${t.uid == selfAccount} eqPlain=${plain != null && t.member_id == plain}",
        )
        if (!isSelf) return
        // When the room holds an entry for the viewer, that entry becomes the target, so later
        // role and mic checks read the room's own data for the viewer.
        val fromRoom = getMRoomInfo()?.getMemberById(selfAccount)
        if (fromRoom != null) {
            mTargetMember = fromRoom
            Logger2.d(TAG, "[profile-self] align → replace roomSelf id=${fromRoom.id} uid=${fromRoom.uid}")
            return
        }
        // With no room entry, the passed object is edited in place; after this, isTargetSelf,
        // which compares only id and uid, also treats a member_id-only match as self.
        t.id = selfAccount
        if (t.uid.isNullOrBlank()) t.uid = selfAccount
        Logger2.d(TAG, "[profile-self] align → force id/uid=$selfAccount")
    }

    /**
     * Fills the family row. With a family it shows the role label, the title and the weekly rank;
     * without one, the text depends on whether the card shows the viewer. Each case installs its
     * own click handler on firstStateLayout.
     */
    private fun bindFamilyRankData(family: Family?) {
        if (family != null) {
            binding?.fifteenthText?.let { view -> ViewUtils.show(view) }
            binding?.fourteenthText?.let { view -> ViewUtils.show(view) }
            binding?.seventeenthText?.let { view ->
                ViewUtils.invisible(view)
            }
            binding?.sixteenthText?.let { view -> ViewUtils.hide(view) }
            binding?.fourthImage?.let { view ->
                ViewUtils.show(
                    view
                )
            }
            // A missing family_role falls back to 7 before the label is built.
            binding?.seventeenthText?.text = FamilyRoles.buildRoleLabel(mMemberInfo?.family_role ?: 7, mMemberInfo?.family_manage_role)
            binding?.thirdText?.text = family.title_theme
            // A missing ext or weekly rank is shown as 0.
            binding?.fourteenthText?.text = (family.ext?.family_rank_week ?: 0).toString()
            binding?.firstStateLayout?.setOnClickListener(PublicLiveMemberDialogBindFamilyRankClick().click(family))
        } else {
            binding?.fifteenthText?.let { view -> ViewUtils.hide(view) }
            binding?.fourteenthText?.let { view -> ViewUtils.hide(view) }
            binding?.seventeenthText?.let { view -> ViewUtils.hide(view) }
            binding?.sixteenthText?.let { view ->
                ViewUtils.show(view)
            }
            val targetSelf = isTargetSelf()
            if (targetSelf) {
                binding?.thirdText?.text = "暂无家族"
                binding?.fourthImage?.let { view -> ViewUtils.hide(view) }
                binding?.sixteenthText?.text = ""
            } else {
                binding?.thirdText?.text = "邀请加入家族"
                binding?.fourthImage?.let { view ->
                    ViewUtils.show(
                        view
                    )
                }
                binding?.sixteenthText?.text = "暂无家族"
            }
            binding?.firstStateLayout?.setOnClickListener(PublicLiveMemberDialogBindFamilyRankOther().click(targetSelf, this))
        }
    }



    /**
     * Shows at most the first three gifts in a horizontal row: five entries show the first three,
     * two entries show both, and null gives an empty adapter.
     */
    private fun bindGiftWallData(giftWall: List<GiftWall>?, isFull: Boolean) {
        val count = giftWall?.size ?: 0;
        val shownGifts: List<GiftWall>? =
            if (count > 3) giftWall?.subList(0, 3) else giftWall
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclerView?.adapter = GiftWallAdapter(shownGifts)
        // Clicking opens the member activity page on tab 1; the guard row opens the same page on
        // tab 0.
        binding?.secondStateLayout?.setOnClickListener {
            Router.build("/public_live/member_activity_tab")
                .withParam("member", mMemberInfo)
                .withParam("show_guard", true)
                .withParam("tab_index", 1)
                .withParam("from_page_type", getRoomTypeStr(getMRoomInfo()?.mode))
                .withParam("from_room_id", getMRoomInfo()?.id)
                .navigate()
            sensorsAppClick("gift_wall")
        }
    }

    //埋点
    interface MemberActionListener {
        fun onMemberKick(member: Member?)
        fun onMemberChanged(member: Member?)
        /**
         * onClickRestaurantPutBug also uses this callback, passing in order the target member id,
         * the room id used as family id, the order id and the nickname.
         */
        fun onActionTriggered(moduleName: String?, elementContent: String?, module_type: String?, page_type: String?)
    }
    /**
     * 绑定守护数据
     */
    private fun bindGuardData(bean: GuardBean?) {
        // A null bean leaves the guard row as laid out and attaches no click handler.
        bean ?: return
        binding?.apply {
            // A guard counts only when there is a guarding member and a value above 999: 1000
            // shows a guard image, while 999 shows the never-guarded image.
            if (bean.member != null && bean.value > 999) {

                /*守护*/
                if (bean.status == 1) {
                    /*失效*/
                    eighthImage.setImageResource(R.drawable.public_live_occupy_guard_disable)
                    seventhImage.hide()
                } else {
                    /*正常守护*/
                    eighthImage.setImageResource(R.drawable.public_live_occupy_guard_normal)
                    ImageLoader.load(seventhImage, bean.member?.avatar ?: "", isCircle = true)
                    seventhImage.show()
                }
            } else {
                seventhImage.hide()
                eighthImage.setImageResource(R.drawable.public_live_occupy_never_guard)
            }

            // 点击事件
            thirdStateLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // The page title here comes from DranoLorState.currentRoom while the room id
                    // comes from getMRoomInfo, so on a fleet mic card the two can describe
                    // different rooms.
                    Router.build("/public_live/member_activity_tab")
                        .withParam("member", mMemberInfo)
                        .withParam("show_guard", true)
                        .withParam("tab_index", 0)
                        .withParam("from_page_type", getRoomTypeStr(DranoLorState.currentRoom?.mode))
                        .withParam("from_room_id", getMRoomInfo()?.id)
                        .navigate()

                    // 添加埋点
                    AnalysisSdk.getService(IdentityManager::class.java)?.let {
                        // Tracking runs only when the analysis SDK provides an IdentityManager
                        // service, and it always reports success as true.
                        val event = AnalyticsEvent("mutual_click_template")
                            .apply {
                                put("\$title", getRoomTypeStr(DranoLorState.currentRoom?.mode))
                                put("\$element_content", "guard")
                                put("mutual_click_is_success", true)
                                put("mutual_object_id", mMemberInfo?.id)
                                put("attachment_id", getMRoomInfo()?.id)
                            }
                        it.track(event)
                    }
                }
            })
        }
    }

    /**
     * 根据角色绑定管理徽章（thirdFrame：图标 + 文本）。
     *
     * @param member 当前要展示的成员数据；为 null 时取 [mMemberInfo]
     */
    private fun bindManageRoleBadge(member: Member?) {
        val target = member ?: mMemberInfo
        val role = FamilyRoles.getEffectiveRole(target)
        val icon = FamilyRoles.getManageRoleIcon(role)
        val roleName = FamilyRoles.getManageRoleName(role)
        val hasRole = icon != 0 && !roleName.isNullOrEmpty()
        // The badge appears only for leader roles that also resolve to a non-zero icon and a
        // non-empty name; every other role hides thirdFrame.
        val shouldShow = hasRole && FamilyRoles.isLeaderRole(role)

        if (shouldShow) {
            binding?.thirdFrame?.show()
            binding?.eleventhImage?.setImageResource(icon)
            binding?.eleventhText?.text = roleName
        } else {
            binding?.thirdFrame?.hide()
        }
    }

    /**
     * 绑定坐骑信息
     */
    private fun bindMount(member: Member?) {
        // Without an inner mount configuration nothing is loaded and hasMount is reset, so the mic
        // icons fall back to the plain set.
        val mount = member?.cp?.mount
        if (mount?.mount == null) {
            hasMount = false
            return
        }

        // The flag is set before anything loads, so initView picks mount-styled mic icons even
        // when playMount falls back to the static icon.
        hasMount = true

        binding?.apply {
            // 设定底图和特效图
            ImageLoader.load(fourteenthImage, mount.mount?.mount_bottom_bg)
            ImageLoader.load(fifteenthImage, mount.mount?.mount_effect_bg)

            // 坐骑图标
            ImageLoader.load(thirteenthImage, mount.icon_url)

            // 显示
            fifteenthImage.visibility = View.VISIBLE
            thirteenthImage.visibility = View.VISIBLE
        }

        // 播放坐骑
        playMount(gift = mount)
    }

    /**
     * 绑定名片数据
     */
    private fun bindNameCard(member: Member?) {
        // Without a context the card is left untouched.
        val context = context ?: return
        binding?.apply {
            val cardUrl = member?.brand?.card_frame

            // 名片数据显示
            if (!isNullString(cardUrl)) {
                // 按屏幕宽度设定名片高度
                nameCardBg.layoutParams?.let { params ->
                    params.height = (ScreenUtils.getScreenWidth(context) / 2.0454545f).toInt()
                    // The height is the screen width divided by 2.0454545, so a 1080 px screen
                    // gives 528 px. The root is then padded down by half of that plus one, with
                    // integer division: (528 + 1) / 2 = 264 px.
                    nameCardBg.layoutParams = params

                    // 整体下移
                    root.setPadding(
                        root.paddingLeft,
                        (params.height + 1) / 2,
                        root.paddingRight,
                        root.paddingBottom
                    )
                }

                nameCardBg.show()

                // 动画数据隐藏
                fifteenthImage.hide()
                // A name card replaces the mount visuals: the mount images are hidden and the
                // video is released. hasMount keeps its value, so the mic icons still use the
                // mount set.
                fourteenthImage.hide()
                thirteenthImage.hide()

                giftVideoView.hide()
                // initView runs bindMount first, so this release stops any mount video that
                // bindMount just started.
                giftVideoView.release()

                // 加载名片数据
                ImageLoader.load(nameCardBg, cardUrl)
            } else {
                // 无名片时取消下移
                root.setPadding(
                    root.paddingLeft,
                    0,
                    root.paddingRight,
                    root.paddingBottom,
                )
                // Setting the top padding back to 0 undoes the shift left by an earlier bind that
                // had a card.
                nameCardBg.hide()
            }
        }
    }

    /**
     * 餐厅房放置入口：先隐藏入口并清空点击事件，
     * 通过 shouldShowRestaurantPutBugEntry 校验且 selfId、roomFamilyId 均非空时请求 putBugTargets。
     */
    private fun bindRestaurantPutBugBanner() {
        putBugTarget = null
        binding?.constraintLayout?.apply {
            visibility = View.GONE
            setOnClickListener(null)
        }
        binding?.topFrame?.setOnClickListener(null)

        if (!shouldShowRestaurantPutBugEntry()) {
            Logger2.d(
                TAG,
                "[profile-putbug] banner skip: gate fail isRestaurant=${getMRoomInfo()?.isJhRestaurantRoom()} isSelf=${isTargetSelf()} myFid=${MemberSession.getInstance().getMember()?.family?.id} roomId=${getMRoomInfo()?.id} target(mid=${mTargetMember?.member_id},id=${mTargetMember?.id})"
            )
            return
        }

        // The room id is sent as the family id of the room, the same comparison that
        // shouldShowRestaurantPutBugEntry makes against the viewer's family.
        val selfId = MemberSession.getUid()
        val roomFamilyId = getMRoomInfo()?.id
        if (selfId.isNullOrEmpty() || roomFamilyId.isNullOrEmpty()) {
            Logger2.d(TAG, "[profile-putbug] banner skip: empty selfId/roomFamilyId")
            return
        }

        Logger2.d(
            TAG,
            "[profile-putbug] fetch targets selfId=$selfId roomFamilyId=$roomFamilyId target(mid=${mTargetMember?.member_id},id=${mTargetMember?.id},nick=${mTargetMember?.nickname})"
        )

        // Both outcomes are only logged here. The entry becomes visible only through
        // showRestaurantPutBugBanner, and putBugTarget stays null until something else assigns it.
        HttpClientManager.create<DranoLorApi>(DranoLorApi::class.java)
            .putBugTargets(selfId, roomFamilyId)
            .enqueueResult {
                onSuccess { result ->
                    Logger2.d(TAG, "[profile-putbug] fetch targets success result=$result")
                }
                onFailure { error ->
                    Logger2.d(TAG, "[profile-putbug] fetch targets failed error=$error")
                }
            }
    }

    /**
     * 房主标签：看他人且目标成员为房主时展示，否则隐藏。
     */
    private fun bindRoomOwnerTag(isSelf: Boolean) {
        // The tag needs a card that is not the viewer's own and a target flagged as room owner; a
        // null target hides it.
        val show = !isSelf && mTargetMember?.isRoomOwner == true
        binding?.eighteenthText?.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) return

        // mode 为 21 时使用 booth 底图，否则使用 private 底图
        val isSecretBooth = getMRoomInfo()?.mode == DranoLorRoom.ROOM_MODE_TWO
        binding?.eighteenthText?.setBackgroundResource(
            if (isSecretBooth) R.drawable.public_live_room_owner_tag_booth
            else R.drawable.public_live_room_owner_tag_private
        )
    }
    /**
     * Every room lookup in this class goes through here, so the value of from decides whether the
     * card describes the last room or the current one.
     */
    private fun getMRoomInfo(): DranoLorRoom? = when (from) {
        "fleet_mic_container" -> DranoLorState.lastRoom
        else -> DranoLorState.currentRoom
    }

    /**
     * 获取家族群信息
     */
    private fun checkGroup(userId: String?, callback: (isAdmin: Boolean, status: Int?) -> Unit) {
        // On error the callback gets false and 0. On success it runs only when the response
        // carries a tag, passing the tag's admin flag (false for null) and the roomId resolved
        // inside that tag scope; with no tag the callback never runs.
        HttpClientManager.createService(DranoLorApi::class.java).checkFamilyGroup(userId, getMRoomInfo()?.id).enqueueResult { _, error, _ ->
            error?.apply {
                callback(false, 0)
            } ?: run {
                data?.tag?.apply {
                    callback(isAdmin ?: false, roomId)
                }
            }
        }
    }


    /**
     * 获取赠送记录
     */
    private fun getGiftWallInfo(callback: (list: GiftGuardBean?) -> Unit) {
        // The target id falls back to an empty string. On error the callback is never called, so
        // the gift and guard views keep their initial state.
        HttpClientManager.createService(GiftApi::class.java).getGiftGuardInfo(mTargetMember?.id ?: "", 1).enqueueResult { _, error, _ ->
            error ?: run {
                callback(data)
            }
        }
    }


    /**
     * 检查是否有礼物赠送记录
     */
    private fun checkHasGifts(callback: (isHasGifts: Boolean) -> Unit) {
        // Sends the same request as getGiftWallInfo and reduces it to have_gift, with null data
        // counting as no gifts; errors skip the callback.
        HttpClientManager.createService(GiftApi::class.java).getGiftGuardInfo(mTargetMember?.id ?: "", 1).enqueueResult { _, error, _ ->
            error ?: run {
                callback(data?.have_gift == true)
            }
        }
    }

    /**
     * Reads DranoLorState.currentRoom directly instead of getMRoomInfo; for any viewer who is not
     * the owner the source is null, and the navigation receives null.
     */
    private fun getRoomOwnerSource() = if (DranoLorState.currentRoom?.checkIsOwner(MemberSession.uid) == true) "LiveChatRoomMaster" else null


    /**
     * 获取闺蜜信息
     */
    private fun getPlaymateRelation(targetId: String?, callback: (daysTogether: Boolean, data: MemberPlaymateRelation?) -> Unit) {
        // The first callback value is is_first_day_together, false when missing; errors skip the
        // callback.
        HttpClientManager.createService(DranoLorApi::class.java).getChatRelation(targetId).enqueueResult { _, error, _ ->
            error ?: run {
                callback(data?.is_first_day_together == true, data)
            }
        }
    }

    private fun getBosomFriends(callback: (list: ArrayList<BosomFriendBean>) -> Unit) {
        // Room type and room id are sent only in ROOM_MODE_TWO rooms and are null in every other
        // mode. Results are observed on the main thread, and a null list becomes an empty one.
        HttpClientManager.createService(DranoLorApi::class.java).requestBosomFriends(mTargetMember?.id
                ?: "", if (getMRoomInfo()?.mode == DranoLorRoom.ROOM_MODE_TWO) RoomType.AudioTrystDouble.value else null, if (getMRoomInfo()?.mode == DranoLorRoom.ROOM_MODE_TWO) roomId else null).observeOn(UiSchedulers.mainThread()).subscribe { _, error, _ ->
            error ?: run {
                callback(data ?: arrayListOf())
            }
        }
    }

    private fun hideGiftWallView() {
        binding?.secondStateLayout?.visibility = View.GONE
    }

    /**
     * Maps a room mode to an analytics title; for example ROOM_MODE_TWO gives TrystDouble, and
     * null or unlisted modes give undefined.
     */
    private fun getRoomTypeStr(mode: Int?) = when (mode) {
        DranoLorRoom.ROOM_MODE_FIND_CP -> "TrystCP"
        DranoLorRoom.ROOM_MODE_TWO -> "TrystDouble"
        DranoLorRoom.ROOM_MODE_THREE -> "AudioTrystTriadic"
        DranoLorRoom.ROOM_MODE_MAKE_FRIENDS -> "MakeFriends9"
        DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM -> "public_audio"
        else -> "undefined"
    }

    /**
     * Narrower than getRoomTypeStr: only two modes get their own title, and everything else,
     * including null, reports public_audio.
     */
    private fun getSensorsTitle() = when (getMRoomInfo()?.mode) {
        DranoLorRoom.ROOM_MODE_TWO -> "TrystDouble"
        DranoLorRoom.ROOM_MODE_MAKE_FRIENDS -> "MakeFriends9"
        else -> "public_audio"
    }

    /**
     * The template interpolates 3, giving an 18-character string; the colored span runs from index
     * 16 to the end and so covers the trailing 3%.
     */
    private fun buildPutBugDescSpan(): CharSequence {
        val desc = "放虫获得对方「当前订单」营业额的${3}%"
        return SpannableString(desc).also {
            it.setSpan(ForegroundColorSpan(Color.parseColor("#FF488A")), 16, desc.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Handles taps on the target's mic icon. On the viewer's own card an open mic is locked (0)
     * and a closed one is opened (1), and opening must first pass the mic permission confirmation.
     * On success the icon is updated and DingdingMicEvent is posted with the new state.
     */
    private fun handleMemberMic(member: DranoLorMember?) {
        if (member?.id == mCurrentMember?.id) {
            val setLock = member?.mic_state == DranoLorMember.MIC_OPEN
            val newStatus = if (setLock) 0 else 1
            if (newStatus == 1) {
                MicPermissionCheck.showConfirm(context, true) {
                    if (it) {
                        mPublicLiveModel?.lockMic(roomId, newStatus, null) { isSuccess, _ ->
                            if (isSuccess) {
                                refreshMicState(newStatus)
                                AppEventBus.post(DingdingMicEvent(newStatus))
                            }
                        }
                    }
                }
            } else {
                mPublicLiveModel?.lockMic(roomId, newStatus, null) { isSuccess, _ ->
                    if (isSuccess) {
                        refreshMicState(newStatus)
                        AppEventBus.post(DingdingMicEvent(newStatus))
                    }
                }
            }
        }
        // 房主或管理员关闭他人麦克风
        if (member?.id != mCurrentMember?.id && (mCurrentMember?.isRoomOwner == true || (mCurrentMember?.isRoomManager == true && member?.isAudience == true))) {
            // Owners may mute anyone else, managers only audience members, and the call is made
            // only while the target's mic is open; passing the target's id directs the lock at
            // that member instead of the viewer.
            if (member?.isMicOpen == true) {
                mPublicLiveModel?.lockMic(roomId, 0, member?.id) { isSuccess, _ ->
                    if (isSuccess) {
                        refreshMicState(0)
                        LiveRoomTracker.trackMutualClick(getMRoomInfo()?.getLiveTitle() ?: "", "mute", member?.id
                                ?: "", roomId?.parseRoomId(), isSuccess)
                    }
                }
            }
        }
    }

    /**
     * 下麦
     */
    private fun downMic() {
        val targetId = if (isTargetSelf()) null else mTargetMember?.id
        mPublicLiveModel?.exitMic(roomId, targetId)
    }

    /**
     * 抱Ta上麦
     */
    private fun hugTaOnMic() {
        // 查找空闲麦位
        val index = (1 until (getMRoomInfo()?.mic_areas?.size ?: 0)).firstOrNull { i ->
            val info = getMRoomInfo()?.mic_areas?.firstOrNull { it.mic_num == i + 1 }
            // Scans positions from 1 up to the mic area count and pairs each with the area whose
            // mic_num is position + 1, so mic_num 1 is never offered. A slot qualifies when it has
            // no uid and its state is not 2. With 9 areas where mic_num 3 is the first free one,
            // position 2 is found and mic number 3 is invited.
            info?.uid.isNullString() && info?.state != 2
        } ?: -1
        // -1 means no slot qualified, which also covers a room with zero or one mic area.
        if (index == -1) {
            ToastHelper.showToast("麦位已满")
        } else {
            mPublicLiveModel?.inviteMicNum(roomId, mTargetMember?.id, index + 1)
        }
    }

    /**
     * Attaches every click handler; it runs alongside initView on the first load and again from
     * rebindData, and each run replaces the previous listeners.
     */
    private fun initListeners() {

        /*头像点击事件*/
        binding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.build("/member/info")
                    .withString("id", mTargetMember?.id)
                    .withString("source", getRoomOwnerSource())
                    .navigate()

                sensorMutualClick("avatar", true)
            }
        })

        // initCydaNixButton may later replace this handler with a playmate handler when that entry
        // is offered.
        binding?.ninthLinear?.setOnClickListener(MicSwitchClickListener())

        // The listener field is read at click time, so a listener set after this line still
        // receives the call.
        binding?.eighthLinear?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mListener?.onMemberChanged(mMemberInfo)
            }
        })

        binding?.secondText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mListener?.onMemberKick(mMemberInfo)
            }
        })

        binding?.twelfthImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                handleMemberMic(mTargetMember)
            }
        })

        /*抱ta上麦*/
        binding?.cydaNixButton?.setOnClickListener(object : NoDoubleClickListener() {
            // The dialog closes before acting. On a game_pk_select card the button picks the
            // target for this mic number's PK slot, with null on the viewer's own card. Otherwise
            // the label set in initView decides between inviting onto a mic and removing from it,
            // so those label strings and this comparison must stay in step.
            override fun onNoDoubleClick(v: View?) {
                // 取消dialog
                dismissAllowingStateLoss()
                if (from == "game_pk_select") {/*房间的pk列表选人*/
                    val targetId = if (!isTargetSelf()) mTargetMember?.id else null
                    mPublicLiveModel?.selectGamePKMember(
                        getMRoomInfo()?.id,
                        mMicStateInfo?.mic_num ?: 0,
                        targetId,
                        2,
                        DranoLorState.CurrentRoomProvider.getRoomMsg()?.unique_id
                    )
                } else {
                    if (binding?.cydaNixButton?.text == "抱ta上麦") {
                        hugTaOnMic() // 抱ta上麦
                    } else {
                        downMic() // 下麦
                    }
                }
            }
        })

        // Closes first and then toggles the slot's mic nature through setMicNature.
        binding?.nineteenthText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                setMicNature()
            }
        })

        /*防踢人*/
        binding?.tenthText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showPreventKitoutDialog(mTargetMember)
            }
        })

    }

    /**
     * 初始化陪玩邀请和免费陪玩的按钮状态
     */
    private fun initCydaNixButton(mTargetMember: Member?) {
        // The parameter shadows the field of the same name, so inside this method mTargetMember is
        // the loaded profile. The playmate entry shows only for a first-day-together relation
        // whose status is one of the three need_ values, with a handler built from this profile
        // and the relation. Any other outcome hides the entry and its divider; on error nothing
        // changes, so a guest card keeps them invisible.
        mTargetMember?.let {
            getPlaymateRelation(it.id) { isShow, relation ->
                if (isShow && null != relation) {
                    val status = relation.status
                    if (status == "need_free_playmate" || status == "need_pay_playmate" || status == "need_apply_playmate") {
                        binding?.ninthLinear?.visibility = View.VISIBLE
                        binding?.secondDivider?.visibility = View.VISIBLE
                        binding?.twentiethText?.text = "\u52a0\u73a9\u4f34"
                        binding?.twentiethText?.setTextColor(Color.parseColor("#FF458A"))
                        binding?.ninthLinear?.setOnClickListener(PlaymateClickListener(this, it, relation))
                    } else {
                        binding?.ninthLinear?.visibility = View.GONE
                        binding?.secondDivider?.visibility = View.GONE
                    }
                } else {
                    binding?.ninthLinear?.visibility = View.GONE
                    binding?.secondDivider?.visibility = View.GONE
                }
            }
        }

    }

    /**
     * 初始化导师标记数据
     */
    private fun initMentorStatus() {
        // The viewer's own card applies the badge without a status and makes no request.
        if (isTargetSelf()) {
            binding?.mentorBadge?.let { MentorBadgeHelper.applyBadge(it) }
            return
        }

        val api = HttpClientManager.getApi(MentorApi::class.java)
        api.getHalfMentorStatus(mTargetMember?.id ?: "").enqueueResult {
            onSuccess { result ->
                binding?.mentorBadge?.let { MentorBadgeHelper.applyBadge(it, result?.mentor_status ?: 0) }
            }
            onError { _ ->
                binding?.mentorBadge?.let { MentorBadgeHelper.applyBadge(it) }
            }
            // tag is set to 1 once the request completes.
            onComplete {
                binding?.mentorBadge?.tag = 1
            }
        }
    }


    interface OnMemberActionListener {
        fun onMemberSelected(member: Member?)

        fun onMemberChanged(member: Member?)

        fun onAction(action: String?, id: String?, name: String?, extra: String?)
    }

    /**
     * Binds the whole card from the loaded profile; rebindData and view recreation run it again.
     * Order matters: bindMount sets hasMount before the mic icons are chosen, bindNameCard may
     * then hide the mount visuals, and the action row is worked out last from the viewer's and the
     * target's roles. It ends by loading the profile card view and resetting the put-bug entry.
     */
    private fun initView(member: Member?) {
        bindMount(member)
        bindNameCard(member)
        val room = getMRoomInfo()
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
        // Any wealth level above 0 shows the badge; a missing level counts as 0 and hides it.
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
        // isNullString decides whether the family nameplate frame is shown at all.
        if(!familyName.isNullString()){
            binding?.secondFrame?.visibility = View.VISIBLE
            binding?.fourthText?.text = familyName
        }else{
            binding?.secondFrame?.visibility = View.GONE
        }
        // The nameplate image is looked up in the active app configuration, keyed by the fighting
        // level as a string with level 1 as the default; a missing entry or an empty name_plate
        // uses the default drawable.
        val familyFightingLevel = member?.family?.ext?.family_grade?.fighting_level ?: 1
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
        if(member?.isHonorStar == true){
            // The star icon follows the profile's gender, and anything not male gets the female
            // icon.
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


        // On the viewer's own card the owner tag is always hidden because true is passed, the
        // playmate entry and its divider are removed, and no playmate lookup runs.
        if(isSelf){
            bindRoomOwnerTag(isSelf)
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
            // The gender icon sits to the right of the name, and anything not female gets the male
            // icon.
            binding?.gradientText?.setCompoundDrawablesWithIntrinsicBounds(0,0,
                if(member?.isFemale() == true){
                    Drawables.resGenderFemale
                }else{
                    Drawables.resGenderMale
                },0)

            // The mic icon appears only while the target is on a mic: the mount set when hasMount
            // is true, the plain set otherwise. refreshMicState(member) repeats this choice later.
            if(mTargetMember?.isInMic() == true){
                binding?.twelfthImage?.visibility = View.VISIBLE
                if(hasMount){
                    binding?.twelfthImage?.setImageResource(if(mTargetMember?.isMicOpen == true){
                        Drawables.resMountMicOpen
                    }else{
                        Drawables.resMountMicClosed
                    })
                }else{
                    binding?.twelfthImage?.setImageResource(if(mTargetMember?.isMicOpen == true){
                        Drawables.resMicOpen
                    }else{
                        Drawables.resMicClosed
                    })
                }
            }else{
                binding?.twelfthImage?.visibility = View.GONE
            }
        }else{
            // Passing isFamilyRoom as the isSelf argument hides the owner tag for every target in
            // a family room; elsewhere the tag follows the target's owner flag.
            bindRoomOwnerTag(isFamilyRoom)
            binding?.guestLayout?.visibility = View.VISIBLE
            binding?.twelfthImage?.visibility = View.VISIBLE
            // INVISIBLE keeps the playmate entry's space while the request in initCydaNixButton
            // decides whether it becomes visible or gone.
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
                    binding?.twelfthImage?.setImageResource(if(mTargetMember?.isMicOpen == true){
                        Drawables.resMountMicOpen
                    }else{
                        Drawables.resMountMicClosed
                    })
                }else{
                    binding?.twelfthImage?.setImageResource(if(mTargetMember?.isMicOpen == true){
                        Drawables.resMicOpen
                    }else{
                        Drawables.resMicClosed
                    })
                }
            }else{
                binding?.twelfthImage?.visibility = View.GONE
            }

            // Receives the loaded profile, not the room member.
            initCydaNixButton(member)
        }
        binding?.sixthLinear?.visibility = View.VISIBLE
        // For a viewer who owns the room, the label follows the target's mic state, so the click
        // handler removes a target on a mic and invites one off it.
        if(mCurrentMember?.isRoomOwner == true){
            binding?.sixthLinear?.visibility = View.VISIBLE
            binding?.cydaNixButton?.text = if(mTargetMember?.isInMic() == true) "下麦" else "抱ta上麦"
            //房主
            if(isSelf){
                // On their own card the owner sees the button only while on a mic, and never in a
                // KTV party room; this check reads DranoLorState.getCurrentRoom rather than
                // getMRoomInfo.
                binding?.cydaNixButton?.visibility =  if(mTargetMember?.isInMic() == true)
                    {val currentRoom = DranoLorState.getCurrentRoom()
                        if (currentRoom != null && currentRoom.mode == DranoLorRoom.ROOM_MODE_KTV_PARTY) View.GONE else View.VISIBLE
                    }else View.GONE
            }else{
                binding?.cydaNixButton?.visibility = View.VISIBLE
            }
            // Close relations are hidden on the viewer's own card and when the target is not in
            // the room.
            binding?.closeRelationView?.visibility = if(isSelf || !isInRoom) View.GONE else View.VISIBLE
        }else{
            // 既不是管理员也不是主持人：只有自己在麦上时可下麦
            if (mCurrentMember?.isRoomManager != true && getMRoomInfo()?.checkIsEmcee(mCurrentMember?.id) != true) {
                // Such a viewer may only leave the mic from their own card; on anyone else's card
                // the whole action row is hidden.
                if (isSelf) {
                    binding?.closeRelationView?.visibility = View.GONE
                    binding?.sixthLinear?.visibility = if (mTargetMember?.isInMic() == true) View.VISIBLE else View.GONE
                    binding?.cydaNixButton?.text = "下麦"
                    binding?.cydaNixButton?.visibility = if (mTargetMember?.isInMic() == true) View.VISIBLE else View.GONE
                } else {
                    binding?.sixthLinear?.visibility = View.GONE
                }
            } else if (mTargetMember?.isRoomOwner == true) {
                // A manager or emcee viewer gets no mic button and no relations for the room
                // owner.
                binding?.cydaNixButton?.visibility = View.GONE
                binding?.closeRelationView?.visibility = View.GONE
            } else if (mTargetMember?.isRoomManager == true) {
                // For a manager target, being off the mic on someone else's card makes the label
                // an invite, and being on the mic on the viewer's own card makes it a leave; other
                // combinations keep the label already set.
                if(!(mTargetMember?.isInMic() == true) && !isSelf){
                    binding?.cydaNixButton?.text = "抱ta上麦"
                }else if(mTargetMember?.isInMic() == true && isSelf){
                    binding?.cydaNixButton?.text = "下麦"
                }
                // Visibility works out as: on a mic and self visible, on a mic and not self gone,
                // off the mic and self gone, off the mic and not self visible.
                binding?.cydaNixButton?.visibility = if(mTargetMember?.isInMic() == true || isSelf)
                    (if(mTargetMember?.isInMic() == true && isSelf) View.VISIBLE else View.GONE)
                    else View.VISIBLE
                binding?.closeRelationView?.visibility = View.GONE
            } else if(mTargetMember?.isAudience == true){
                // For an audience target the label follows the mic state, and the button hides
                // only on the viewer's own card while off the mic.
                binding?.sixthLinear?.visibility = View.VISIBLE
                binding?.cydaNixButton?.text = if(mTargetMember?.isInMic() == true) "下麦" else "抱ta上麦"
                binding?.cydaNixButton?.visibility = if(mTargetMember?.isInMic() == true || !isSelf)  View.VISIBLE else View.GONE
                binding?.closeRelationView?.visibility = if(isSelf || !isInRoom) View.GONE else View.VISIBLE
            }
        }
        // A target missing from the room's member list, looked up by id only, loses the mic button
        // and relations whatever the role checks above decided.
        val targetRoomMember = getMRoomInfo()?.getMemberById(mTargetMember?.id)
        if (targetRoomMember == null){
            binding?.cydaNixButton?.visibility =   View.GONE
            binding?.closeRelationView?.visibility = View.GONE
        }
        // When all three children of the action row are gone, the row itself collapses so no empty
        // strip remains.
        if(binding?.nineteenthText?.visibility == View.GONE && binding?.cydaNixButton?.visibility == View.GONE && binding?.closeRelationView?.visibility == View.GONE){
            binding?.sixthLinear?.visibility = View.GONE
        }
        binding?.twentiethText?.text = "@TA"
        binding?.recyclerView?.setOnTouchListener { v, event ->
            onCardTouch(this, v, event)
        }
        // supportSkill decides this from the config switch and the room type.
        binding?.releaseSkillButton?.visibility =  if(supportSkill()) View.VISIBLE else View.GONE
        // The skill sheet is shown in this dialog's child fragment manager, and this dialog is
        // then dismissed.
        binding?.releaseSkillButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showReleaseSkillDialog()
                dismissAllowingStateLoss()
            }
        })
        // A fleet mic card first runs the full binding above and then hides the mic row, the mic
        // nature button, the mic button and the mic icons, so these hides must stay after the role
        // logic.
        if (from == "fleet_mic_container") {
            binding?.firstLinear?.visibility = View.GONE
            binding?.nineteenthText?.visibility = View.GONE
            binding?.cydaNixButton?.visibility = View.GONE
            binding?.micImage?.visibility = View.GONE
            binding?.twelfthImage?.visibility = View.GONE
        }
        // A null target id is replaced by an empty string.
        binding?.profileCardView?.load(mTargetMember?.id.orEmpty(), mTargetMember?.member_id, mTargetMember?.nickname)
        // Running this last resets the put-bug entry to hidden on every pass of initView.
        bindRestaurantPutBugBanner()
    }
    /**
     * Forwards a touch to the gift wall row; the result is true only when that row exists and
     * consumes the event.
     */
    internal fun initViewTouch(v: View, event: MotionEvent): Boolean {
        return binding?.secondStateLayout?.onTouchEvent(event) == true
    }

    /**
     * 目标是否为当前用户自身。
     */
    private fun isTargetSelf(): Boolean {
        // Unlike alignTargetMemberIfSelf, this checks only id and uid, and relies on that method
        // having copied the session uid into a target matched by member_id alone.
        val selfId = MemberSession.getUid()?.takeIf { it.isNotBlank() } ?: return false
        val target = mTargetMember ?: return false
        return target.id == selfId || target.uid == selfId
    }

    /**
     * putBugTarget 的 member_id 是否命中目标成员或资料成员的 member_id / id。
     */
    internal fun matchPutBugTarget(target: JhRestaurantPutBugTargetItem): Boolean {
        // A non-positive member_id never matches. A positive one is compared as a string with the
        // member ids, skipping blank and "0", and with the ids, skipping blank; for example 1234
        // matches a target whose member_id or id is "1234".
        val targetMemberId = target.member_id.takeIf { it > 0L }?.toString() ?: return false
        val candidates = listOf(
            mTargetMember?.member_id?.takeIf { !isNullString(it) && it != "0" },
            mMemberInfo?.member_id?.takeIf { !isNullString(it) && it != "0" },
            mTargetMember?.id?.takeIf { !isNullString(it) },
            mMemberInfo?.id?.takeIf { !isNullString(it) }
        )
        return candidates.any { it == targetMemberId }
    }

    /**
     * 放虫点击：解析出 targetMemberId / familyId / orderId /
     * targetNickname，
     * 通过 [MemberActionListener.onActionTriggered] 回传后关闭弹窗。
     */
    private fun onClickRestaurantPutBug() {
        val target = putBugTarget
        // The id comes from putBugTarget when positive, otherwise from the target's member_id
        // unless blank or "0", otherwise from its id. An empty result shows a toast and leaves the
        // dialog open.
        val targetMemberId = target?.member_id?.takeIf { it > 0L }?.toString()
            ?: mTargetMember?.member_id?.takeIf { !isNullString(it) && it != "0" }
            ?: mTargetMember?.id
        if (targetMemberId.isNullOrEmpty()) {
            Logger2.warn(TAG, "[profile-putbug] click abort: empty targetMemberId")
            ToastUtils.show("目标成员无效")
            return
        }
        // Non-positive order ids become null, and the nickname is taken first from the put-bug
        // entry, then from the room member, then from the profile.
        val orderId = target?.order_id?.takeIf { it > 0L }?.toString()
        val familyId = getMRoomInfo()?.id
        val targetNickname = target?.nickname
            ?: mTargetMember?.nickname
            ?: mMemberInfo?.nickname
        Logger2.info(
            TAG,
            "[profile-putbug] click → bridge targetMemberId=$targetMemberId familyId=$familyId " +
                "orderId=$orderId nick=$targetNickname canPut=${target?.can_put} " +
                "listener=${mListener != null}"
        )
        // With no listener the action is dropped, but the dialog still closes.
        mListener?.onActionTriggered(targetMemberId, familyId, orderId, targetNickname)
        dismissAllowingStateLoss()
    }

    /**
     * Plays the mount gift's video muted. The local path comes from the volume controller's store,
     * keyed by gift id. Without a path, the video view is hidden, the static icon is shown and a
     * download of that gift's resource starts; the method then returns without playing.
     */
    private fun playMount(gift: Gift) {
        val safeBinding = binding ?: return
        safeBinding.giftVideoView.stop()
        safeBinding.giftVideoView.mute()
        val path = AssetUtils.resolvePath(
            AppInfo.requireContext(),
            LiveVolumeController.getStore().getValue(gift.id.toString())
        )
        if (isNullString(path)) {
            safeBinding.giftVideoView.visibility = View.GONE
            safeBinding.thirteenthImage.visibility = View.VISIBLE
            GiftResDownloader.downSingleGiftResById(LiveVolumeController.getStore(), gift.id.toString(), true)
            return
        }
        // Playback starts in a coroutine tied to this fragment's lifecycle, while the visibility
        // changes below run at once.
        lifecycleScope.launchCoroutine {
            safeBinding.giftVideoView.play(path)
        }

        safeBinding.giftVideoView.setOnVideoEndedListener { }
        safeBinding.giftVideoView.visibility = View.VISIBLE
        safeBinding.thirteenthImage.visibility = View.GONE
    }

    /**
     * Only the value 1 selects the mic-on icon; 0, 2 and every other value select mic-off.
     */
    private fun refreshMicState(publicShow: Int) {
        val safeBinding = binding ?: return
        safeBinding.twelfthImage.setImageResource(
            if (publicShow == 1) {
                Drawables.micOnIcon
            } else {
                Drawables.micOffIcon
            }
        )
    }

    /**
     * Reports a mutual click with the sensors title and the room id cached in onCreate; nothing is
     * sent when the sensors service is unavailable.
     */
    private fun sensorMutualClick(elementContent: String, success: Boolean) {
        val service = AnalysisSdk.getService(SensorsService::class.java) ?: return
        val event =
            AnalyticsEvent("mutual_click_template").put("\$title", getSensorsTitle()).put("\$element_content", elementContent).put("mutual_click_is_success", success)
                .put("mutual_object_id", mTargetMember?.id).put("attachment_id", roomId)
        service.track(event)
    }

    private fun sensorsAppClick(elementContent: String) {
        val service = AnalysisSdk.getService(SensorsService::class.java) ?: return
        val event = AnalyticsEvent("app_click").put("\$title", getSensorsTitle()).put("\$element_content", elementContent)
        service.track(event)
    }

    private fun setMicNature() {
        // Toggles between natures 1 and 2: a current value of 1 sends 2, and anything else,
        // including null info, sends 1. A missing model or room id aborts without a call, and a
        // null mic number is sent as 0.
        val micNature = if (mMicStateInfo?.mic_switch_nature == 1) 2 else 1
        val model = mPublicLiveModel ?: return
        val currentRoomId = roomId ?: return
        val currentMicNum = mMicStateInfo?.mic_num ?: 0
        model.setMicLimit(currentRoomId, micNature, currentMicNum) { success, _ ->
            if (success) {
                mMicStateInfo?.mic_switch_nature = micNature
                // The new nature is stored first and the icon refresh is handed to
                // TaskRunner.runLater; nature 2 shows the mic-off icon and nature 1 shows mic-on.
                TaskRunner.runLater {
                    refreshMicState(mMicStateInfo?.mic_switch_nature ?: 0)
                }
            }
        }
    }

    private fun setRoomManager() {
        // The current button label decides the request: the set-manager label sends role 1 and
        // flips the label to cancel, and any other label sends role 2. A room id that is not
        // numeric is sent as null.
        val isRoomManager = binding?.managerButton?.text == "设为房管"
        val role = if (isRoomManager) 1 else 2

        val api = HttpClientManager.getService(DranoLorApi::class.java)
        api.setMemberRole(getMRoomInfo()?.id?.toIntOrNull(), role, mTargetMember?.id).request {
            onSuccess { _, _ ->
                binding?.managerButton?.text = if (role == 1) "取消房管" else "设为房管"
            }
        }
    }

    /**
     * True only for a restaurant room with a non-empty id, on someone else's card, and when the
     * viewer's own family id differs from that room id; a viewer with no family passes the last
     * check.
     */
    private fun shouldShowRestaurantPutBugEntry(): Boolean {
        val roomInfo = getMRoomInfo() ?: return false
        if (!roomInfo.isJhRestaurantRoom()) {
            return false
        }
        if (isTargetSelf()) {
            return false
        }
        val mine = MemberSession.getStorage().getCurrentMember()?.family?.id?.toString()
        val roomId = roomInfo.id
        if (roomId.isNullOrEmpty()) {
            return false
        }
        mine?.let { if (it == roomId) return false }
        return true
    }
    /**
     * The gift and guard section shows when the gift wall is non-empty or a guard exists. It then
     * binds the wall, the guard row and the family row from the loaded profile; otherwise the
     * section is hidden.
     */
    private fun showGiftWallAndGuardView(bean: GiftGuardBean?) {
        val currentBinding = binding ?: return
        if (bean != null && ((bean.gift_wall?.size ?: 0) > 0 || bean.guard != null)) {
            ViewUtils.show(currentBinding.llGiftGuardLayout)
            bindGiftWallData(
                bean.gift_wall,
                bean.guard != null && (bean.guard?.value ?: 0L) > 0L
            )
            bindGuardData(bean.guard)
            bindFamilyRankData(mMemberInfo?.family)
        } else {
            ViewUtils.hide(currentBinding.llGiftGuardLayout)
        }
    }

    internal fun showInviteGroupDialog() {
        // The group check and the leader invite page apply only to a female profile while the
        // viewer's family is an operations family; everyone else gets a confirmation dialog that
        // invites the profile into the viewer's family.
        if (mMemberInfo?.isFemale() == true && MemberSession.storage.currentMember?.family?.ext?.isOperationsFamily == true) {  //判断是否是运营家族
            // The first callback value is the admin flag from checkGroup and is forwarded as
            // show_reward; the avatar prefers avatar_url over avatar.
            checkGroup(mMemberInfo?.id) { isEmpty, _ ->
                val avatar = mMemberInfo?.avatar_url ?: mMemberInfo?.avatar ?: ""
                val nickName = mMemberInfo?.nickname ?: ""
                Router.build("/leader/invite/dialog")
                    .withString("member_id", mMemberInfo?.id)
                    .withString("member_avatar", avatar)
                    .withString("member_name", nickName)
                    .withBoolean("show_reward", isEmpty)
                    .navigate()
            }
        } else {
            DranoLorRoomCommonDialog.create()
                .setTitle("邀请加入家族")
                .setContent("是否邀请${mMemberInfo?.nickname}加入家族？")
                .setLeftText("取消")
                .setRightText("确定")
                .setLeftListener {}
                .setRightListener {
                    // The invite result is ignored; the viewer's family id is sent as a string, or
                    // null when the viewer has no family.
                    FamilyRepositoryProvider.repository.inviteMember(
                        MemberSession.storage.currentMember?.family?.id?.toString(),
                        mMemberInfo?.id
                    ) { _, _ -> }
                }
                .show(childFragmentManager, "DranoLorRoomCommonDialog")
        }
    }

    private fun showPreventKitoutDialog(dranoLorMember: DranoLorMember?) {
        // Male targets get the reason dialog, queued through DialogQueue after this dialog closes.
        // Everyone else gets a confirmation, and either of its buttons closes this dialog.
        if (dranoLorMember?.isMale() == true) {
            dismissAllowingStateLoss()
            val dialog = PublicLiveKickoutWithReasonDialog()
            dialog.bindData(dranoLorMember?.id)
            DialogQueue.showDialog(dialog)
        } else {
            DranoLorRoomCommonDialog.create()
                .setContent("确认要踢出ta吗？被踢出后半小时内不能再进入你的房间了哦~")
                .setLeftText("算了")
                .setRightText("狠心踢出")
                .setLeftListener {
                    this@PublicLiveMemberDialog.dismissAllowingStateLoss()
                }
                .setRightListener {
                    // The kick uses the room id cached in onCreate and an empty reason, and it
                    // runs only when a mic repository exists.
                    mPublicLiveModel?.let {
                        it.kickOutRoom(
                            roomId,
                            dranoLorMember?.id,
                            ""
                        )
                    }
                    this@PublicLiveMemberDialog.dismissAllowingStateLoss()
                }
                .show(childFragmentManager, "DranoLorRoomCommonDialog")
        }
    }

    /**
     * Binds the two relation views from the target's bosom-friend list, and returns early when
     * there is no activity or the activity is no longer alive.
     */
    private fun showRelationsView(list: ArrayList<BosomFriendBean>?) {
        activity?.apply {
            if (!AppContextUtils.isActivityAlive(this)) {               //检查页面是否存活
                return
            }
        } ?: return
        val loginId = MemberSession.uid
        // The first entry with intimacy_relation 1, from any user, is handed to the CP view.
        val relationSelfTie = list?.firstOrNull {
            it.intimacy_relation == 1
        }

        // The CP view is marked active only when the viewer appears in the list with
        // intimacy_relation 2, 3 or 4.
        val memberBean = list?.firstOrNull { bosomFriendBean ->
            bosomFriendBean.user?.id == loginId && (bosomFriendBean.intimacy_relation == 2
                    || bosomFriendBean.intimacy_relation == 3
                    || bosomFriendBean.intimacy_relation == 4)
        }
        // 显示双人cp view
        val hasCP = memberBean != null
        binding?.cpBlindTimeView?.bindData(
            hasCP, PublicLiveCPBlindTimeViewData(
                mTargetMember,
                relationSelfTie, mTargetMember?.isInMic() == true
            )
        )

        // The close relation view gets every entry except those with relation 1, plus a flag for
        // whether the viewer holds relation 1.
        val isSelfRelationSelfTie =
            list?.any { it.user?.id == loginId && it.intimacy_relation == 1 } == true
        binding?.cpBlindTimeView?.setAction {
            Router.build("/member/info").withString("id", it)
                .withString("source", getRoomOwnerSource())
        }
        binding?.cpBlindTimeView?.setDismissAction {
            dismissAllowingStateLoss()
        }
        // 显示铁杆 lisview
        binding?.closeRelationView?.bindData(
            isSelfRelationSelfTie,
            list?.filterTo(ArrayList()) { it.intimacy_relation != 1 },
            mTargetMember
        )
        binding?.closeRelationView?.setDismissAction {
            dismissAllowingStateLoss()
        }
        binding?.closeRelationView?.setAction {
            Router.build("/member/info").withString("id", it)
                .withString("source", getRoomOwnerSource())
        }
    }

    private fun showReleaseSkillDialog() {
        // Skips when the fragment is no longer added, since childFragmentManager needs an attached
        // fragment.
        if (!isAdded) return
        val dialog = Router.build("/skill/release/preview")
            .putString("member_id", MemberSession.getUid())
            .putString("target_id", mTargetMember?.id)
            .putString("target_nickname", mTargetMember?.nickname)
            .fragment as? BaseBottomDialogFragment
        // A route that does not yield a BaseBottomDialogFragment gives null, and then nothing is
        // shown.
        skillReleaseDialog = dialog
        dialog?.show(childFragmentManager, "skill_release")
    }

    internal fun showRestaurantPutBugBanner() {
        // Shows the put-bug entry with its status and description text; it does nothing once the
        // view binding is gone.
        val layout = binding?.constraintLayout ?: return
        binding?.ninthText?.text = "Ta正在烹饪美食中..."
        binding?.eighthText?.text = buildPutBugDescSpan()
        layout.visibility = View.VISIBLE
        // The same listener is set on the banner and on topFrame, so a tap on either runs
        // onClickRestaurantPutBug; bindRestaurantPutBugBanner clears both.
        object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                onClickRestaurantPutBug()
            }
        }.also { listener ->
            layout.setOnClickListener(listener)
            binding?.topFrame?.setOnClickListener(listener)
        }
    }

    private fun supportSkill(): Boolean {
        // With the Android switch off or missing, skills are never offered.
        val isAndroid = ConfigManager.getModuleConfigLive().get()?.skill_cfg?.is_switch_android == true
        if (!isAndroid) return false
        val room = getMRoomInfo()
        // League rooms always support skills; family rooms only outside a family PK game
        if (room?.isLeagueRoom() != true) {
            if (room?.isFamilyRoom() != true) return false
            if (room?.isInFamilyPKGame == true) return false
        }
        return true
    }

    private fun updateMicNatureUI() {
        // The button shows only when there is mic slot data and either the viewer owns the room or
        // the viewer is a manager or emcee looking at an audience member.
        if (mMicStateInfo != null && (((mCurrentMember?.isRoomManager == true || getMRoomInfo()?.checkIsEmcee(mCurrentMember?.id) == true) && mTargetMember?.isAudience == true) || mCurrentMember?.isRoomOwner == true)) {
            binding?.nineteenthText?.let { ViewUtils.showView(it) }
            // Nature 2 offers cancel; any other value, including 0, offers set.
            val show = mMicStateInfo?.mic_switch_nature == 2
            if (show) {
                binding?.nineteenthText?.text = "取消闭麦位"
            } else {
                binding?.nineteenthText?.text = "设置闭麦位"
            }
        } else {
            binding?.nineteenthText?.let { ViewUtils.hideView(it) }
        }
    }

    private fun updateSetManagerUI() {
        val targetId = mTargetMember?.id
        // The button is hidden when the target is not in the room's member list or when the room
        // is one of the excluded modes or types.
        if (getMRoomInfo()?.getMemberById(targetId) == null) {
            binding?.managerButton?.let { ViewUtils.hideView(it) }
            return
        }
        val mode = getMRoomInfo()?.mode
        val skipMode = mode == DranoLorRoom.ROOM_MODE_MAKE_FRIENDS || getMRoomInfo()?.isLeagueRoom() == true || getMRoomInfo()?.mode == DranoLorRoom.ROOM_MODE_CP_OFFICIAL || getMRoomInfo()?.isHallRoom() == true || getMRoomInfo()?.mode == DranoLorRoom.ROOM_MODE_KTV_PARTY
        if (skipMode) {
            binding?.managerButton?.let { ViewUtils.hideView(it) }
            return
        }
        // Only an owner viewer may change managers: a manager target offers removal and an
        // audience target offers promotion. In any other case this method leaves the button's
        // visibility and label as they were.
        if (mTargetMember?.isRoomOwner == true) {
            binding?.managerButton?.let { ViewUtils.hideView(it) }
        } else if (mTargetMember?.isRoomManager == true && mCurrentMember?.isRoomOwner == true) {
            binding?.managerButton?.let { ViewUtils.showView(it) }
            binding?.managerButton?.text = "取消房管"
        } else if (mTargetMember?.isAudience == true && mCurrentMember?.isRoomOwner == true) {
            binding?.managerButton?.let { ViewUtils.showView(it) }
            binding?.managerButton?.text = "设为房管"
        }
        // The listener is attached in every case that reaches this line, whether or not the button
        // was shown.
        binding?.managerButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                setRoomManager()
            }
        })
    }

    /**
     * Fetches the mini-card profile for the target, falling back to an empty id; the callback runs
     * only for a successful, non-null member.
     */
    fun getMemberInfo(callback: (Member) -> Unit) {
        enqueueResult(HttpClientManager.getService(DranoLorApi::class.java).getMemberInfo(mTargetMember?.id ?: "", "live_mini_card")) { onSuccess { member ->
            if (member != null) callback(member)
        } }
    }

    /**
     * Returns the target as currently held, which may already be the aligned self entry or a
     * member passed to rebindData or refreshMicState.
     */
    fun getShowMember(): DranoLorMember? {
        return mTargetMember
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before alignTargetMemberIfSelf, and everything after it uses the
        // aligned target, so the alignment must stay in this place.
        mTargetMember = arguments?.getSerializable("bundle_key_member") as? DranoLorMember
        mMicStateInfo =
            arguments?.getSerializable("bundle_key_mic_info") as? PublicLiveMicStateInfo
        Logger2.log(
            TAG,
            "[profile-self] dialog onCreate beforeAlign target(id=" + mTargetMember?.id + ",uid=" + mTargetMember?.uid + ",mid=" + mTargetMember?.member_id + ",nick=" + mTargetMember?.nickname + ") getUid=" + MemberSession.getUid()
        )
        alignTargetMemberIfSelf()
        // The viewer's room entry drives every role check, and the lookup depends on from having
        // been set, because getMRoomInfo reads it.
        mCurrentMember = getMRoomInfo()?.getMemberById(MemberSession.getUid())
        roomId = getMRoomInfo()?.id
        gameId = getMRoomInfo()?.ext?.game_card?.tag_id ?: 0
        // Membership is checked by id or by uid; the flag is computed once here and rebindData
        // does not recompute it.
        isInRoom = getMRoomInfo()?.getMemberById(mTargetMember?.id) != null
                || getMRoomInfo()?.getMemberById(mTargetMember?.uid) != null
        isGameRoom = getMRoomInfo()?.isGameRoom() ?: false
        // Each dialog creates its own repository, which handles every mic, PK and kick call.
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
        // The binding outlives view recreation. When it already exists, the card is rebound from
        // the cached profile, which requires mMemberInfo to have been set by the first load.
        if (binding == null) {
            binding = PublicLiveDialogMemberBinding.inflate(inflater, container, false)

            // The root stays hidden until the profile arrives, so if that request fails the card
            // never becomes visible.
            binding?.root?.visibility = View.GONE

            getMemberInfo { user ->
                if (!ActivityUtil.isValid(activity)) {
                    return@getMemberInfo
                }

                // The profile is stored before initListeners and initView, both of which read
                // mMemberInfo, and the gift request starts only after the view is bound.
                binding?.root?.visibility = View.VISIBLE
                mMemberInfo = user
                initListeners()
                initView(user)

                getGiftWallInfo(GiftWallCallback(this))

            }
            // Relations and mentor status are requested independently of the profile request.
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
        // The video and spine resources are released, and a still-open skill sheet dismissed, when
        // the fragment is destroyed rather than when its view is.
        binding?.giftVideoView?.release()
        binding?.cpBlindTimeView?.releaseSpineView()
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

    /**
     * Replaces the target and rebinds: with a cached profile it binds at once, otherwise it first
     * fetches the profile for the new target. A null member is ignored.
     */
    fun rebindData(member: DranoLorMember?) {
        if (member != null) {
            this.mTargetMember = member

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

    /**
     * Must be called before the fragment is created, since onCreate caches room-dependent values
     * through getMRoomInfo.
     */
    fun setFrom(from: String?) {
        this.from = from
    }

    fun setListener(listener: MemberActionListener?) {
        this.mListener = listener
    }

    /**
     * This overload takes a member: it makes that member the target and redraws only the mic icon,
     * with the same rules as initView but using R drawables directly; a null member changes
     * nothing.
     */
    fun refreshMicState(member: DranoLorMember?) {
        if (member != null) {
            this.mTargetMember = member
            if (mTargetMember?.isInMic() == true) {
                // 连麦状态
                binding?.twelfthImage?.visibility = View.VISIBLE
                if (hasMount) {
                    binding?.twelfthImage?.setImageResource(
                        if (mTargetMember?.isMicOpen == true) {
                            com.cydanix.dranolor.dranolor_api.R.drawable.public_live_mount_mic_open
                        } else {
                            com.cydanix.dranolor.dranolor_api.R.drawable.public_live_mount_mic_close
                        }
                    )
                } else {
                    binding?.twelfthImage?.setImageResource(
                        if (mTargetMember?.isMicOpen == true) {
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

    /**
     * Handles the gift guard data. It acts only while the activity is valid and the yuanFen view
     * exists, showing that view when list_gift is non-empty and hiding it otherwise.
     */
    inner class GiftWallCallback(private val dialog: PublicLiveMemberDialog) :
        (GiftGuardBean?) -> Unit {
        override fun invoke(guard: GiftGuardBean?) {
            if (ActivityUtil.isValid(activity)) {
                val yuanFenView = binding?.yuanFenStartView
                yuanFenView?.let {
                    if (guard?.list_gift?.isNotEmpty() == true) {
                        yuanFenView.visibility = View.VISIBLE
                        // Both clicks open the gift guard fragment with this dialog, the target
                        // member, the room id and the origin; clickPage also preselects the tapped
                        // tab.
                        yuanFenView.setGiftGuard(guard, object : YuanFenStartView.OnClickListener {
                            override fun clickAll(guardBean: GiftGuardBean?) {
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

    /**
     * Shows gift wall icons as plain image views; a null list gives zero items.
     */
    inner class GiftWallAdapter(var giftWalls: List<GiftWall>?) :
        RecyclerView.Adapter<GiftWallAdapter.SimpleImageViewHolder>() {

        override fun onBindViewHolder(holder: SimpleImageViewHolder, position: Int) {
            val giftWall = giftWalls?.get(position)
            ImageLoader.load(holder.itemView as? ImageView, giftWall?.icon_url)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleImageViewHolder {
            // Each item is a 24 dp square ImageView with 3 dp margins on each side, so three icons
            // take 3 × (24 + 6) = 90 dp of width.
            val view = ImageView(context)
            val width = 24.dp
            val layParams = ViewGroup.MarginLayoutParams(width, width).apply {
                leftMargin = 3.dp
                rightMargin = 3.dp
            }
            view.layoutParams = layParams
            return SimpleImageViewHolder(view)
        }

        override fun getItemCount(): Int {
            return giftWalls?.size ?: 0
        }

        inner class SimpleImageViewHolder(v: View) : RecyclerView.ViewHolder(v)
    }

}
