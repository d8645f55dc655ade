package events

/** An H5 page asks the cat magic views to reload. */
class CatMagicRefreshEvent
