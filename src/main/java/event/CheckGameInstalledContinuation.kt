package event

/** Posted on the event bus to show ([isInstalled] true) or hide the moment tab's mood guide. */
class CheckGameInstalledContinuation(val isInstalled: Boolean)
