package misanix

import kotlinx.coroutines.flow.Flow
import web.center.action.MisaNixActionGameLoad
import web.center.action.MisaNixActionJoinTeam
import web.center.action.MisaNixActionPageLayoutChange

/** The actions a room's web game sends to the room screen, as flows. */
interface MisaNixActionSource {
    fun firstMisaNixFlow(): Flow<MisaNixActionGameLoad>
    fun joinTeamFlow(): Flow<MisaNixActionJoinTeam>
    fun pageLayoutFlow(): Flow<MisaNixActionPageLayoutChange?>
}
