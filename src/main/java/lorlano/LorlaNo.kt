package lorlano

import android.app.Activity
import lorlano.factory.PayHandlerFactory
import lorlano.factory.PayHandlerFactoryImpl
import lorlano.handler.PayHandler

/** The pay library: hands out the handler of a pay channel for the activity that pays. */
object LorlaNo {
    val service = PayService(PayHandlerFactoryImpl())

    class PayService(private val factory: PayHandlerFactory) {
        /** Null without an activity or for a key that names no channel. */
        fun getPayHandler(activity: Activity?, key: String): PayHandler? = activity?.let { factory.create(it, key) }
    }
}
