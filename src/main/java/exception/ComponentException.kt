package exception

/** A misuse of the UI component tree (a missing or repeated tag). */
class ComponentException(message: String) : RuntimeException(message)
