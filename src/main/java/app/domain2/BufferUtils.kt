package app.domain2

import android.content.Context

/** The switchable domain of image resources. */
object BufferUtils : DomainProvider {
    override suspend fun load(printMessage: (String) -> Unit) {
        imgResManager.load(printMessage)
    }
    suspend fun initialize() {
        imgResManager.initialize()
    }
    fun getDomain(): String {
        return imgResManager.getDomain()
    }
    fun init(context: Context, enable: Boolean, defaultDomain: String, backups: List<String>, callback: DomainCallback?) {
        imgResManager.init(context, enable, defaultDomain, backups, callback)
    }
    fun setDomain(domain: String) {
        imgResManager.setDomain(domain)
    }
    private val imgResManager = DomainManager("ImgResDomainManager")
}
