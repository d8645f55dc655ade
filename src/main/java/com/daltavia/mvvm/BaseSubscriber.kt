package com.daltavia.mvvm

import com.daltavia.core.common.api.ResponseBaseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An observer of one request: its subscription ends with [viewModel] (when given), and [onNext]
 * hands a successful [ResponseBaseBean] on to [onSuccess].
 */
open class BaseSubscriber<T>(private val viewModel: BaseViewModel<*>?) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        viewModel?.addDisposable(d)
    }

    override fun onNext(data: T & Any) {
        if ((data as? ResponseBaseBean<*>)?.isSuccess == true) onSuccess(data)
    }

    open fun onSuccess(data: T & Any) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
