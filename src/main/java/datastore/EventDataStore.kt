package datastore

/** The page and event context that later events inherit: the current title, the page before it, the last pre-event. */
class EventDataStore {
    var title: String? = null
    var referPage: String? = null
    var referEvent: String? = null
    var distinctId: String? = null

    var currentPage: String?
        get() = title
        set(value) { title = value }
    var previousPage: String?
        get() = referPage
        set(value) { referPage = value }
    var lastTitle: String?
        get() = title
        set(value) { title = value }
    var previousTitle: String?
        get() = referPage
        set(value) { referPage = value }
}
