package app.domain2

import android.content.Context

/** The switchable domain of member resources. */
object MentorLiveProgressController : DomainProvider {
    override suspend fun load(printMessage: (String) -> Unit) {
        membersResManager.load(printMessage)
    }
    suspend fun initialize() {
        membersResManager.initialize()
    }
    fun getDomain(): String {
        return membersResManager.getDomain()
    }
    fun init(context: Context, enable: Boolean, defaultDomain: String, backups: List<String>, callback: DomainCallback?) {
        membersResManager.init(context, enable, defaultDomain, backups, callback)
    }
    fun setDomain(domain: String) {
        membersResManager.setDomain(domain)
    }
    private val membersResManager = DomainManager("MembersResDomainManager")
}
