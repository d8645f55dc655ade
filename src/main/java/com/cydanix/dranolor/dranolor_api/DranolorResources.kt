package com.cydanix.dranolor.dranolor_api

/** Drawables the room's chat rows share. */
object DranolorResources {
    /** Tiled background of chat rows in fishing rooms. */
    val bgSharkTile: Int get() = R.drawable.bg_shark_tile
}
