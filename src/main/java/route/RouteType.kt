package route

/** How a registered route opens: fragments in the nav host (or as dialogs), activities by Intent. */
enum class RouteType { FRAGMENT, ACTIVITY }
