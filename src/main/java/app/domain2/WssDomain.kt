/*
 * Exposes the wss domain as a singleton DomainProvider that forwards init, initialize, load,
 * getDomain and setDomain unchanged to one private DomainManager, which holds all the state.
 */
package app.domain2

import android.content.Context

object WssDomain:DomainProvider {
    override suspend fun load(printMessage: (String) -> Unit) {
        wssManager.load(printMessage)
    }
    suspend fun initialize() {
        wssManager.initialize()
    }
    fun getDomain(): String {
        return wssManager.getDomain()
    }
    fun init(context: Context, enable: Boolean, defaultDomain: String, backups: List<String>, callback: DomainCallback?) {
        wssManager.init(context, enable, defaultDomain, backups, callback)
    }
    fun setDomain(domain:String){
        wssManager.setDomain(domain)
    }
    private val wssManager = DomainManager("WssDomainManager" )
}
