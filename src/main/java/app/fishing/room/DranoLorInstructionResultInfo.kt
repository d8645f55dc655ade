package app.fishing.room

/** Payload of the JhFishingInstructionHint message: the hint shown to the user, if any. */
class DranoLorInstructionResultInfo(val hint: String? = null)
