package com.daltavia.base.common.utils

/**
 * A lazily computed value: while it still equals [empty], getOrCreate runs the factory and keeps
 * a non-null result; a null result leaves it empty, so the next call tries again.
 */
class CachedValue<T>(private val empty: T) {
    @Volatile private var value: T = empty

    fun getOrCreate(create: () -> T?): T {
        val current = value
        if (current != empty) return current
        val created = create() ?: return empty
        value = created
        return created
    }
}
