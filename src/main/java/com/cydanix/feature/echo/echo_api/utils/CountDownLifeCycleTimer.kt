/*
 * Ticks once per second on the main thread and passes the tick count to an Observer. It registers
 * itself with the owner's lifecycle, and its onDestroy disposes the subscription.
 */
package com.cydanix.feature.echo.echo_api.utils

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.daltavia.core.common.utils.lifecycle.IBaseLifeCyclePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class CountDownLifeCycleTimer : IBaseLifeCyclePresenter {
    /**
     * Set from doOnSubscribe. It stays null until startCountDown runs, so calling dispose before
     * then does nothing.
     */
    private var disposable: Disposable? = null
    private var subscribed = false

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dispose()
    }

    fun dispose() {
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    fun startCountDown(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Long>
    ) {
        // subscribed is never reset, even after dispose, so a second call always throws and a new
        // timer is needed to count again.
        if (subscribed) {
            throw IllegalStateException("不可多次订阅！")
        }

        lifecycleOwner.lifecycle.addObserver(this)
        // Values count up from 0, and the first arrives one second after subscribing. The stream
        // never completes on its own, so any end point must come from the observer or from
        // dispose.
        Observable.interval(1, TimeUnit.SECONDS)
            .doOnSubscribe {
                subscribed = true
                disposable = it
            }.observeOn(AndroidSchedulers.mainThread()).subscribe { observer.onChanged(it) }
    }
}
