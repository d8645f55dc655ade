// Stand-in for the IM SDK: not the real SDK; no registry serves it. Keeps its settings and never connects.
package imsdk

import android.content.Context

object ImSdk {
    var debug = false
        private set
    var builder: ImSdkBuilder? = null
        private set
    var channel: String? = null
        private set
    private var listener: ((Any?) -> Unit)? = null

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun init(context: Context, builder: ImSdkBuilder, channel: String?) {
        this.builder = builder
        this.channel = channel
    }

    fun setListener(listener: (event: Any?) -> Unit) {
        this.listener = listener
    }

    /** Settings of the invitation/attribution part. */
    class Options {
        var debug = false; private set
        var appId: String? = null; private set
        var uid: String? = null; private set
        var inviteCode: String? = null; private set

        fun setDebug(v: Boolean) { debug = v }
        fun setAppId(v: String?) { appId = v }
        fun setUid(v: String?) { uid = v }
        fun setInviteCode(v: String?) { inviteCode = v }
    }
}
