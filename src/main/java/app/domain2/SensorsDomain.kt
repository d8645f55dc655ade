/*
 * Exposes sensor domain handling as a singleton in which each method, including the DomainProvider
 * load, forwards unchanged to one private DomainManager. All state lives in that manager, so any
 * needed call order is the manager's.
 */
package app.domain2

import android.content.Context

object SensorsDomain :DomainProvider {

    override suspend fun load(printMessage: (String) -> Unit) {
        sensorsManager.load(printMessage)
    }
    suspend fun initialize() {
        sensorsManager.initialize()
    }
    fun getDomain(): String {
        return sensorsManager.getDomain()
    }
    fun init(context: Context, enable: Boolean, defaultDomain: String, backups: List<String>, callback: DomainCallback?) {
        sensorsManager.init(context, enable, defaultDomain, backups, callback)
    }
    fun setDomain(domain:String){
        sensorsManager.setDomain(domain)
    }
    private val sensorsManager = DomainManager("SensorsDomainManager")

}
