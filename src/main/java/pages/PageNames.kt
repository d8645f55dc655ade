package pages

/** The names pages are tracked under. */
object PageNames {
    object Auth {
        fun pageName() = "real_name_auth"
    }
}
