package event

import app.eventbus.BusEvent

/** A chat message changed: type "type_delete" removes it, any other type (e.g. "type_retreat") marks it recalled. */
class IntimacyRefreshEvent(val msgId: String?, val type: String?) : BusEvent()
