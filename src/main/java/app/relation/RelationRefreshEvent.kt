package app.relation

/** Posted after my relation with a member changed (a follow went through), so relation views reload. */
class RelationRefreshEvent
