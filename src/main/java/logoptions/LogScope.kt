package logoptions

/** Which loggers print: every one, none, or only the modules named in the config's filter. */
enum class LogScope { GLOBAL, NONE, MODULE }
