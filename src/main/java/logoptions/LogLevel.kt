package logoptions

/** Log levels, lowest first: a logger prints a level when it is not below the configured minimum. */
enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
