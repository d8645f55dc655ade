package com.daltavia.core.common.utils.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData whose observers choose whether they also get the value set before they
 * subscribed ([sticky] true, as plain LiveData does) or only the values set afterwards.
 */
class WrapLivedata<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    fun observe(sticky: Boolean, owner: LifecycleOwner, observer: Observer<in T>) {
        val since = if (sticky) -1 else version
        super.observe(owner) { if (version > since) observer.onChanged(it) }
    }
}
