package com.daltavia.base.common.utils

/**
 * A value worked out once: [getOrCreate] keeps the first result that is neither null nor the
 * [empty] value it started with; until then every call works it out again (a null result gives
 * [empty]).
 */
class CachedValue<T>(private val empty: T) {
    @Volatile
    private var value: T = empty

    @Synchronized
    fun getOrCreate(create: () -> T?): T {
        if (value != empty) return value
        val v = create() ?: return empty
        if (v != empty) value = v
        return v
    }
}
