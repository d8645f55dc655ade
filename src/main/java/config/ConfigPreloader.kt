package config

import cyvanex.ConfigManager

/**
 * After login, refreshes the static config if the server holds a newer version.
 */
object ConfigPreloader {
    fun loadDefault() {
        ConfigManager.checkConfigVersion(false)
    }
}
