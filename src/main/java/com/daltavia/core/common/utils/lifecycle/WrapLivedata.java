package com.daltavia.core.common.utils.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData whose observers choose whether they also get the value set before they
 * subscribed (sticky true, as plain LiveData does) or only the values set afterwards. In Java, so
 * that Kotlin observers take the values with platform nullness (a posted null reaches them).
 */
public class WrapLivedata<T> extends MutableLiveData<T> {
    private int version = 0;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    public void observe(boolean sticky, LifecycleOwner owner, Observer<? super T> observer) {
        int since = sticky ? -1 : version;
        super.observe(owner, value -> {
            if (version > since) observer.onChanged(value);
        });
    }
}
