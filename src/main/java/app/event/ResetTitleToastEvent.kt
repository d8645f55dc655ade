package app.event

/** Entering a room showed the server's "title was reset" toast. */
class ResetTitleToastEvent
