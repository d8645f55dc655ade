package storage

import java.io.File

/** An installed patch of a game: its version, where its zip is served from, and its directory. */
data class InstalledPatch(val patchVersion: String, val patchUrl: String, val directory: File)
