package app.domain2

import android.content.Context

/** A domain provider that hands every call to a DomainManager of its own, named [managerName]. */
abstract class ManagedDomain(managerName: String) : DomainProvider {
    private val manager = DomainManager(managerName)

    override suspend fun load(printMessage: (String) -> Unit) {
        manager.load(printMessage)
    }

    suspend fun initialize() {
        manager.initialize()
    }

    fun getDomain(): String = manager.getDomain()

    fun init(context: Context, enable: Boolean, defaultDomain: String, backups: List<String>, callback: DomainCallback?) {
        manager.init(context, enable, defaultDomain, backups, callback)
    }

    fun setDomain(domain: String) {
        manager.setDomain(domain)
    }
}
