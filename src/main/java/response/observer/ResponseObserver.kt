/*
 * Rx observer that adds its subscription to an optional view model and sends each response bean to
 * a success or fail hook, chosen by isSuccess. dismissLoading runs on complete or error;
 * subclasses override it and the hooks.
 */
package response.observer

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.mvvm.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

/**
 * 响应观察者
 */
open class ResponseObserver<T : Any>(var viewModel: BaseViewModel<*>?) :
    Observer<T> {

    override fun onComplete() {
        dismissLoading()
    }

    override fun onSubscribe(d: Disposable) {
        viewModel?.addDisposable(d)
    }

    override fun onNext(t: T) {
        "onNext t = $t"
        // Values that are not ResponseBaseBean reach neither hook.
        if (t is ResponseBaseBean<*>) {
            if (t.isSuccess) {
                onResponseSuccess(t)
            } else {
                onResponseFail(t)
            }
        }
    }

    override fun onError(e: Throwable) {
        "onResponse onError ...t code e =$e"
        dismissLoading()
    }

    open fun onResponseSuccess(t: T) {
    }

    open fun onResponseFail(t: T) {
        "onResponseFail ...t code  =${(t as ResponseBaseBean<*>).code}"
    }

    open fun dismissLoading() {

    }

}
