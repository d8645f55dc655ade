package dranolor.state

import app.dranolor.DranoLorManager
import app.dranolor.avatarbubble.GraduationTaskEntry
import app.dranolor.view.DranoLorRoomView
import app.live.model.CpDialogStatus
import app.session2.MemberSession
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.TaskInfoBean
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import cyvanex.ConfigManager
import com.cydanix.dranolor.dranolor_api.mining.RoomTokenManager
import app.clock.Clock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object DranoLorState {

    /** Setting the current room also publishes it to [roomFlow]. */
    var currentRoom: DranoLorRoom? = null
        @JvmName("currentRoomValue") get
        set(value) {
            // The flow is updated before the field, so a flow reader can briefly see a room that
            // currentRoom does not yet return. StateFlow skips values equal to the current one, so
            // setting an equal room emits nothing.
            roomStateFlow.value = value
            field = value
        }
    /** Room [roomId], while it is still the current room, takes [mode] and the page applies it. */
    fun applyRoomMode(roomId: String?, mode: Int) = currentRoom?.takeIf { it.id == roomId }?.let { it.mode = mode; roomView?.notifyUIWithRoomMode(it) }
    var lastRoom: DranoLorRoom? = null
    /** The fleet (motorcade) room the user has joined, besides the current room. */
    var fleetRoom: DranoLorRoom? = null
    var roomMsg: DranoLorRoomMsg? = null

    /** The room message last received for the current room. */
    object CurrentRoomProvider {
        fun getRoomMsg(): DranoLorRoomMsg? = roomMsg
    }
    @get:JvmName("roomManagerValue")
    var roomManager: DranoLorManager? = null
    val doubleGameController: DranoLorManager? get() = roomManager
    /** The manager of the open room, made by the room page ([com.cydanix.dranolor.dranolor_api.PublicLiveFragment]). */
    fun currentManager(): DranoLorManager? = roomManager
    @get:JvmName("roomViewValue")
    var roomView: DranoLorRoomView? = null
    var speakerEnabled: Boolean = false
    @get:JvmName("graduationTaskEntryValue")
    var graduationTaskEntry: GraduationTaskEntry? = null
    var maxSeats: Int? = null
    var sceneId: Long? = null
    var volume: Float? = null
    @get:JvmName("peldeTiaInfoValue") @set:JvmName("peldeTiaInfoValue")
    var peldeTiaInfo: PeldeTiaMemberInfo? = null

    @get:JvmName("gameReadyValue")
    var gameReady: Boolean = false
    var selectedUids: Set<String>? = null
    var startTime: Long = 0L
        private set

    @get:JvmName("taskInfoValue")
    var taskInfo: TaskInfoBean? = null
    var micMembers: List<DranoLorMember>? = null
    var pkActive: Boolean = false
    var familyMode: Boolean = false
    var micLocked: Boolean = false
    /** The user already answered the heart task of the current round. */
    var selfResponse: Boolean = false

    private val roomStateFlow = MutableStateFlow<DranoLorRoom?>(null)
    @get:JvmName("roomFlowValue")
    val roomFlow = roomStateFlow.asStateFlow()

    val userGameCache = HashMap<String, CpDialogStatus>()
    /**
     * Starts at 0, so before markSyncTime the elapsed time is counted from zero.
     */
    private var syncTime: Long? = 0L
    var timerValue: Long = -1L

    /** Whole seconds elapsed since [markSyncTime]. */
    fun getElapsedSeconds(): Int = ((Clock.now() - (syncTime ?: 0L)) / 1000).toInt()

    fun markSyncTime() {
        syncTime = Clock.now()
    }

    fun markStartTime() {
        // Uses System.currentTimeMillis, not Clock.now, so compare startTime only with that clock.
        startTime = System.currentTimeMillis()
    }

    /** Uid of the last mic seat held by someone other than the current user. */
    fun findOtherMicUid(): String? {
        // With no uid known, every occupied seat counts as another user's.
        val myUid = MemberSession.uid ?: ""
        // lastOrNull picks the match nearest the end of mic_areas.
        return currentRoom?.mic_areas?.lastOrNull { info ->
            !info.uid.isNullOrBlank() && info.uid != myUid
        }?.uid
    }

    /**
     * Returns true only when the Android skill switch is on AND the room is a league room
     * OR (a family room AND NOT in a family PK game).
     */
    fun canUseSkillFeature(): Boolean {
        // A null config turns the switch off; a config of any other type throws on the cast.
        val skillOn = (ConfigManager.moduleConfigLive.get() as AppConfiguration?)
            ?.skill_cfg?.is_switch_android == true
        if (!skillOn) return false
        // With no current room, both room checks fail and the result is false.
        val room = currentRoom
        val isLeague = room?.isLeagueRoom() == true
        if (isLeague) return true
        val isFamily = room?.isFamilyRoom() == true
        if (!isFamily) return false
        val inFamilyPk = room?.isInFamilyPKGame == true
        return !inFamilyPk
    }

    /** Ids the user followed while in rooms this session. */
    private val followMemberIds = HashSet<String>()

    fun addFollowMember(id: String?) {
        if (!id.isNullOrBlank()) followMemberIds.add(id)
    }

    /** Entering another room: what belonged to the room left (its messages, tasks, mic and game state) is dropped. */
    fun clearRoomState() {
        roomMsg = null
        peldeTiaInfo = null
        taskInfo = null
        micMembers = null
        selectedUids = null
        gameReady = false
        pkActive = false
        familyMode = false
        micLocked = false
        selfResponse = false
        graduationTaskEntry = null
        userGameCache.clear()
    }

    /** A room exit is in progress; its callback clears it. */
    @set:JvmName("leavingValue")
    var isLeaving: Boolean = false
    fun setLeaving(leaving: Boolean) {
        isLeaving = leaving
    }

    fun getCurrentRoom(): DranoLorRoom? = currentRoom
    fun getRoomManager(): DranoLorManager? = roomManager
    fun getRoomView(): DranoLorRoomView? = roomView
    fun getGraduationTaskEntry(): GraduationTaskEntry? = graduationTaskEntry
    fun getPeldeTiaInfo(): PeldeTiaMemberInfo? = peldeTiaInfo
    fun setPeldeTiaInfo(info: PeldeTiaMemberInfo?) { peldeTiaInfo = info }
    fun isGameReady(): Boolean = gameReady
    fun getTaskInfo(): TaskInfoBean? = taskInfo
    fun isSelfResponse(): Boolean = selfResponse
    fun isMicLocked(): Boolean = micLocked
    fun getRoomFlow() = roomFlow

    /** The user id the room's mini games know the signed-in user by, set when a game refreshes its auth. */
    var appUserId: String? = null

    /** A room game refreshed its auth: replies made under the old auth start a new generation; [onRefreshed] follows. */
    fun onRefreshAuth(appUserId: String, token: String, onRefreshed: () -> Unit) {
        this.appUserId = appUserId
        if (token.isNotEmpty()) RoomTokenManager.nextGeneration()
        onRefreshed()
    }
}
