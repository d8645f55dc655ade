package app.moment.event

/** Asks the moment lists to reload (a new moment was published). */
class MomentRefreshEvent
