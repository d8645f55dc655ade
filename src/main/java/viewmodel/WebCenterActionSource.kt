/*
 * Keeps one shared flow per kind of web game centre action and exposes each one read-only. The
 * engine side calls the send methods, and collectors read through the interface getters or the
 * public flow properties. Only the game-load flow replays its latest value to new collectors; the
 * others reach only the collectors present at that moment.
 */
package viewmodel

import app.engine.ScopeHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import misanix.MisaNixActionSource
import web.center.action.MisaNixActionCommonClick
import web.center.action.MisaNixActionGameLoad
import web.center.action.MisaNixActionJoinTeam
import web.center.action.MisaNixActionPageLayoutChange
import web.center.action.MisaNixActionPlayMusic
import web.center.action.MisaNixActionPlayMusicEffect

/**
 * The web game centre's actions (game loaded, players joining, layout, sounds, button clicks), sent by the
 * game engine and its fragment and read by the room screen. Each send emits in its own coroutine.
 */
class WebCenterActionSource : ScopeHolder(), MisaNixActionSource {
    /**
     * Replay of one lets a screen that starts collecting after the game loaded still get the last
     * load action; each later load replaces it.
     */
    private val gameLoad = MutableSharedFlow<MisaNixActionGameLoad>(replay = 1)
    /**
     * No replay and no buffer: with no collector an emit is dropped, and with collectors the emit
     * waits until each has taken the value.
     */
    private val joinTeam = MutableSharedFlow<MisaNixActionJoinTeam>()
    /**
     * Nullable, so null itself can be sent as a layout action.
     */
    private val pageLayout = MutableSharedFlow<MisaNixActionPageLayoutChange?>()
    private val playMusic = MutableSharedFlow<MisaNixActionPlayMusic>()
    private val playEffect = MutableSharedFlow<MisaNixActionPlayMusicEffect>()
    private val commonClick = MutableSharedFlow<MisaNixActionCommonClick>()

    val playMusicFlow = playMusic.asSharedFlow()
    val playEffectFlow = playEffect.asSharedFlow()
    val commonClickFlow = commonClick.asSharedFlow()

    override fun firstMisaNixFlow(): Flow<MisaNixActionGameLoad> = gameLoad.asSharedFlow()
    override fun joinTeamFlow(): Flow<MisaNixActionJoinTeam> = joinTeam.asSharedFlow()
    override fun pageLayoutFlow(): Flow<MisaNixActionPageLayoutChange?> = pageLayout.asSharedFlow()

    fun dispatch(action: MisaNixActionGameLoad) = emit(gameLoad, action)
    fun sendTeamAction(action: MisaNixActionJoinTeam) = emit(joinTeam, action)
    fun sendPageLayout(action: MisaNixActionPageLayoutChange?) = emit(pageLayout, action)
    fun sendPlayMusic(action: MisaNixActionPlayMusic) = emit(playMusic, action)
    fun sendPlayEffect(action: MisaNixActionPlayMusicEffect) = emit(playEffect, action)
    fun sendCommonClick(action: MisaNixActionCommonClick) = emit(commonClick, action)

    /**
     * Launching in the holder's scope keeps every send method non-suspending and callable from
     * plain code, while the emit inside may wait on slow collectors.
     */
    private fun <T> emit(flow: MutableSharedFlow<T>, value: T) {
        scope.launch { flow.emit(value) }
    }
}
