/*
 * Shared singleton function taking a Throwable; invoking it has no effect.
 */
package com.daltavia.business.moment.ui.adapter

object MomentErrorCallback : (Throwable) -> Unit {

    override operator fun invoke(throwable: Throwable) {

    }
}
