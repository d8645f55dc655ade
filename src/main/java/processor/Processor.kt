/*
 * Frame processing contract: process one frame with its metadata, then reset or destroy.
 */
package processor

interface Processor {

    fun process(buffer: ByteArray?, width: Int, height: Int, rotation: Int, texId: Int, timeStamp: Long, isFrontFacing: Boolean): ProcessedFrame?
    fun reset()
    fun destroy()

}
