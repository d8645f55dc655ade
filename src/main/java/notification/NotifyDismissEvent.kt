package notification

/** A top notify popup (its [notifyId]) went away, so the next queued one may show. */
class NotifyDismissEvent(val notifyId: String)
