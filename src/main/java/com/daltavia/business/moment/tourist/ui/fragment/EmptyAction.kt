/*
 * Shared no-argument function object that does nothing when invoked.
 */
package com.daltavia.business.moment.tourist.ui.fragment

/**
 * 默认的空操作
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
