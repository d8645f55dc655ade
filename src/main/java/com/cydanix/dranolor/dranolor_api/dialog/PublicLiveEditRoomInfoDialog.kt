/*
 * Lets a room owner edit the current live room from a bottom dialog: change its title, pick a
 * suggested name, open background selection, or lock and unlock the room. Room data is read from
 * and written back to DranoLorState.getCurrentRoom(), and DranoLorState.roomView is told to
 * refresh its top info after a save or unlock. The view binding is created once, and the lock
 * switch is set to the room's state before any listener is attached. The mRestoringLock flag ties
 * clearPassword to the switch listener, so that setting the switch back after a failed unlock does
 * not open password setup.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogEditRoomNameBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.view.UiKitSwitchButton
import cyvanex.ConfigManager
import conversation.ConversationManager
import event.EventMessage
import app.eventbus.EventBus
import httpcall.enqueueResult
import app.dranolor.api.DranoLorApi
import dranolor.state.DranoLorState
import logging.Logger2
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import router.Router
import app.env.ToastUtils
import app.liveroom.LiveRoomTracker
import app.util.isNullString
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

class PublicLiveEditRoomInfoDialog : BaseDialogFragment() {
    /**
     * Kept after the first inflation, so a recreated view reuses the same binding without setting
     * up or fetching again.
     */
    var mBinding: PublicLiveDialogEditRoomNameBinding? = null
    private val TAG = "PublicLiveEditRoomDialog"

    /**
     * Suggested names from getRandomName, which stays null until that request succeeds.
     */
    var mRandomNameList :List<String>? = null
    /**
     * Grows by one on each random-name tap and is taken modulo the list size, so it can exceed the
     * list length.
     */
    private var mRandomIndex = 0;
    /**
     * Set only while restoreLock turns the switch back on, so onSwitchOn returns early instead of
     * dismissing the dialog.
     */
    private var mRestoringLock = false

    private fun clearPassword() {
        // Sends lock state 0 with an empty password for the current room id; a non-numeric or
        // missing id becomes null.
        val call = HttpClientManager.getService(DranoLorApi::class.java)
            .lockRoom(DranoLorState.getCurrentRoom()?.id?.toIntOrNull(), 0, "")
        val restoreLock = {
            ToastUtils.showToast("解锁失败，请重试")
            mRestoringLock = true
            mBinding?.switchLock?.toggleSwitch(true)
            mRestoringLock = false
        }
        // Both onResult and onFailure turn the switch back on, so only the onSuccess path leaves
        // the room shown as unlocked.
        call?.enqueueResult {
            onSuccess { _, _ ->
                DranoLorState.getCurrentRoom()?.let { it.lock_state = false; DranoLorState.roomView?.notifyTopRoomInfo(it) }
                mBinding?.switchLock?.toggleSwitch(false)
            }
            onResult { _, result ->
                Logger2.d(TAG, "sendChatMessage ::\nresult = $result")
                restoreLock()
            }
            onFailure { _, _ -> restoreLock() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        LiveRoomTracker.trackAppClick(
            "public_audio",
            "edit_room_information"
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)

        if (mBinding == null) {
            mBinding = PublicLiveDialogEditRoomNameBinding.inflate(inflater, container, false)
            initView()
            getRandomName()
            // Runs before initListeners, so setting the initial state cannot fire onSwitchOn or
            // onSwitchOff.
            mBinding?.switchLock?.toggleSwitch(DranoLorState.getCurrentRoom()?.lock_state == true)
            initListeners()
        }

        return mBinding?.root
    }

    override fun onStart() {
        // Makes the dialog a full-width bottom sheet with no window background or decor padding.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    private fun initView() {
        if (!DranoLorState.getCurrentRoom()?.title_theme.isNullString()) {
            mBinding?.etRoomName?.setText(DranoLorState.getCurrentRoom()?.title_theme)
            val length = mBinding?.etRoomName?.length() ?: 0
            // The cursor is capped at 15, so a 20-character title puts it at index 15 instead of
            // at the end.
            mBinding?.etRoomName?.setSelection(length.coerceAtMost(15))
        }

        // 延迟获取焦点并弹出软键盘
        mBinding?.etRoomName?.postDelayed({
            mBinding?.etRoomName?.isFocusable = true
            mBinding?.etRoomName?.isFocusableInTouchMode = true
            mBinding?.etRoomName?.requestFocus()
            val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.showSoftInput(mBinding?.etRoomName, 0)
        }, 150L)

        // Background selection is hidden in these four modes; the mode list below, for the room
        // option row, differs and also checks isLeagueRoom().
        if (DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_THREE ||
            DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM ||
            DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_CP_OFFICIAL ||
            DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_KTV_PARTY
        ) {
            mBinding?.layoutBackground?.visibility = View.GONE
            mBinding?.backgroundTitle?.visibility = View.GONE
        }

        if (DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_THREE ||
            DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM ||
            DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_MAKE_FRIENDS ||
            DranoLorState.getCurrentRoom()?.isLeagueRoom() == true ||
            DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_KTV_PARTY
        ) {
            mBinding?.roomOptionLayout?.visibility = View.GONE
            mBinding?.roomOptionDivider?.visibility = View.GONE
        }
    }

    private fun getRandomName() {
        // KTV party rooms ask for tag type -2, while other rooms use their game card's tag type,
        // or 0 when there is no card.
        val tag_type_id = if (DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_KTV_PARTY)
            -2
        else DranoLorState.getCurrentRoom()?.ext?.game_card?.tag_type_id ?: 0
        val call = HttpClientManager.getService(DranoLorApi::class.java)
            .getFillCard(tag_type_id)

        call.enqueueResult {

            onSuccess { _, data ->

                mRandomNameList = if (tag_type_id == -2)
                    data?.firstOrNull()?.random_room_name
                else data?.firstOrNull() { it.tag_id == DranoLorState.getCurrentRoom()?.ext?.game_card?.tag_id }?.random_room_name
                // Only onSuccess is handled, so after a failed request the icon keeps its
                // visibility from the layout.
                mBinding?.ivRandomName?.visibility = if (mRandomNameList.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    private fun initListeners() {
        mBinding?.btnCancel?.setOnClickListener {
            // 取消
            val roomName = mBinding?.etRoomName?.text.toString().trim()
            // The trimmed text is compared with the stored title; a null title never matches, so
            // the save prompt appears.
            if (roomName == DranoLorState.getCurrentRoom()?.title_theme) {
                dismissAllowingStateLoss()
            } else {
                showTipDialog()
            }
        }

        mBinding?.switchLock?.setOnStateChangedListener(object :
            UiKitSwitchButton.OnStateChangedListener {
            override fun onSwitchOn(button: UiKitSwitchButton) {
                if (mRestoringLock) return
                // Turning the lock on closes this dialog first, and password entry is then
                // requested through showSetPassword.
                dismissAllowingStateLoss()
                showSetPassword()
            }

            override fun onSwitchOff(button: UiKitSwitchButton) {
                clearPassword()
            }

        })

        // Repeated taps are filtered by NoDoubleClickListener, so one burst of taps sends at most
        // one edit request.
        mBinding?.btnSave?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                createPublicLive()
            }
        })

        mBinding?.ivRandomName?.setOnClickListener{
            val size = mRandomNameList?.size?:0
            // The names are walked in a loop: with 3 names and mRandomIndex 4, index 1 is chosen;
            // an empty or null list gives an empty title.
            val name = mRandomNameList?.getOrNull(if (size ==0)0 else  mRandomIndex % size)?:""
            mBinding?.etRoomName?.setText(name)
            val length = mBinding?.etRoomName?.length()?:0
            mBinding?.etRoomName?.setSelection(length.coerceAtMost(15))
            mRandomIndex++
        }

        mBinding?.layoutBackground?.setOnClickListener {
            Router.build("/friend/live/background_select").navigate()
        }
    }

    private fun createPublicLive() {
        LiveRoomTracker.trackAppClick(
            "public_audio",
            "save_room_information"
        )

        val roomName = mBinding?.etRoomName?.text.toString().trim()

        // A blank name only shows a toast and keeps the dialog open without calling submit.
        if (roomName.isNullString()) {
            ToastUtils.showToast("房间名不能为空")
        } else {
            submit(roomName)
        }
    }

    private fun showTipDialog() {
        val fragment: BaseDialogFragment =
            DranoLorRoomCommonDialog.newInstance()
                .setContent("你已编辑房间信息，是否保存？")
                .setLeftText("不保存")
                .setRightText("保存")
                .setLeftListener{
                    dismissAllowingStateLoss()
                }
                .setRightListener {
                    // The dialog is dismissed before saving; createPublicLive still reads the name
                    // from the kept mBinding.
                    dismissAllowingStateLoss()
                    createPublicLive()
                }

        fragment.show(childFragmentManager, "DranoLorRoomCommonDialog")
    }

    private fun submit(roomName: String) {
        val call = HttpClientManager.getService(DranoLorApi::class.java)
            .editRoom(
                PublicLiveEditBody().apply {
                    // The room id is sent as an Int, and the room's current game card is sent
                    // along with the new title.
                    room_id =
                        DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
                    this.title_theme = roomName
                    this.card_info = DranoLorState.getCurrentRoom()?.ext?.game_card
                })
        call.enqueueResult {
            onSuccess { _, data ->
                // 更新房间名
                val currentRoom = DranoLorState.getCurrentRoom()
                // The title is set locally first and is then replaced by the server's title only
                // when the server returns a non-blank one.
                currentRoom?.title_theme = roomName

                val serverRoomName = data?.title_theme?.takeUnless { it.isBlank() }
                if (serverRoomName != null && currentRoom != null) {
                    currentRoom.title_theme = serverRoomName
                }

                val roomId = currentRoom?.id ?: DranoLorState.getCurrentRoom()?.id
                val latestRoomName = currentRoom?.title_theme ?: roomName

                // The conversation entrance key is recorded only when both the room id and the
                // final name are non-blank.
                if (!roomId.isNullOrBlank() && latestRoomName.isNotBlank()) {
                    ConversationManager.addFamilyEntranceKeys(
                        roomId,
                        latestRoomName
                    )
                }

                // The top bar shows the new name.
                DranoLorState.roomView?.notifyTopRoomInfo(currentRoom)
                // 关闭弹窗
                dismissAllowingStateLoss()
            }
        }
    }

    private fun showSetPassword() {
        val config =
            ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        val switchCpMode =
            config?.tt_ab_switch?.enable_cp_room_strategy ?: false
        val isLeagueRoom =
            DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_CP_OFFICIAL
        // Only CP official rooms with enable_cp_room_strategy turned on get a confirmation dialog
        // first; all other cases post "set_password" at once.
        if (isLeagueRoom && switchCpMode) {
            DefaultNavigator.showDialog(
                PublicLiveSingleBtnDialog.newInstance(
                    "开启锁房模式",
                    "锁房模式开启，房间将为锁定状态，别人无法进入。若非您的CP将会被踢出房间",
                    "确定开启锁房模式",
                ) {
                    EventBus.post(EventMessage("set_password"))})
        } else {
            EventBus.post(EventMessage("set_password"))
        }
    }
    companion object {
        /**
         * Takes no arguments, because the dialog reads all its room data from DranoLorState when
         * its view is created.
         */
        fun newInstance(): PublicLiveEditRoomInfoDialog {
            return PublicLiveEditRoomInfoDialog()
        }
    }
}
