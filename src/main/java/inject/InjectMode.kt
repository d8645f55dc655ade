package inject

/** How a route parameter travels to its target: as is, as a Serializable, or as JSON text. */
enum class InjectMode { AUTO, SERIALIZABLE, JSON }
