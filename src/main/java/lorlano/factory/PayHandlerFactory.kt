/*
 * Declares creation of a PayHandler for an activity and a channel key; the result may be null.
 */
package lorlano.factory

import android.app.Activity
import lorlano.handler.PayHandler

interface PayHandlerFactory {

    fun create(activity: Activity, key: String): PayHandler?
}
