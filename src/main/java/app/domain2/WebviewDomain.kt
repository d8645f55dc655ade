/*
 * Exposes the webview domain as a singleton DomainProvider in which init, initialize, setDomain,
 * getDomain and load each forward unchanged to one private DomainManager, so this object keeps no
 * state of its own. It also passes through that manager's default domain and backup list.
 */
package app.domain2

import android.content.Context

object WebviewDomain:DomainProvider {

    fun getBackups():List<String> {
        return webviewManager.getBackups()
    }
    fun getDefault():String {
        return webviewManager.getDefault()
    }

    override suspend fun load(printMessage: (String) -> Unit) {
        webviewManager.load(printMessage)
    }
    suspend fun initialize() {
        webviewManager.initialize()
    }

    fun getDomain(): String {
        return webviewManager.getDomain()
    }
    fun init(context: Context, enable: Boolean, defaultDomain: String, backups: List<String>, callback: DomainCallback?) {
        webviewManager.init(context, enable, defaultDomain, backups, callback)
    }
    fun setDomain(domain:String){
        webviewManager.setDomain(domain)
    }
    private val webviewManager = DomainManager("WebviewDomainManager")
}
