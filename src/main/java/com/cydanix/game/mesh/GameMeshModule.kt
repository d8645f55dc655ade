package com.cydanix.game.mesh

/**
 * Readiness of the game mesh (the games reachable from rooms) for the logged-in user.
 */
object GameMeshModule {
    @Volatile
    var prepared = false

    fun prepare() {
        prepared = true
    }
}
