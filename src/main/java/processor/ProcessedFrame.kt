/*
 * Empty type that Processor.process returns, nullable, for each frame.
 */
package processor

class ProcessedFrame
