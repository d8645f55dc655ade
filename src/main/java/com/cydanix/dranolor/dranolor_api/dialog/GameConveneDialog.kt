/*
 * Shows a centered dialog where a room owner picks which partner gender to summon for a fishing or
 * mining game. newInstance packs room id, empty mic slot, UI type, remaining counts and a mock
 * flag into arguments, and onViewCreated reads them back. It then either applies the mock counts
 * or fetches summon info, and applyInfo turns that info into enabled options and a default choice.
 * The remaining-count fields drive isOptionEnabled, which gates clicks, selection marks and
 * confirmation. onConfirm re-checks the room, sends the start request and, on an "inviting"
 * result, posts GameSummonEvent and dismisses.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.GameSummonInfo
import com.cydanix.dranolor.dranolor_api.bean.GameSummonStartRequest
import com.cydanix.dranolor.dranolor_api.databinding.DialogGameConveneBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import eventbus.EventBusManager
import httpcall.launchHttp
import app.dranolor.api.DranoLorApi
import dranolor.state.DranoLorState
import app.session2.MemberSession
import summonevent.GameSummonEvent
import app.util.isNullString
import toast.showToast
import app.liveroom.LiveRoomTracker
import java.util.UUID
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/**
 * 互动游戏 - 召集搭档弹窗
 */
class GameConveneDialog : BaseDialogFragment() {

    companion object {
        private const val ROOM_ID = "room_id"
        private const val EMPTY_MIC = "empty_mic"
        private const val UI_TYPE = "ui_type"
        private const val REMAIN_MALE = "remain_male"
        private const val REMAIN_FEMALE = "remain_female"
        private const val REMAIN_ANY = "remain_any"
        private const val MOCK = "mock"
        /**
         * Bundle ints cannot be null, so a missing remaining count is stored as -1 and readRemain
         * turns it back into null.
         */
        private const val REMAIN_UNKNOWN = -1
        private const val SEX_MALE = 0
        private const val SEX_FEMALE = 1
        private const val SEX_ANY = 2

        /**
         * The default argument is read from the current room at each call, not once.
         */
        fun currentUiType(showType: Int? = DranoLorState.getCurrentRoom()?.show_type): RallyUiType {
            return uiTypeOf(showType)
        }

        fun uiTypeOf(showType: Int?): RallyUiType {
            // Every show type other than the mining one, including null, maps to FISHING.
            return if (showType == DranoLorRoom.SHOW_TYPE_JH_MINING) RallyUiType.MINING else RallyUiType.FISHING
        }

        /**
         * Example: kind "rally_button" with isMining false gives "fishing_rally_button钓鱼召集". An
         * unrecognised kind gets an empty suffix, e.g. "mining_other".
         */
        fun buildRallyKey(kind: String, isMining: Boolean = currentUiType() == RallyUiType.MINING): String {
            val prefix = if (isMining) "mining" else "fishing"
            val suffix = when (kind) {
                "rally_button" -> if (isMining) "挖矿召集" else "钓鱼召集"
                "rally_select" -> if (isMining) "挖矿" else "钓鱼"
                else -> ""
            }
            return "${prefix}_$kind$suffix"
        }

        /**
         * Null remaining counts become REMAIN_UNKNOWN in the Bundle. With mock true the dialog
         * skips both network calls.
         */
        fun newInstance(
            roomId: String,
            emptyMic: Int,
            uiType: RallyUiType = currentUiType(),
            remainMale: Int? = null,
            remainFemale: Int? = null,
            remainAny: Int? = null,
            mock: Boolean = false
        ): GameConveneDialog {
            return GameConveneDialog().also {
                it.arguments = Bundle().apply {
                    putString(ROOM_ID, roomId)
                    putInt(EMPTY_MIC, emptyMic)
                    putString(UI_TYPE, uiType.name)
                    putInt(REMAIN_MALE, remainMale ?: REMAIN_UNKNOWN)
                    putInt(REMAIN_FEMALE, remainFemale ?: REMAIN_UNKNOWN)
                    putInt(REMAIN_ANY, remainAny ?: REMAIN_UNKNOWN)
                    putBoolean(MOCK, mock)
                }
            }
        }

        /**
         * Any value other than 0 or 1 is labelled "any_gender". The result is used only as a
         * tracking label.
         */
        fun sexName(sex: Int): String {
            return when (sex) {
                SEX_MALE -> "male"
                SEX_FEMALE -> "female"
                else -> "any_gender"
            }
        }
    }

    enum class RallyUiType {
        FISHING,
        MINING
    }

    /**
     * Nulled in onDestroyView, so every use reads it through a null check.
     */
    var binding: DialogGameConveneBinding? = null
    private var selectedSex: Int = SEX_ANY
    /**
     * Remaining counts: null means unknown, negative means unlimited, positive is a count. Only
     * exactly 0 disables an option.
     */
    private var remainMale: Int? = null
    private var remainFemale: Int? = null
    private var remainAny: Int? = null
    /**
     * Reset before the fetch and set at the end of applyInfo, so confirm clicks are ignored until
     * counts are shown.
     */
    private var infoLoaded = false
    /**
     * The exception handler keeps this id, so a retry after a thrown request reuses it. It is
     * cleared after a non-inviting result, so the next attempt gets a new id.
     */
    var requestId: String? = null
    /**
     * Set while a start request is in flight, so repeated confirm taps cannot send a second
     * request.
     */
    var starting = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogGameConveneBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // valueOf throws on a missing or unknown name, since orEmpty gives "". runCatching turns
        // that into FISHING.
        val uiType = runCatching {
            RallyUiType.valueOf(requireArguments().getString(UI_TYPE).orEmpty())
        }.getOrDefault(RallyUiType.FISHING)
        val isMining = uiType == RallyUiType.MINING
        binding.titleText.text = if (isMining) "选择想召集的挖挖乐搭档" else "选择想召集的垂钓搭档"
        binding.rallyImage.setImageResource(if (isMining) R.drawable.game_convene_mining else R.drawable.game_convene_fishing)
        // getInt returns 0 when the key is absent. The value is the slot onConfirm later checks is
        // still empty.
        val emptyMic = requireArguments().getInt(EMPTY_MIC)
        val rallyKey = buildRallyKey("rally_select", isMining)
        LiveRoomTracker.trackPopupExpose(rallyKey, rallyKey)

        binding.optionMale.setOnClickListener {
            onSexClick(SEX_MALE)
        }
        binding.optionFemale.setOnClickListener {
            onSexClick(SEX_FEMALE)
        }
        binding.optionAny.setOnClickListener {
            onSexClick(SEX_ANY)
        }
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirmButton.setOnClickListener { onConfirm(emptyMic) }

        // Mock mode uses the argument counts with a score of 0.
        if (arguments?.getBoolean(MOCK) == true) {
            applyInfo(readRemain(REMAIN_MALE), readRemain(REMAIN_FEMALE), readRemain(REMAIN_ANY), 0)
        } else {
            loadInfo(emptyMic)
        }
    }

    private fun readRemain(key: String): Int? {
        val value = requireArguments().getInt(key, REMAIN_UNKNOWN)
        return if (value == REMAIN_UNKNOWN) null else value
    }

    private fun loadInfo(emptyMic: Int) {
        val binding = binding ?: return
        // The room id must parse as a positive Long; otherwise the dialog toasts and closes
        // without a request.
        val roomId = arguments?.getString(ROOM_ID)?.toLongOrNull()
        if (roomId == null || roomId <= 0) {
            showToast("房间信息异常")
            dismissAllowingStateLoss()
            return
        }
        infoLoaded = false
        binding.loadingView.show()
        // The isAdded guards skip UI work when the fragment was detached before the callback ran.
        // A failed fetch closes the dialog.
        lifecycleScope.launchHttp(httpExceptionHandler = { _, _, _ ->
            if (!isAdded) return@launchHttp
            this@GameConveneDialog.binding?.loadingView?.hide()
            dismissAllowingStateLoss()
        }) {
            val result = DranoLorApi.create().getGameSummonInfo(roomId)
            if (!isAdded) return@launchHttp
            this@GameConveneDialog.binding?.loadingView?.hide()
            // The "any" count is derived from the male and female counts rather than read from the
            // response.
            applyInfo(result?.male_remaining, result?.female_remaining, anyRemain(result), result?.task_score_bonus ?: 0, emptyMic)
        }
    }

    private fun anyRemain(info: GameSummonInfo?): Int {
        val male = info?.male_remaining ?: 0
        val female = info?.female_remaining ?: 0
        // Examples: male 0 and female 3 give 1; both 0 give 0; male -1 gives -1 (unlimited). A
        // null response counts both as 0, so "any" is disabled.
        return if (male < 0 || female < 0) REMAIN_UNKNOWN else if (male > 0 || female > 0) 1 else 0
    }

    private fun applyInfo(
        male: Int?,
        female: Int?,
        any: Int?,
        score: Int,
        emptyMic: Int = requireArguments().getInt(EMPTY_MIC)
    ) {
        val binding = binding ?: return
        remainMale = male
        remainFemale = female
        remainAny = any
        val room = DranoLorState.getCurrentRoom()
        // Finds the occupied partner slot: the first of mics 2 and 3 that is not the slot being
        // filled.
        val guest = room?.mic_areas?.firstOrNull {
            (it.mic_num == 2 || it.mic_num == 3) && it.mic_num != emptyMic
        }
        val member = room?.getMemberById(guest?.uid)
        // 默认召集与另一麦位嘉宾相反的性别
        selectedSex = when (member?.sex) {
            SEX_MALE -> SEX_FEMALE
            SEX_FEMALE -> SEX_MALE
            else -> SEX_ANY
        }
        // If the opposite gender is used up, the fallback order is female, male, then any. If none
        // is enabled, SEX_ANY stays selected and confirm is dimmed.
        if (!isOptionEnabled(selectedSex)) {
            selectedSex = listOf(SEX_FEMALE, SEX_MALE, SEX_ANY).firstOrNull { isOptionEnabled(it) } ?: SEX_ANY
        }
        bindRemainViews()
        renderSelection()
        // The dimmed button still receives clicks; onConfirm answers them with a used-up toast.
        binding.confirmButton.alpha = if (isOptionEnabled(selectedSex)) 1f else 0.3f
        binding.taskScoreView.visibility = if (score > 0) View.VISIBLE else View.GONE
        if (score > 0) {
            binding.taskScoreText.text = "成功进房 +${score}开播分"
        }
        infoLoaded = true
    }

    private fun bindRemainViews() {
        val binding = binding ?: return
        binding.maleRemainText.text = remainText(remainMale)
        binding.femaleRemainText.text = remainText(remainFemale)
        applyOptionState(binding.optionMale, SEX_MALE)
        applyOptionState(binding.optionFemale, SEX_FEMALE)
        applyOptionState(binding.optionAny, SEX_ANY)
    }

    private fun applyOptionState(view: View, sex: Int) {
        val enable = isOptionEnabled(sex)
        view.alpha = if (enable) 1f else 0.3f
        view.isEnabled = enable
    }

    /**
     * A null (unknown) count counts as enabled.
     */
    private fun isOptionEnabled(sex: Int): Boolean {
        val remain = when (sex) {
            SEX_MALE -> remainMale
            SEX_FEMALE -> remainFemale
            else -> remainAny
        }
        return remain != 0
    }

    private fun onSexClick(sex: Int) {
        // Disabled option views also have isEnabled false. This check makes the rule hold even if
        // the method is reached anyway.
        if (!isOptionEnabled(sex)) return
        select(sex)
        val rallyKey = buildRallyKey("rally_select", isMiningUi())
        LiveRoomTracker.trackPopupOptionClick(rallyKey, rallyKey, sexName(sex))
    }

    private fun remainText(value: Int?): String {
        return when {
            value == null -> "今日剩余--次"
            value < 0 -> "今日剩余不限次"
            else -> "今日剩余${value}次"
        }
    }

    private fun select(sex: Int) {
        if (!isOptionEnabled(sex)) return
        selectedSex = sex
        renderSelection()
    }

    private fun renderSelection() {
        val binding = binding ?: return
        // A disabled option never shows its mark, even when selectedSex points at it.
        binding.maleSelected.visibility = View.VISIBLE.takeIf { selectedSex == SEX_MALE && isOptionEnabled(SEX_MALE) } ?: View.GONE
        binding.femaleSelected.visibility = View.VISIBLE.takeIf { selectedSex == SEX_FEMALE && isOptionEnabled(SEX_FEMALE) } ?: View.GONE
        binding.anySelected.visibility = View.VISIBLE.takeIf { selectedSex == SEX_ANY && isOptionEnabled(SEX_ANY) } ?: View.GONE
    }

    private fun onConfirm(myEmptyMic: Int) {
        if (!infoLoaded || starting) return
        if (!isOptionEnabled(selectedSex)) {
            showToast("今日召集次数已用完")
            return
        }
        val rallyKey = buildRallyKey("rally_select", isMiningUi())
        LiveRoomTracker.trackPopupClick(rallyKey, rallyKey, "rally_now", sexName(selectedSex))
        if (arguments?.getBoolean(MOCK) == true) {
            showToast("召集接口待接入")
            return
        }
        val room = DranoLorState.getCurrentRoom()
        val mics = room?.mic_areas?.filter { it.mic_num == 2 || it.mic_num == 3 }
        val selfRoomId = arguments?.getString(ROOM_ID)?.toLongOrNull()
        // Valid means all of these hold: the current room matches the argument id and is a fishing
        // or mining room owned by this user with no game playing. Mics 2 and 3 must both exist
        // with exactly one occupied. The target slot must be empty and its state not 2.
        val valid = selfRoomId != null && room != null && room.id == arguments?.getString(ROOM_ID) &&
                (room.isJhFishingRoom() || room.isJhMiningRoom()) && room.checkIsOwner(MemberSession.uid) &&
                !room.isJhFishingPlaying() && !room.isJhMiningPlaying() && mics != null && mics.size == 2 &&
                mics.count { !isNullString(it.uid) } == 1 && mics.any { it.mic_num == myEmptyMic && isNullString(it.uid) && it.state != 2 }
        if (!valid || selfRoomId == null) {
            reportButtonResult("other_error")
            showToast("房间状态已变化，请稍后重试")
            dismissAllowingStateLoss()
            return
        }
        val requestBean = GameSummonStartRequest().apply {
            room_id = selfRoomId
            sex = selectedSex
            // Generates the id on first use and stores it, so later calls reuse it until a failed
            // result clears it.
            request_id = requestId ?: UUID.randomUUID().toString().also { requestId = it }
        }
        starting = true
        binding?.loadingView?.show()
        // On an exception only the in-flight state and loader are reset; requestId is kept.
        lifecycleScope.launchHttp(httpExceptionHandler = { _, _, _ ->
            starting = false
            binding?.loadingView?.hide()
            reportButtonResult("other_error")
        }) {
            val result = DranoLorApi.create().startGameSummon(requestBean)
            starting = false
            binding?.loadingView?.hide()
            // A null result or any state other than "inviting" is a failure. Only "no_match" gets
            // its own toast and tracking label.
            if (result == null || result.state != "inviting") {
                requestId = null
                val isMining = arguments?.getString(UI_TYPE) == RallyUiType.MINING.name
                if (result?.state == "no_match") {
                    reportButtonResult("no_match")
                    showToast(if (isMining) "暂无合适的挖挖乐搭档，稍后再试试吧" else "暂无合适的垂钓搭档，稍后再试试吧")
                } else {
                    reportButtonResult("other_error")
                    showToast("召集失败，请稍后再试")
                }
                return@launchHttp
            }
            // Example: join_expires_at 1060 and server_time 1000 give 60. If the expiry is not
            // later than server time, 10 is used.
            val remain = if (result.join_expires_at > result.server_time) result.join_expires_at - result.server_time else 10L
            EventBusManager.post(GameSummonEvent(result.summon_id, remain.toInt()))
            dismissAllowingStateLoss()
        }
    }

    /**
     * Logs the request outcome under the "rally_button" key, while option taps use the
     * "rally_select" key.
     */
    fun reportButtonResult(result: String) {
        val rallyKey = buildRallyKey("rally_button", isMiningUi())
        LiveRoomTracker.trackPopupClick(rallyKey, rallyKey, "click", result)
    }

    /**
     * A missing or unknown argument simply yields false, matching the FISHING fallback in
     * onViewCreated.
     */
    private fun isMiningUi(): Boolean {
        return arguments?.getString(UI_TYPE) == RallyUiType.MINING.name
    }

    override fun onDestroyView() {
        // Cleared before super so pending callbacks see null and skip view updates.
        binding = null
        super.onDestroyView()
    }
}
