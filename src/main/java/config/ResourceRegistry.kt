/*
 * Process-wide holder whose processor property asks the first ProcessorLookup in its set for a
 * Processor. It returns null while the set is empty, and HashSet iteration order decides which
 * lookup counts as first.
 */
package config

import holder.ProcessorLookup

import processor.Processor

import java.lang.ref.WeakReference

object ResourceRegistry {

    private val simpleName = javaClass.simpleName

    private var config = Config()
    private var processorRef: WeakReference<Processor?> = WeakReference(null)
    private var processors: HashSet<ProcessorLookup> = HashSet()

    @JvmStatic
    val processor: Processor?
        get() {
            return processors.firstOrNull()?.getProcessor(Processor::class.java)
        }

    data class Config(
        var extraResources: Map<Any, String> = emptyMap()
    )
}
