package app.warmup

import android.content.Context
import com.alipay.face.api.ZIMFacade

/** Readies the face-verification SDK ahead of the first identity check. */
object Warmup {
    fun warmUp(context: Context) {
        ZIMFacade.install(context.applicationContext ?: context)
    }
}
