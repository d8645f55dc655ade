/*
 * Looks up a Processor by class; the result is typed as Processor.
 */
package holder

import processor.Processor

interface ProcessorLookup {
    fun <T : Processor> getProcessor(type: Class<T>): Processor
}
