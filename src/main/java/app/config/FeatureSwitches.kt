package app.config

/** Whether request urls are rewritten to the replacement hosts. */
class UrlReplaceConfig(var enable: Boolean = false)

/** Whether marked request fields are sent encrypted. */
class FieldEncryption(var enable: Boolean = false)

/** Whether requests may switch to a backup host when the main one fails. */
class HostSwitchConfig(var enable: Boolean = false)
