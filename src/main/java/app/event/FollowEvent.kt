package app.event

/** Posted after a follow went through, so follow counts and buttons reload. */
class FollowEvent
