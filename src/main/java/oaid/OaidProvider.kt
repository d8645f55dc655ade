// Stand-in for the OAID SDK (MSA device identifier): not the real SDK; this host has no OAID service, so the id is empty.
package oaid

import android.app.Application
import android.content.Context

object OaidProvider {
    @JvmStatic
    fun register(app: Application) {}

    /** The device's OAID; empty where the device offers none. */
    @JvmStatic
    fun getOaid(context: Context?): String = ""
}
