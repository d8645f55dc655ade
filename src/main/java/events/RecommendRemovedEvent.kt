package events

/** A card of the friend recommend list was dismissed. */
class RecommendRemovedEvent
