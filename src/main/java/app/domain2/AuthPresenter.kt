package app.domain2

import android.content.Context

/** The switchable domain of the API server. */
object AuthPresenter : DomainProvider {
    override suspend fun load(printMessage: (String) -> Unit) {
        apiManager.load(printMessage)
    }
    suspend fun initialize() {
        apiManager.initialize()
    }
    fun getDomain(): String {
        return apiManager.getDomain()
    }
    fun init(context: Context, enable: Boolean, defaultDomain: String, backups: List<String>, callback: DomainCallback?) {
        apiManager.init(context, enable, defaultDomain, backups, callback)
    }
    fun setDomain(domain: String) {
        apiManager.setDomain(domain)
    }
    private val apiManager = DomainManager("ApiDomainManager")
}
