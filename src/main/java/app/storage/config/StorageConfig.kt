/*
 * Mutable storage settings that default to the native preference mode with debug off.
 */
package app.storage.config

data class StorageConfig(
    var preferenceMode: PreferenceMode = PreferenceMode.NATIVE,

    var debug: Boolean = false
)
