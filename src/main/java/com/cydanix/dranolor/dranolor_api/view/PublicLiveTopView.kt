/*
 * Fills in the top bar of a public chat room: title or wedding title, room or display ID, tags,
 * notice, follow, audience avatars, family and white-room labels, the owner's room-type entry, KTV
 * immersion and a music entry. The view inflates its binding and caches the signed-in member when
 * it is built. initViewByData(room) is the main pass: it sets every element's visibility, text and
 * click handler from the room's mode, flags and ownership. Some checks read DranoLorState's
 * current room and MemberSession's uid instead of the argument, so both should describe the same
 * room. Smaller public methods adjust single elements afterwards, and the room-type taps all end
 * in changeRoomType.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTopViewBinding
import com.cydanix.dranolor.dranolor_api.music.MusicPlayTabFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import app.navigation.DefaultNavigator
import event.EventMessage
import app.eventbus.EventBus
import family.FamilyRoles
import app.fishing.room.JhFishingRoomHelper
import imageload.ImageLoader
import dranolor.state.DranoLorState
import app.mining2.JhMiningRoomHelper
import prefs.PrefsHolder
import router.Router
import router.withParam
import app.member.loadMember
import app.layout.MemberRoutes
import app.session2.MemberSession
import strings.isNullString
import app.env.ToastUtils
import app.liveroom.LiveRoomTracker
import app.core.DimenUtils
import statusbar.StatusBarUtil

/**
 * 公聊房间顶部栏
 */
class PublicLiveTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Assigned once in init and never cleared by the code shown, yet every use goes through ?., so
     * a null binding turns each update into a no-op.
     */
    var mBinding: PublicLiveTopViewBinding? = null
    /**
     * Taken only at construction and never refreshed here. The manage-icon and follow ownership
     * checks compare against this id, while most later checks use MemberSession.getUid().
     */
    internal var mCurrentMember: Member? = null
    private var mPopupWindow: PopupWindow? = null

    init {
        // attachToParent is true, so the layout's views become children of this ConstraintLayout
        // and the view needs no separate addView.
        mBinding = PublicLiveTopViewBinding.inflate(LayoutInflater.from(context), this, true)
        mCurrentMember = MemberSession.getStorage().getMember()
    }

    /**
     * Safe to call again whenever the room changes, because each element's visibility and listener
     * is set again on every call. With a null room every "== true" test fails, so the non-wedding,
     * non-family and non-owner branches run.
     */
    fun initViewByData(room:DranoLorRoom?) {
        if(room?.isWeddingHall() == true){
            //婚礼大厅
            mBinding?.layoutWeddingTitle?.visibility = View.VISIBLE
            mBinding?.tvRoomTitle?.visibility = View.GONE
            mBinding?.tvRoomId?.visibility = View.GONE
            mBinding?.layoutPrettyId?.visibility = View.GONE
            val bridegroomNickname = room?.ext?.getWedding_info()?.getBridegroom()?.nickname
            val brideNickname = room?.ext?.getWedding_info()?.getBride()?.nickname
            mBinding?.tvWeddingTitle?.text = "${bridegroomNickname}&${brideNickname} 的派对"
            mBinding?.tvWeddingRoomId?.text = "ID:${room.id}"
            //在线
            val onlineCount = room?.member_list?.filterNot { it.isInMic() || it.is_hidden }?.size ?: 0
            mBinding?.tvWeddingOnline?.text = "在线：$onlineCount"
        }
        else{
            mBinding?.layoutWeddingTitle?.visibility = View.GONE
            mBinding?.tvRoomTitle?.visibility = View.VISIBLE

            // The display ID replaces the numeric ID only for league or family rooms whose
            // pretty_id is non-empty and not "0". A family room with pretty_id "0" falls back to
            // "ID:" plus room.id.
            if ((room?.isLeagueRoom() == true || room?.isFamilyRoom() == true) && !room?.pretty_id.isNullOrEmpty() && room?.pretty_id.orEmpty() != "0") {
                mBinding?.tvRoomId?.visibility = View.GONE
                mBinding?.layoutPrettyId?.visibility = View.VISIBLE
                mBinding?.tvPrettyId?.text = room?.pretty_id?.toString()
            } else {
                mBinding?.tvRoomId?.visibility = View.VISIBLE
                mBinding?.layoutPrettyId?.visibility = View.GONE
                mBinding?.tvRoomId?.text = "ID:${room?.id}"
            }
        }


        if (room?.isFamilyRoom() == true) {
            mBinding?.ivFamilyGrade?.visibility = View.VISIBLE
            // A missing family grade becomes 0 before it is passed to FamilyRoles.getLevelIconRes.
            val gradeLevel = room?.ext?.getFamily_grade()?.getGrade() ?: 0
            mBinding?.ivFamilyGrade?.setImageResource(FamilyRoles.getLevelIconRes(gradeLevel))
        } else {
            mBinding?.ivFamilyGrade?.visibility = View.GONE
        }

        mBinding?.viewHiddenEntry?.visibility = View.GONE
        mBinding?.tvRoomTitle?.text = room?.title_theme

        // 锁房状态icon
        if (room?.lock_state == true) {
            mBinding?.ivLock?.let { it.show() }
        } else {
            mBinding?.ivLock?.let { it.hide() }
        }


        //房主，或者 mode 50 下的房主/管理员显示；婚礼大厅不显示
        val show_change=if(room?.isWeddingHall()  == true ){
            false
        }
        else{
            val isRoomOwner=room?.checkIsOwner(mCurrentMember?.id)  == true
            val isCpOfficialManager= room?.mode == DranoLorRoom.ROOM_MODE_CP_OFFICIAL&&room?.getMemberById(mCurrentMember?.id)?.isRoomOwnerOrManager == true
            isRoomOwner || isCpOfficialManager
        }
        mBinding?.ivManage?.visibility = if (show_change) View.VISIBLE else View.GONE
        // The listener is attached even when the icon is GONE. It captures this call's room and
        // the cached member id.
        mBinding?.ivManage?.setOnClickListener(EditInfoClickListener(room, mCurrentMember?.id, this))
        // The room's title, or the wedding title in its place, opens the room's top menu.
        mBinding?.tvRoomTitle?.setOnClickListener(TopMenuClickListener())
        mBinding?.layoutWeddingTitle?.setOnClickListener(TopMenuClickListener())

        // This writes the same ID text again after the branches above. In the wedding and
        // display-ID cases tvRoomId stays GONE, so the text is not seen.
        mBinding?.tvRoomId?.text="ID:${room?.id}"

        //设置标签
        mBinding?.tvGameTag?.text = room?.ext?.getGame_card()?.getTag_name()

        // 设置游戏标签背景
        val tag_id= room?.ext?.getGame_card()?.getTag_id()
        // The first match wins, so the tag-id 588 check takes priority over mode. A two-player
        // room carrying that tag gets the special background, not the double one.
        when {
            tag_id==588 ->
                mBinding?.viewTagBackground?.setBackgroundResource(R.drawable.bg_game_tag_special)
            room?.mode == DranoLorRoom.ROOM_MODE_TWO ->
                mBinding?.viewTagBackground?.setBackgroundResource(R.drawable.bg_game_tag_double)
            room?.mode ==DranoLorRoom.ROOM_MODE_THREE || room?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM -> mBinding?.viewTagBackground?.setBackgroundResource(
                R.drawable.bg_game_tag_party
            )
            else ->
                mBinding?.viewTagBackground?.setBackgroundResource(R.drawable.bg_game_tag_default)
        }

        // 切换房型入口
        if (room?.mode == DranoLorRoom.ROOM_MODE_THREE || room?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM || room?.isWeddingHall() == true || room?.mode == DranoLorRoom.ROOM_MODE_KTV_PARTY) {
            // GONE removes the switch from the layout. The final else uses INVISIBLE, which keeps
            // its space so neighbouring views do not shift.
            mBinding?.viewChangeRoomType?.visibility = View.GONE
        }
        else if (room?.mode != DranoLorRoom.ROOM_MODE_CP_OFFICIAL && room?.isFamilyRoom() != true && !room?.ext?.getGame_card()?.getTag_name().isNullString() && (room?.isLeagueRoom() != true) && (room?.isHallRoom() != true)) {
            // This shows the switch only for a room that is not CP official, not family, not
            // league and not hall, and that has a game tag name.
            mBinding?.viewChangeRoomType?.visibility = View.VISIBLE
        }
        else{
            mBinding?.viewChangeRoomType?.visibility = View.INVISIBLE
        }

        // 公告按钮
        if(room?.mode ==DranoLorRoom.ROOM_MODE_MAKE_FRIENDS || room?.mode ==DranoLorRoom.ROOM_MODE_THREE || room?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM || room?.isLeagueRoom()==true|| room?.isHallRoom()==true){
            mBinding?.tvNotice?.visibility = View.VISIBLE
            // League rooms label the button 联盟公告; every other mode listed above uses 公告.
            mBinding?.tvNotice?.text = if (room?.isLeagueRoom() == true) "联盟公告" else "公告"
            mBinding?.tvNotice?.setOnClickListener (InitViewByDataClick2())
        }
        else{
            mBinding?.tvNotice?.visibility = View.GONE
        }

        // 关注按钮
        bindRoomFollow(room)

        // From here on ownership is checked against the session uid, not the cached
        // mCurrentMember.
        val id = MemberSession.getUid()
        //房主
        val isOwner = room?.checkIsOwner(id) == true

        // The arrow drawable is shown only for the owner and cleared otherwise.
        if(isOwner){
            // Passing 0 for the other slots leaves them empty; passing 0 for all four removes the
            // arrow.
            mBinding?.tvGameTag?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_game_tag_arrow, 0)
        } else {
            mBinding?.tvGameTag?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
        // A null or empty sub-tag list hides the label. A non-empty list whose groups hold no tags
        // still makes it visible, with empty text.
        if(room?.ext?.getGame_card()?.getSub_tags() == null || room?.ext?.getGame_card()?.getSub_tags()?.isEmpty()==true){
            mBinding?.tvSubTags?.visibility = View.GONE
        } else {
            mBinding?.tvSubTags?.visibility = View.VISIBLE
            val stringBuilder = StringBuilder()
            // Every tag name in every group is joined with "/". For example, groups [A, B] and [C]
            // first produce "A/B/C/", and the trailing slash is trimmed below.
            room?.ext?.getGame_card()?.getSub_tags()?.forEach { item ->
                item.getTags()?.forEach { tag ->
                    stringBuilder.append(tag.getName())
                    stringBuilder.append("/")
                }
            }
            var showTagString = stringBuilder.toString()
            mBinding?.tvSubTags?.apply {
                // Only the single trailing separator added by the loop is removed.
                if (showTagString.endsWith("/")) {
                    showTagString = showTagString.substring(0, showTagString.length - 1)
                }
                text = showTagString
            }
        }

        // 观众列表
        when {
            (room?.mode ==DranoLorRoom.ROOM_MODE_MAKE_FRIENDS  || room?.mode ==DranoLorRoom.ROOM_MODE_CP_OFFICIAL ||room?.isLeagueRoom()==true|| (room?.mode ==DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM && room.isShareScreenMode()==true)||room?.isWeddingHall()==true||room?.isHallRoom()==true )-> {
                mBinding?.layoutAudience?.visibility = View.GONE
            }
            else -> {
                mBinding?.layoutAudience?.visibility = View.VISIBLE
                var list :List<DranoLorMember>? = null
                // Three-party and black rooms count everyone who is not hidden, mic holders
                // included. Other modes also leave out mic holders.
                if(room?.mode ==DranoLorRoom.ROOM_MODE_THREE|| room?.mode ==DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM){
                     list = room?.member_list?.filterNot { it.is_hidden }
                }
                else{
                   list = room?.member_list?.filterNot { it.isInMic() ||it.is_hidden }
                }

                // All three avatars are reset before the loop, so a shorter list leaves the unused
                // slots hidden. Only indices 0 to 2 get an image, but the count shows the full
                // size: seven listeners give three avatars and "7".
                mBinding?.ivAudience1?.visibility=View.GONE
                mBinding?.ivAudience2?.visibility=View.GONE
                mBinding?.ivAudience3?.visibility=View.GONE
                list?.forEachIndexed { index, it ->

                    if(index ==0){
                        mBinding?.ivAudience1?.visibility=View.VISIBLE
                        ImageLoader.load(mBinding?.ivAudience1, it.avatar_url, roundCorner = true)
                    }
                    if(index ==1){
                        mBinding?.ivAudience2?.visibility=View.VISIBLE
                        ImageLoader.load(mBinding?.ivAudience2, it.avatar_url,roundCorner = true)
                    }
                    if(index ==2){
                        mBinding?.ivAudience3?.visibility=View.VISIBLE
                        ImageLoader.load(mBinding?.ivAudience3, it.avatar_url, roundCorner = true)
                    }

                }

                if((list?.size ?: 0) >0){
                    mBinding?.tvAudienceCount?.text = list?.size?.toString()
                    mBinding?.tvAudienceCount?.visibility = View.VISIBLE
                }
                else{
                    mBinding?.tvAudienceCount?.visibility = View.GONE
                }
                // A tap only posts a "member_list" event on the EventBus. Whoever subscribes opens
                // the list.
                mBinding?.layoutAudience?.setOnClickListener {
                        EventBus.post(EventMessage("member_list")) }
            }
        }

        // 白名单房间模式标记
        if (room?.isFamilyRoom() == true) {
            if (room.isInWhiteRoom()) {
                // The label text comes from the app config entry whose show type matches the
                // room's. If there is no config or no match, it falls back to 自习模式.
                val appConfig=ConfigManager.getAppConfig().get()
                val hallList=appConfig?.getTt_res_config()?.getWhite_room_decorate_resource_list()
                val hallName=hallList?.firstOrNull{it.getShow_type() == room.show_type}?.getName()?:"自习模式"
                mBinding?.tvWhiteRoomMode?.text=hallName
                // The background is chosen by show_type; any value not listed gets the default
                // background.
                mBinding?.tvWhiteRoomMode?.setBackgroundResource( when(room.show_type){
                    DranoLorRoom.SHOW_TYPE_WHITE_ROOM_SELF_STUDY -> R.drawable.bg_white_room_default
                    DranoLorRoom.SHOW_TYPE_WHITE_ROOM_SLEEPLESS -> R.drawable.bg_white_room_21
                    DranoLorRoom.SHOW_TYPE_WHITE_ROOM_SLACK_OFF -> R.drawable.bg_white_room_22
                    DranoLorRoom.SHOW_TYPE_WHITE_ROOM_CHEER_UP -> R.drawable.bg_white_room_23
                    else -> R.drawable.bg_white_room_default
                })
                mBinding?.tvWhiteRoomMode?.visibility = View.VISIBLE

                // In white-room mode the label replaces both the family icon and the join button.
                mBinding?.ivFamily?.visibility = View.GONE
                mBinding?.tvApplyJoin?.visibility = View.GONE
            } else {
                // 显示家族信息
                if (mCurrentMember?.family != null) {
                    mBinding?.ivFamily?.visibility = View.VISIBLE
                    mBinding?.tvApplyJoin?.visibility = View.GONE
                } else {
                    mBinding?.ivFamily?.visibility = View.GONE
                    mBinding?.tvApplyJoin?.visibility = View.GONE
                }
                mBinding?.tvWhiteRoomMode?.visibility = View.GONE
            }
        } else {
            mBinding?.ivFamily?.visibility = View.GONE
            mBinding?.tvApplyJoin?.visibility = View.GONE
            mBinding?.tvWhiteRoomMode?.visibility = View.GONE
        }

        // 房主的房型入口
        if(listOf(20, 24, 30, 22, 26).contains(room?.mode)){
            if(room?.checkIsOwner(id) == true){
                mBinding?.ivChangeRoomType?.visibility = View.VISIBLE
                mBinding?.ivRoomTypeArrow?.visibility = View.VISIBLE
                mBinding?.tvRoomType?.visibility = View.VISIBLE

                // This reads DranoLorState.getCurrentRoom(), not the room passed in. Modes 22
                // and 26 hide the entry unless the current room is on the KTV whitelist. Any room
                // in white-room mode hides it too.
                if ((listOf(22, 26).contains(room.mode) && DranoLorState.getCurrentRoom()?.isInKtvWhiteList!=true) || DranoLorState.getCurrentRoom()?.isInWhiteRoom()==true) {
                    mBinding?.ivChangeRoomType?.visibility = View.GONE
                    mBinding?.ivRoomTypeArrow?.visibility = View.GONE
                    mBinding?.tvRoomType?.visibility = View.GONE
                }
                // The KTV sub-type label is set even when the entry above was just hidden. A null
                // show_type is passed as 0.
                if (room.mode == DranoLorRoom.ROOM_MODE_KTV_PARTY) {
                    mBinding?.tvKtvSubType?.visibility = View.VISIBLE
                    mBinding?.tvKtvSubType?.text = getKtvSubTypeName(room.show_type ?: 0)
                }
                else{
                    mBinding?.tvKtvSubType?.visibility = View.GONE
                }
                // The mic-task tip is hidden on every path through initViewByData.
                mBinding?.layoutMicTaskTip?.visibility= View.GONE
                // This when has no else, so any other mode keeps whatever text tvRoomType already
                // had. Fishing rooms show 双人垂钓 in place of the three-party or black-room label.
                when(room.mode){
                    DranoLorRoom.ROOM_MODE_THREE -> mBinding?.tvRoomType?.text = if (!room.isJhFishingRoom()) "三方房" else "双人垂钓"
                    DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM -> mBinding?.tvRoomType?.text = if (!room.isJhFishingRoom()) "开黑房" else "双人垂钓"
                    DranoLorRoom.ROOM_MODE_MAKE_FRIENDS -> mBinding?.tvRoomType?.text = "家族房"
                    DranoLorRoom.ROOM_MODE_LEAGUE_HALL_MEET -> mBinding?.tvRoomType?.text = "联盟房"
                    DranoLorRoom.ROOM_MODE_KTV_PARTY -> mBinding?.tvRoomType?.text = "音乐房"
                }
            }
            else{
                mBinding?.ivChangeRoomType?.visibility = View.GONE
                mBinding?.ivRoomTypeArrow?.visibility = View.GONE
                mBinding?.tvRoomType?.visibility = View.GONE
                mBinding?.layoutMicTaskTip?.visibility= View.GONE
                mBinding?.tvKtvSubType?.visibility = View.GONE
            }

        }else{
            mBinding?.ivChangeRoomType?.visibility = View.GONE
            mBinding?.ivRoomTypeArrow?.visibility = View.GONE
            mBinding?.tvRoomType?.visibility = View.GONE
            mBinding?.layoutMicTaskTip?.visibility= View.GONE
            mBinding?.tvKtvSubType?.visibility = View.GONE
        }

        // 是否在麦位上
        if (room?.mode == DranoLorRoom.ROOM_MODE_KTV_PARTY) {
            val isInMic = room?.getMemberById(id)?.isInMic()
            if (isInMic == true) {
                mBinding?.layoutImmersion?.visibility = View.VISIBLE
                // 沉浸模式
                if (DranoLorState.isGameReady()) {
                    mBinding?.layoutImmersion?.setNormalBackgroundColor(
                        Color.parseColor("#4dffffff")
                    )
                    mBinding?.ivImmersion?.setImageResource(R.drawable.ic_immersion_on)
                    mBinding?.tvImmersion?.text = "取消沉浸"
                } else {
                    mBinding?.layoutImmersion?.setNormalBackgroundColor(
                        Color.parseColor("#1affffff")
                    )
                    mBinding?.ivImmersion?.setImageResource(R.drawable.ic_immersion_off)
                    mBinding?.tvImmersion?.text = "沉浸模式"
                }
            } else {
                mBinding?.layoutImmersion?.visibility = View.GONE
            }
        } else {
            mBinding?.layoutImmersion?.visibility = View.GONE
        }
        // 点击沉浸模式
        mBinding?.layoutImmersion?.setOnClickListener(object : NoDoubleClickListener() {

            // The toggle flips gameReady first, then mutes all remote audio when immersion is now
            // on and unmutes it when off. Without a room manager or RTC service the flag still
            // flips, but the audio is left as it was.
            override fun onNoDoubleClick(view: View?) {
                val state = DranoLorState
                val gameReady = state.isGameReady()
                state.gameReady = !gameReady
                val controller = state.getRoomManager()
                if (controller != null) {
                    val rtc = controller.getRtcService()
                    if (rtc != null) {
                        val mute = state.isGameReady()
                        rtc.muteAllRemoteAudioStream(mute)
                    }
                }

                val text: String
                if (DranoLorState.isGameReady()) {
                    text = "开启沉浸模式"
                } else {
                    text = "关闭沉浸模式"
                }

                // The toast reports the new state (开启 once gameReady is true), then the button is
                // restyled without going back through initViewByData.
                ToastUtils.show(text)
                initKtvImmersionMode()
            }
        })

        mBinding?.viewFamilyShop?.setOnClickListener(FamilyClickListener(room, id,this))

        // The tag-area switch, the owner's icon and the white-room label all go through
        // changeRoomType, each debounced by NoDoubleClickListener.
        mBinding?.viewChangeRoomType?.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(view: View?) {
                changeRoomType()
            }
        })


        mBinding?.ivChangeRoomType?.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(view: View?) {
                changeRoomType()
            }
        })

        // The white-room label names the room's look; the owner changes it from there (change_type).
        mBinding?.tvWhiteRoomMode?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                changeRoomType()
            }
        })

        mBinding?.tvKtvSubType?.setOnClickListener(InitViewByDataClick10())

        mBinding?.ivKtvMode?.setOnClickListener(InitViewByDataClick11())

        // 音乐播放器点击
        mBinding?.musicEnterView?.setOnClickListener {
            // The music dialog opens only while the owner is in the room. The click is tracked on
            // every tap, as play_music for the owner and add_music for anyone else.
            if (DranoLorState.getCurrentRoom()?.checkOwnerIsInRoom() == true) {
                DefaultNavigator.showDialog(MusicPlayTabFragment.newInstance())
            }
            LiveRoomTracker.trackAppClick("public_audio", if (DranoLorState.getCurrentRoom()?.checkIsOwner(
                MemberSession.getUid()) == true) "play_music" else "add_music" )
        }

        // ktv排行榜
        mBinding?.ivKtvWeekRank?.setOnClickListener(InitViewByDataClick13())

        // cp空间入口
        mBinding?.ivCpSpace?.visibility =
            if (!room?.ext?.getCp_space_url().isNullString()) View.VISIBLE else View.GONE
        mBinding?.ivCpSpace?.setOnClickListener(InitViewByDataClick14(room))

        // Visibility follows the current room in DranoLorState, not the room argument.
        mBinding?.ivGameEntry?.visibility =
            if (DranoLorState.getCurrentRoom()
                    ?.isAiScene() == true
            ) View.GONE else View.VISIBLE
        mBinding?.ivGameEntry?.setOnClickListener(InitViewByDataClick15())

        // showFamilyTaskTip depends on this visibility, so its tip can appear only in family
        // rooms.
        mBinding?.viewFamilyTask?.visibility = if (room?.isFamilyRoom() == true) View.VISIBLE else View.GONE
        mBinding?.viewFamilyTask?.setOnClickListener(InitViewByDataClick16(room))

        mBinding?.viewHallEntry?.visibility = if(room?.isHallRoom() == true) View.VISIBLE else View.GONE
        mBinding?.viewHallEntry?.setOnClickListener(HallInfoClickListener())

        mBinding?.ivFamily?.setOnClickListener(FamilyInfoClickListener(room))

        //加入申请
        mBinding?.tvApplyJoin?.setOnClickListener(InitViewByDataClick19())
    }

    /**
     * 显示家族任务tip
     */
    fun showFamilyTaskTip(show: Boolean) {
        // The tip shows only when it is requested and the family-task entry is visible. A call
        // made before initViewByData, or in a non-family room, therefore hides it.
        if (show && mBinding?.viewFamilyTask?.visibility == View.VISIBLE) {
            mBinding?.ivFamilyTaskTip?.visibility = View.VISIBLE
        } else {
            mBinding?.ivFamilyTaskTip?.visibility = View.GONE
        }
    }

    /**
     * 房间关注按钮
     */
    private fun bindRoomFollow(room: DranoLorRoom?) {
        // Follow is offered only in three-party and black rooms, and only to non-owners. Ownership
        // here uses the cached member id.
        val isFollowSupported = room?.mode == DranoLorRoom.ROOM_MODE_THREE || room?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM
        val isOwner = room?.checkIsOwner(mCurrentMember?.id) == true
        if (isFollowSupported && !isOwner) {
            mBinding?.tvFollow?.visibility = View.VISIBLE
            // The selected state lets the button's drawable state follow the follow relation,
            // alongside the 已关注 or 关注 text.
            val isFollowing = room?.relation == DranoLorRoom.FOLLOW
            mBinding?.tvFollow?.isSelected = isFollowing
            mBinding?.tvFollow?.text = if (isFollowing) "已关注" else "关注"
            mBinding?.tvFollow?.setOnClickListener(FollowClickListener())
        } else {
            mBinding?.tvFollow?.visibility = View.GONE
            // The listener is cleared when the button is hidden, so a handler set by an earlier
            // call cannot remain.
            mBinding?.tvFollow?.setOnClickListener(null)
        }
    }

    /** Follows the room's owner, as the app's follow does (/live/follow_ta's MemberRoutes.applyFollow); the button then shows the room followed. */
    private inner class FollowClickListener : NoDoubleClickListener() {

        override fun onNoDoubleClick(v: View?) {
            // This uses DranoLorState's current room, not the room last passed in. On success the
            // callback marks it FOLLOW and calls bindRoomFollow again, which re-checks mode and
            // ownership before showing 已关注.
            val room = DranoLorState.getCurrentRoom()
            MemberRoutes.applyFollow(room?.getRoomOwner()?.id, "1") { room?.relation = DranoLorRoom.FOLLOW; bindRoomFollow(room) }
        }

    }

    private inner class InitViewByDataClick2 : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    private inner class InitViewByDataClick17 : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    private inner class InitViewByDataClick18 : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    private inner class InitViewByDataClick19 : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    /**
     * KTV 沉浸模式布局设置
     */
    private fun initKtvImmersionMode() {
        // Only the styling changes here; visibility is still decided by initViewByData.
        val isGameReady: Boolean = DranoLorState.isGameReady()
        if (isGameReady) {
            mBinding?.layoutImmersion?.setNormalBackgroundColor(Color.parseColor("#4dffffff"))
            mBinding?.ivImmersion?.setImageResource(R.drawable.ic_immersion_on)
            mBinding?.tvImmersion?.text = "取消沉浸"
        } else {
            mBinding?.layoutImmersion?.setNormalBackgroundColor(Color.parseColor("#1affffff"))
            mBinding?.ivImmersion?.setImageResource(R.drawable.ic_immersion_off)
            mBinding?.tvImmersion?.text = "沉浸模式"
        }
    }

    /**
     * Only the KTV state background changes; the enabled flag is not stored.
     */
    fun onKtvStateChanged(enabled: Boolean) {
        if (enabled) {
            mBinding?.layoutKtvState?.setNormalBackgroundColor(Color.parseColor("#975DFF"))
        } else {
            mBinding?.layoutKtvState?.setNormalBackgroundColor(Color.parseColor("#33FFFFFF"))
        }
    }

    fun updateKtvView() {
    }

    fun setSongInfo(songInfo: SongInfo?) {
        // Three-party and white-room current rooms always hide the music entry, whatever song is
        // passed. Otherwise a null song hides it.
        if (DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_THREE
            || DranoLorState.getCurrentRoom()?.isInWhiteRoom() == true) {
            mBinding?.musicEnterView?.visibility = View.GONE
            return
        }
        if (songInfo != null) {
            mBinding?.musicEnterView?.visibility = View.VISIBLE
            mBinding?.musicEnterView?.setSongInfo(songInfo)
        } else {
            mBinding?.musicEnterView?.visibility = View.GONE
        }
    }

    fun refreshSvga() {
        // This only forwards to the music entry view, whether it is visible or not.
        mBinding?.musicEnterView?.refreshSvga()
    }

    private inner class InitViewByDataClick13 : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    private inner class InitViewByDataClick16(private val room: DranoLorRoom?) :
        View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    private inner class InitViewByDataClick15() : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    private inner class InitViewByDataClick14(private val room: DranoLorRoom?) :
        View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    private inner class InitViewByDataClick11 : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    private inner class InitViewByDataClick10 : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // By attach time the parent has given this view its layout params, so the margin can be
        // computed from them.
        applyStatusBarTopMargin()
    }

    /**
     * 调整顶部距离状态栏距离
     */
    private fun applyStatusBarTopMargin() {
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The margin is the status bar height minus 10dp. A 72px status bar at density 3 gives
            // 72 - 30 = 42px. Params that are not MarginLayoutParams make the cast null, and
            // nothing changes.
            topMargin = statusBarHeight - DimenUtils.dp2px(10)
            // Assigning layoutParams again makes the view request a new layout, so the new margin
            // takes effect.
            layoutParams = this
        }
    }

    /**
     * The checks run in order and the first block shows its toast and returns. The ownership test
     * comes last, so a non-owner sees the same blocking toasts, and when nothing blocks them the
     * tap does nothing.
     */
    fun changeRoomType() {
        val curRoom = DranoLorState.getCurrentRoom()
        // 游戏中
        if (JhFishingRoomHelper.isFishingPlayingNow(DranoLorState.getCurrentRoom()) || JhMiningRoomHelper.isMiningPlaying(
                DranoLorState.getCurrentRoom()
            )
        ) {
            ToastUtils.show("游戏中，不能切换房型")
            return
        }

        // A black room in fleet mode, for example, stops here with 车队模式下不能切换房型 before the
        // share-screen and owner checks run.
        if(curRoom?.mode==DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM && curRoom.show_type == DranoLorRoom.SHOW_TYPE_FLEETING){
            ToastUtils.show("车队模式下不能切换房型")
            return
        }

        if(curRoom?.mode==DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM && curRoom.show_type == DranoLorRoom.SHOW_TYPE_KTV){
            ToastUtils.show("KTV模式下不能切换房型")
            return
        }

        if(curRoom?.mode ==DranoLorRoom.ROOM_MODE_THREE && curRoom.show_type == DranoLorRoom.SHOW_TYPE_TRAINING) {
            ToastUtils.show("锁房模式中不能切换房型")
            return
        }

        if (curRoom?.isShareScreenMode() == true) {
            ToastUtils.show("投屏中不能切换房型")
            return
        }

        // 房主身份
        if (DranoLorState.getCurrentRoom()?.checkIsOwner(MemberSession.getUid()) == true) {
            // Only an event is posted; the actual switch happens in whoever subscribes to
            // "change_type".
            EventBus.post(EventMessage("change_type"))
        }
    }

    private fun getKtvSubTypeName(showType: Int): String {
        // Any show type not listed returns an empty string, which leaves tvKtvSubType visible but
        // blank.
        return when (showType) {
            DranoLorRoom.SHOW_TYPE_KTV_SINGLE -> "主唱表演"
            DranoLorRoom.SHOW_TYPE_KTV_TWO -> "男女对唱"
            DranoLorRoom.SHOW_TYPE_KTV_FOUR -> "组队K歌"
            DranoLorRoom.SHOW_TYPE_KTV_HAPPY -> "欢乐合唱"
            else -> ""
        }
    }

    /**
     * 打开房间等级规则页
     */
    private fun openRoomLevelRuleWeb() {
        val url = ConfigManager.getAppConfig().get()?.getH5_common_cfg()?.room_level_rule_url
        if (url.isNullOrEmpty()) {
            return
        }
        Router.build("/webview_dialog").withParam("url", url).withParam("show_title_bar", false).navigate()
    }

    /**
     * 房主首次显示锁房引导
     */
    private fun showGuide(view: View) {
        if (PrefsHolder.getPrefs().getBoolean("has_show_lock_room_guide")) {
            return
        }
        if (DranoLorState.getCurrentRoom()?.checkIsOwner(MemberSession.getUid()) != true) {
            return
        }
        if (DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_FIND_CP || DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_THREE) {
            return
        }
        PrefsHolder.getPrefs().put("has_show_lock_room_guide", true)
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_lock_room_guide, null)
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = contentView
        contentView?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener { popupWindow.dismiss() }
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.showAsDropDown(view)
    }

    /**
     * Exposes the audience strip; it is null only while the binding is null.
     */
    val audienceList: LinearLayout?
        get() = mBinding?.layoutAudience

    fun updateThreeMicTaskTip(taskNum: Int? = null, isRefreshByApi: Boolean = true) {
    }

    /**
     * 显示/隐藏 ktv周榜入口
     */
    fun showKtvWeekRank(show: Boolean) {
        // Only visibility changes; the button's listener is still the one set in initViewByData.
        mBinding?.ivKtvWeekRank?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置已申请加入状态
     */
    fun setJoinState() {
        // The dimmed 已申请 state also hides the family icon and the white-room label, because these
        // three are shown one at a time.
        mBinding?.tvApplyJoin?.alpha = 0.5f
        mBinding?.tvApplyJoin?.text = "已申请"
        mBinding?.tvApplyJoin?.visibility=View.VISIBLE
        mBinding?.ivFamily?.visibility=View.GONE
        mBinding?.tvWhiteRoomMode?.visibility=View.GONE
    }

    /**
     * 检查加入家族相关
     */
    fun refreshJoinState() {
        // This mirrors the family section of initViewByData, but reads DranoLorState's current
        // room and reloads the member instead of using the cached one.
        if (DranoLorState.getCurrentRoom()?.isFamilyRoom() == true) {
            if (DranoLorState.getCurrentRoom()?.isInWhiteRoom() == true) {
                mBinding?.tvWhiteRoomMode?.visibility = View.VISIBLE
                mBinding?.tvApplyJoin?.visibility = View.GONE
                mBinding?.ivFamily?.visibility = View.GONE
            } else {
                val requestJoinId = DranoLorState.getCurrentRoom()?.ext?.getRequest_join_id() ?: 0
                // A positive request_join_id means a join request is pending; a missing id counts
                // as 0 and falls through to the member load.
                if(requestJoinId>0) {
                    setJoinState()
                }
                else {
                    // The result is applied in the callback. The non-member branch restores full
                    // alpha and 申请加入 but leaves the button hidden, so only its look is reset.
                    MemberSession.getStorage().loadMember { it: Member? ->
                        if(it?.family != null) {
                            mBinding?.tvApplyJoin?.visibility = View.GONE
                            mBinding?.ivFamily?.visibility = View.VISIBLE
                            mBinding?.tvWhiteRoomMode?.visibility = View.GONE
                        } else {
                            // 非家族成员
                            mBinding?.tvWhiteRoomMode?.visibility = View.GONE
                            mBinding?.tvApplyJoin?.visibility = View.GONE
                            mBinding?.ivFamily?.visibility = View.GONE
                            mBinding?.tvApplyJoin?.alpha = 1f
                            mBinding?.tvApplyJoin?.text = "申请加入"
                        }
                    }
                }
            }
        } else {
            mBinding?.tvApplyJoin?.visibility = View.GONE
            mBinding?.ivFamily?.visibility = View.GONE
            mBinding?.tvWhiteRoomMode?.visibility = View.GONE
        }
    }

    private class FamilyClickListener(
        private val room_: DranoLorRoom?,
        private val uid_: String?,
        private val context_: PublicLiveTopView
    ) : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
        }
    }
}
