package app.event

/** A user setting named [key] was changed. */
class SettingChangedEvent(val key: String)
