package event

import app.eventbus.BusEvent

/** Asks the open chat to show its report-and-block prompt; [messageId] is the reported message, if any. */
class ShowReportEvent(val messageId: String? = null) : BusEvent()
