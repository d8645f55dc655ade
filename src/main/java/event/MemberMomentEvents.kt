package event

/** The member moment list became empty ([isEmpty]) or got items. */
class EmptyStateEvent(val isEmpty: Boolean)

/** The member moment list's empty placeholder stops reloading on tap (another's profile with nothing to show). */
class EmptyClickEvent

/** The member moment list should check again whether it is empty. */
class EmptyDataEvent

/** The member moment list hides its empty placeholder. */
class HideEmptyEvent

/** The own member moment list reloads (a moment was published or removed). */
class SelfMomentRefreshEvent
