package app.event

/** Posted after a friend application was withdrawn. */
class CancelApplyEvent
