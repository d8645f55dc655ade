/*
 * Builds the room owner's settings screen. It loads the owner's room config from the server and
 * shows the level each feature needs. It lets the owner pick a cover, open the background and
 * table-decoration editors, and toggle chat mute and ID hiding. Data comes in through
 * requestOwnRoomConfig or openRoomCoverPicker, and bindPermissionConfig stores it in
 * mOwnRoomConfig and redraws labels, dimming, lock icons and switches. A switch change goes to
 * requestSetRoomSetting, which updates the local flags and reloads the config on success, or
 * redraws the switches from the last known state on failure. mIgnoreSwitchCallback keeps those
 * programmatic redraws from sending requests.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveOwnRoomConfigBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveOwnRoomSettingBinding
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveRoomCoverPickerDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitSwitchButton
import app.env.AppInfo
import app.env.ToastUtils
import app.dranolor.api.DranoLorApi
import httpcall.enqueueResult
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import router.RouteBuilder
import router.Router
import dranolor.state.DranoLorState
import app.kit.ParseUtils

class PublicLiveOwnRoomSettingFragment : BaseFragment() {
    /**
     * Created once and kept for the fragment's lifetime; null until the first onCreateView.
     */
    private var mBinding: FragmentPublicLiveOwnRoomSettingBinding? = null

    /**
     * Latest config from the server. While it is null, every can* check returns false, so every
     * gated row shows the level toast.
     */
    private var mOwnRoomConfig: PublicLiveOwnRoomConfigBean? = null

    // 标记：是否正在由程序化操作更新开关，避免触发回调
    private var mIgnoreSwitchCallback = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates and wires listeners only on the first call, so a recreated view reuses the same
        // root and listeners are never registered twice.
        if (mBinding == null) {
            mBinding = FragmentPublicLiveOwnRoomSettingBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        initTitleBar()
        initListeners()
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle("房间设置")
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            DefaultNavigator.navigateUp()
        }
    }

    private fun initListeners() {
        // The cover entry fetches a fresh config before opening the picker instead of using the
        // cached one.
        mBinding?.layoutRoomCover?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                openRoomCoverPicker()
            }
        })

        mBinding?.layoutBackground?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // canChangeBg is true only when mOwnRoomConfig is non-null, so the config passed
                // on in the else branch is never null.
                if (!canChangeBg()) {
                    ToastUtils.showToast("未达到该等级")
                } else {
                    val mOwnRoomConfig = mOwnRoomConfig
                    RouteBuilder.navigate(Router.route("/public/live/own_room_background_setting"), "own_room_config", mOwnRoomConfig)
                        .go()
                }
            }
        })
        mBinding?.layoutTableDecoration?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!canChangeGameDress()) {
                    ToastUtils.showToast("未达到该等级")
                } else {
                    val mOwnRoomConfig = mOwnRoomConfig
                    RouteBuilder.navigate(Router.route("/public/live/own_room_table_game_background_setting"), "own_room_config", mOwnRoomConfig)
                        .go()
                }
            } })
        // Clicking the row only explains a locked feature; the actual toggling happens through the
        // switch's own listener.
        mBinding?.layoutMuteChat?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!canMuteChat()) {
                    ToastUtils.showToast("未达到该等级")
                }
            }
        })

        mBinding?.switchMuteChat?.setOnStateChangedListener(object :
            UiKitSwitchButton.OnStateChangedListener {
            override fun onSwitchOn(v: UiKitSwitchButton?) {
                // Returns early while updateSwitchState is setting the switch, so redrawing the
                // server state never sends it back as a change.
                if (mIgnoreSwitchCallback) return
                if (!canMuteChat()) {
                    handleNoPermission()
                    return
                }
                // The request uses 1 for on and 2 for off; onSwitchOff sends chat_muted = 2.
                requestSetRoomSetting(chatMuted = 1)
            }

            override fun onSwitchOff(v: UiKitSwitchButton?) {
                if (mIgnoreSwitchCallback) return
                if (!canMuteChat()) {
                    handleNoPermission()
                    return
                }
                requestSetRoomSetting(chatMuted = 2)
            }
        })
        mBinding?.layoutHideId?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                if (!canHideId()) {
                    ToastUtils.showToast("未达到该等级")
                }
            }
        })

        mBinding?.switchHideId?.setOnStateChangedListener(object :
            UiKitSwitchButton.OnStateChangedListener {
            override fun onSwitchOn(v: UiKitSwitchButton?) {
                if (mIgnoreSwitchCallback) return
                if (!canHideId()) {
                    handleNoPermission()
                    return
                }
                requestSetRoomSetting(idHidden = 1)
            }

            override fun onSwitchOff(v: UiKitSwitchButton?) {
                if (mIgnoreSwitchCallback) return
                if (!canHideId()) {
                    handleNoPermission()
                    return
                }
                requestSetRoomSetting(idHidden = 2)
            }
        })
    }

    private fun openRoomCoverPicker() {
        val api = HttpClientManager.createApi(DranoLorApi::class.java)
        // A null id is passed through when there is no current room.
        api.getOwnRoomConfig(DranoLorState.currentRoom?.id).enqueueResult {
            onSuccess { _, body ->
                bindPermissionConfig(body)
                showRoomCoverPicker(body)
            }
            onError { _, _ ->
                ToastUtils.showToast("封面加载失败")
            }
            onFailure { _, _ ->
                ToastUtils.showToast("封面加载失败")
            }
        }
    }

    private fun showRoomCoverPicker(config: PublicLiveOwnRoomConfigBean?) {
        // With no body, nothing is shown.
        val config = config ?: return
        val catalog = config.toCoverCatalog()
        if (!catalog.hasCatalog()) {
            ToastUtils.showToast("暂无封面")
            return
        }

        // The selection falls back in order. The config's cover_id is used only when it is
        // positive, then the current room's cover, then the catalog's own default. For example,
        // cover_id 0 with the current room on 5 selects 5.
        val coverId = config.cover_id?.takeIf { it > 0 }
            ?: DranoLorState.currentRoom?.cover_id
            ?: catalog.cover_id
        val coverUrl = config.cover_url
            ?: DranoLorState.currentRoom?.cover_url
            ?: catalog.cover_url
        // Looks up the category from the chosen id so the dialog opens on the category that
        // contains it.
        val categoryId = catalog.categoryIdOf(coverId)
        // The callback only updates the local config copy and shows a toast. The rows are not
        // redrawn, and the next config reload replaces these values.
        val dialog = PublicLiveRoomCoverPickerDialog.newInstance(
            mode = PublicLiveRoomCoverPickerDialog.DialogMode.LIVING,
            selectedCoverId = coverId,
            selectedCoverUrl = coverUrl,
            selectedCategoryId = categoryId,
            catalog = catalog,
        ) { newCoverId, newCoverUrl, _ ->
            mOwnRoomConfig?.cover_id = newCoverId
            mOwnRoomConfig?.cover_url = newCoverUrl
            mOwnRoomConfig?.can_change_cover = true
            ToastUtils.showToast("封面已更新")
        }
        // The child fragment manager ties the dialog to this fragment.
        dialog.show(childFragmentManager, "room_cover_picker")
    }

    private fun requestOwnRoomConfig() {
        val api = HttpClientManager.createApi(DranoLorApi::class.java)
        // On an error response the screen keeps whatever it last bound.
        api.getOwnRoomConfig(DranoLorState.currentRoom?.id).enqueueResult {
            onSuccess { _, body ->
                bindPermissionConfig(body)
            }
            onError { _, _ -> }
        }
    }

    private fun bindPermissionConfig(bean: PublicLiveOwnRoomConfigBean?) {
        // A null body binds a default-constructed bean, so labels, permissions and switches all
        // come from its default values.
        val config = bean ?: PublicLiveOwnRoomConfigBean()
        mOwnRoomConfig = config

        val bgLevel = config.background_required_level
        val tableDecoreLevel = config.table_decoration_required_level
        val muteChatLevel = config.chat_mute_required_level
        val hideLevel = config.hide_required_level

        val bgId = config.bg_id
        val decorId = config.table_decoration_id

        // Each unlock label shows the level the server requires, for example 5 gives "Lv.5 可解锁".
        mBinding?.tvBackgroundLevel?.text = "Lv.$bgLevel 可解锁"
        mBinding?.tvTableDecorationLevel?.text = "Lv.$tableDecoreLevel 可解锁"
        mBinding?.tvMuteChatLevel?.text = "Lv.$muteChatLevel 可解锁"
        mBinding?.tvHideLevel?.text = "Lv.$hideLevel 可解锁"

        // A positive id is shown with its number, for example 3 gives "背景3". An id of 0 or less
        // shows the unset text.
        mBinding?.tvBackgroundName?.text = if (bgId > 0) "背景$bgId" else "未设置"
        mBinding?.tvTableDecorationName?.text = if (decorId > 0) "装扮$decorId" else "未设置"

        bindRoomCoverEntry(config)

        // Locked rows are only dimmed, not disabled, so tapping them still reaches the listener
        // that shows the level toast.
        setItemEnabled(mBinding?.layoutBackground, config.can_change_background)
        setItemEnabled(mBinding?.layoutTableDecoration, config.can_change_table_decoration)
        setItemEnabled(mBinding?.layoutMuteChat, config.can_mute_chat)
        setItemEnabled(mBinding?.layoutHideId, config.can_hide)

        // 根据权限绑定右侧展示/切换控件
        bindRightStatus(config)

        // 禁用开关以避免误触
        mBinding?.switchMuteChat?.isEnabled = config.can_mute_chat
        mBinding?.switchHideId?.isEnabled = config.can_hide

        // 将当前状态更新到开关显示（不触发回调）
        updateSwitchState()

    }

    private fun bindRoomCoverEntry(config: PublicLiveOwnRoomConfigBean) {
        // The cover row needs both the app check and the bean's own check, and its divider follows
        // the same visibility.
        val canShowCoverEntry = AppInfo.isAnyKnownApp && config.canShowCoverEntry()
        mBinding?.layoutRoomCover?.visibility = if (canShowCoverEntry) View.VISIBLE else View.GONE
        mBinding?.viewRoomCoverDivider?.visibility = if (canShowCoverEntry) View.VISIBLE else View.GONE
    }

    private fun setItemEnabled(view: View?, enabled: Boolean) {
        if (view == null) return
        // Only alpha changes: 1.0 when enabled, 0.4 when locked.
        view.alpha = if (enabled) 1.0f else 0.4f
    }

    /**
     * For each feature, exactly one side is visible: the name and arrow (or the switch) when
     * allowed, or the lock view when not.
     */
    private fun bindRightStatus(config: PublicLiveOwnRoomConfigBean) {
        val bgEnabled = config.can_change_background
        val decorEnabled = config.can_change_table_decoration
        val muteEnabled = config.can_mute_chat
        val hideEnabled = config.can_hide

        // 背景：启用 -> 显示名称+箭头，禁用 -> 显示锁
        mBinding?.tvBackgroundName?.visibility = if (bgEnabled) View.VISIBLE else View.GONE
        mBinding?.ivBackgroundArrow?.visibility = if (bgEnabled) View.VISIBLE else View.GONE
        mBinding?.layoutBackgroundLock?.visibility = if (bgEnabled) View.GONE else View.VISIBLE

        // 装扮：启用 -> 显示名称+箭头，禁用 -> 显示锁
        mBinding?.tvTableDecorationName?.visibility = if (decorEnabled) View.VISIBLE else View.GONE
        mBinding?.ivTableDecorationArrow?.visibility = if (decorEnabled) View.VISIBLE else View.GONE
        mBinding?.layoutTableDecorationLock?.visibility = if (decorEnabled) View.GONE else View.VISIBLE

        // 静聊：启用 -> 显示开关，禁用 -> 显示锁
        mBinding?.switchMuteChat?.visibility = if (muteEnabled) View.VISIBLE else View.GONE
        mBinding?.layoutMuteChatLock?.visibility = if (muteEnabled) View.GONE else View.VISIBLE

        // 隐藏：启用 -> 显示开关，禁用 -> 显示锁
        mBinding?.switchHideId?.visibility = if (hideEnabled) View.VISIBLE else View.GONE
        mBinding?.layoutHideLock?.visibility = if (hideEnabled) View.GONE else View.VISIBLE
    }

    private fun updateSwitchState() {
        // The flag is set before and cleared after both toggles, so callbacks fired during these
        // calls return early.
        mIgnoreSwitchCallback = true
        // A null config or a false flag puts the switch in the off position.
        mBinding?.switchMuteChat?.toggleSwitch(mOwnRoomConfig?.is_chat_muted == true)
        mBinding?.switchHideId?.toggleSwitch(mOwnRoomConfig?.is_hidden == true)
        mIgnoreSwitchCallback = false
    }

    /**
     * Every check reads the cached config, and a null config counts as not allowed.
     */
    private fun canMuteChat(): Boolean = mOwnRoomConfig?.can_mute_chat == true
    private fun canHideId(): Boolean = mOwnRoomConfig?.can_hide == true
    private fun canChangeGameDress(): Boolean = mOwnRoomConfig?.can_change_table_decoration == true
    private fun canChangeBg(): Boolean = mOwnRoomConfig?.can_change_background == true

    private fun handleNoPermission() {
        ToastUtils.showToast("未达到该等级")
    }

    /**
     * Only non-null settings are added, so each call changes one setting. For example, room 12
     * with chatMuted 1 gives {"room_id":12,"chat_muted":1}.
     */
    private fun buildSetRoomSettingBody(roomId: Int, chatMuted: Int?, idHidden: Int?): RequestBody {
        val json = JSONObject().apply {
            put("room_id", roomId)
            if (chatMuted != null) put("chat_muted", chatMuted)
            if (idHidden != null) put("id_hidden", idHidden)
        }
        // Uses OkHttp's RequestBody.create(MediaType?, String) with a JSON UTF-8 media type.
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json.toString())
    }

    private fun requestSetRoomSetting(chatMuted: Int? = null, idHidden: Int? = null) {
        val roomIdStr = DranoLorState.currentRoom?.id
        // The room id comes from the current room's string id. If there is no room or parsing
        // gives null, nothing is sent and the switches are reverted.
        val roomId = roomIdStr?.let { ParseUtils.parseId(it) }
        if (roomId == null) {
            handleSettingFailed("操作失败，请稍后重试")
            return
        }
        val api = HttpClientManager.createApi(DranoLorApi::class.java)
        api.setRoomConfig(buildSetRoomSettingBody(roomId, chatMuted, idHidden)).enqueueResult {
            onSuccess { _, _ ->
                chatMuted?.let { mOwnRoomConfig?.is_chat_muted = it == 1 }
                idHidden?.let { mOwnRoomConfig?.is_hidden = it == 1 }
                updateSwitchState()
                requestOwnRoomConfig()
            }
            onError { _, result ->
                val message = result?.error ?: "操作失败，请稍后重试"
                handleSettingFailed(message)
            }
            onFailure { _, _ ->
                handleSettingFailed("操作失败，请稍后重试")
            }
        }
    }

    private fun handleSettingFailed(message: String) {
        ToastUtils.showToast(message)
        // Redraws the switches from the unchanged mOwnRoomConfig, so a switch the user flipped
        // returns to its last known state.
        updateSwitchState()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the background or decoration screens shows
        // their new names.
        requestOwnRoomConfig()
    }
}
