/*
 * Callback that receives a View together with a nullable result of type T.
 */
package app.moment.callback2

import android.view.View

interface ViewResultCallback<T> {
    fun onResult(view: View, result: T?)
}
