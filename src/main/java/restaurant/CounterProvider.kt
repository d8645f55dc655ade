/*
 * Keeps one BosomCounter, created when the object is first used, and hands that same instance to
 * every caller.
 */
package restaurant

import bosom.BosomCounter

object CounterProvider {
    private val provider = BosomCounter()

    fun getProvider(): BosomCounter {
        return provider
    }
}
