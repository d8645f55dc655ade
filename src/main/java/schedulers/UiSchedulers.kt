/*
 * Gives the RxJava scheduler that runs work on Android's main thread.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object UiSchedulers {
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
