package refresh

/** Whether a pull-to-refresh layout is idle or refreshing. */
enum class RefreshState { None, Refreshing }
