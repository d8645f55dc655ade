/*
 * Lists the two preference backends a StorageConfig can select.
 */
package app.storage.config

enum class PreferenceMode {
    NATIVE, MMKV
}
