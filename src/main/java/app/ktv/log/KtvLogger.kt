/*
 * Writes info-level logcat messages under the given tag prefixed with "KTV-".
 */
package app.ktv.log

import android.util.Log

object KtvLogger {
    fun log(tag: String, msg: String) {
        Log.i("KTV-$tag", msg)
    }
}
