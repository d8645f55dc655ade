package refresh

/** A pull-to-refresh layout's state: idle, refreshing, or just finished (before going idle again). */
enum class RefreshState { None, Refreshing, RefreshFinish }
