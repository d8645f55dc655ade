package com.telnolio.playlink.models

import androidx.annotation.Keep

/** One game of the game list: its id, version and where its package and patches are downloaded from. */
@Keep
data class GamePackage(
    val gameId: String,
    val name: String,
    val versionName: String,
    val versionCode: Int,
    val downloadUrl: String,
    val patchPath: String = "",
    /** Patch names of this version, highest patch first; null when the list has none. */
    val patchList: List<String>? = null,
    val gameLogo: String? = null,
    val gameSize: GameSize? = null,
    val gameType: Int = 2
) {
    /** The version name as a directory name part (games/<gameId>/v<versionPath>_<versionCode>). */
    val versionPath: String get() = versionName
}
