package app.domain2

import android.content.Context

/** Holds the image resource domain, like the other providers through its own DomainManager. */
object ImgResDomain : DomainProvider {
    private val manager = DomainManager("ImgResDomainManager")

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
