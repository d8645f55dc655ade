package event

/** Bus signal with no payload: subscribers only react to its arrival. */
class TeenModelEvent
