package com.daltavia.mvvm

import androidx.lifecycle.MutableLiveData

/** One LiveData channel per event class: whatever is posted on a class's channel reaches that channel's observers. */
class LiveDataBus private constructor() {
    private val channels = HashMap<Class<*>, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getChannel(type: Class<T>): MutableLiveData<T> =
        channels.getOrPut(type) { MutableLiveData<T>() } as MutableLiveData<T>

    fun <T> with(type: Class<T>): MutableLiveData<T> = getChannel(type)

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun getInstance(): LiveDataBus = instance

        @JvmStatic
        fun get(): LiveDataBus = instance
    }
}
