package event

/** The page showing now (a preview wrapper) closes. */
class FinishPageEvent
