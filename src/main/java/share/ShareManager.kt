package share

import android.app.Application
import shareclient.ShareClient

/**
 * Sharing to other apps: set up at consent, with the client for WeChat.
 */
object ShareManager {
    var application: Application? = null
        private set
    var client: ShareClient? = null
        private set

    fun init(application: Application, onReady: () -> Unit) {
        this.application = application
        onReady()
    }

    fun setClient(client: ShareClient) {
        this.client = client
    }
}
