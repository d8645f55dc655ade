/*
 * An empty Function0 callback, so invoking it has no effect.
 */
package com.cyrerex.member.fragment

object NoopAction : Function0<Unit> {
    override fun invoke() {
    }
}
