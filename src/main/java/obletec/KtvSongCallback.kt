/*
 * Extends SeiListener with song events: cutting songs, refreshing menus and panels by role, and
 * resetting lyric, pitch and SEI progress. It also covers score results, BGM permission and role
 * changes.
 */
package obletec

import app.ktv.sei.SeiListener
import app.ktv.state.KtvPlayerState
import com.fennevik.ktv.bean.KtvSongInfo
import com.cydanix.core.common.data.member.Member
import ktvrole.KtvRole
import java.util.ArrayList

interface KtvSongCallback : SeiListener {
    /**
     * songInfo is nullable, so implementations must handle a cut with no song attached.
     */
    fun onCutSong(member: KtvRole, songInfo: KtvSongInfo?)
    fun checkSingerState()
    fun switchMusicPlayerMenu()
    fun updateKtvPanelByRole(state: KtvPlayerState)
    fun changeMediaPlayerStateByRole(member: KtvRole)
    fun resetMusicPlayerMenu()
    fun showToast(msg: String)
    fun refreshOrderSongCount()

    fun resetLyric()
    fun resetPitchData()
    fun resetSeiProgress()
    fun checkSongSwitch(enable: Boolean)
    /**
     * Takes a java.util.ArrayList of Member, not a read-only List.
     */
    fun showScoreResult(songInfo: KtvSongInfo, memberList: ArrayList<Member>)
    fun onBgmChanged(allow: Boolean)
    fun onKtvRoleChanged(role: KtvRole, allow: Boolean)
}
