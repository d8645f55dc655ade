package cleanup

import com.cydanix.game.mesh.GameMeshModule
import custom.CustomRuntime

/**
 * Ends the session's runtimes at logout; the next login starts them again.
 */
object SessionCleaner {
    fun clean() {
        CustomRuntime.started = false
        GameMeshModule.prepared = false
    }
}
