/*
 * Turns an RxJava stream of friend-list responses into a plain callback; only responses marked
 * successful reach it, while errors and completion are ignored.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.daltavia.core.common.api.ResponseBaseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BosomFriendsObserver(val callback: (ArrayList<BosomFriendBean>) -> Unit) : Observer<ResponseBaseBean<ArrayList<BosomFriendBean>>> {

    override fun onNext(value: ResponseBaseBean<ArrayList<BosomFriendBean>>) {
        if (value.isSuccess) {
            // Null data is passed on as an empty list, so callback never gets null.
            callback.invoke(value.data ?: ArrayList())
        }
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
