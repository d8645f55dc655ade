package app.domain2

/** Hears a DomainManager's checks and switches. */
interface DomainCallback {
    fun onDomainCheck(domain: String, success: Boolean, error: String) {}

    /** Neither the current domain nor any backup answered. */
    fun onNoDomainEnable() {}

    fun onDomainChanged(newDomain: String) {}
}
