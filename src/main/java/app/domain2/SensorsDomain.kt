package app.domain2

import android.content.Context

/**
 * Each member delegates to one DomainManager, so every caller of this object shares its state.
 */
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
    fun init(context: Context,isDebug:Boolean,default:String,backups:List<String>,appInfo: AppInfo?) {
        sensorsManager.init(context ,isDebug ,default,backups,appInfo)
    }
    fun setDomain(domain:String){
        sensorsManager.setDomain(domain)
    }
    private val sensorsManager = DomainManager("SensorsDomainManager")

}
