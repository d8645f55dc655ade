package logging

/** Writes [msg] under [tag] to the app's log. */
fun writeLog(tag: String, msg: String?) = AppLog.info(tag, msg)
