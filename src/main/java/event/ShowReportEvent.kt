package event

import app.eventbus.BusEvent

/** Asks the open chat to show its report-and-block prompt. */
class ShowReportEvent : BusEvent()
