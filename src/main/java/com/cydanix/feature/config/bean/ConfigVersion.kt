package com.cydanix.feature.config.bean

/** The server's current versions of the static (module) config and of the full configuration. */
class ConfigVersion {
    var static: String? = null
    var cfg: String? = null
}
