package com.telnolio.playlink.core

/**
 * A game package shipped in the app's assets: its game id, version name and code, and the zip.
 */
data class GameBundleInfo(
    val gameId: String,
    val versionName: String,
    val versionCode: String,
    val zipAssetPath: String
) {
    val validGameId: String? get() = gameId.takeIf { it.isNotBlank() }
    val validVersionCode: Int? get() = versionCode.toIntOrNull()

    fun isValid(): Boolean = validGameId != null && validVersionCode != null && zipAssetPath.isNotBlank()
}

enum class GameBundleStatus { SUCCESS, FAILED, SKIPPED }
