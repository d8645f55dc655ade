/*
 * Holds the mutable record for one SVGA item: page, name, decode result, frame counts, the stage
 * reached and stack text. SvgaTraceService fills it through builder lambdas.
 */
package com.opensource.svgaplayer.trace

class SvgaTraceData {

    var page: String? = null
    var svgaName: String? = null
    var decodeSuccess: Boolean = false
    var error: String? = ""
    var frames: Int = 0
    var playFrames: Int = 0
    var stage: Stage = Stage.Request
    var stackInfo:String? = null

    enum class Stage {
        Request,
        ActivityResource,
        Memory,
        Decode,
        Play,
        Stop,
    }

    /**
     * The record counts as an error when decoding failed or either frame count is zero. A newly
     * built instance is therefore always an error until its fields are set.
     */
    fun isError(): Boolean {
        return !decodeSuccess || frames == 0 || playFrames == 0
    }

    override fun toString(): String {
        return "SvgaTraceData{page:$page, svgaName:$svgaName, decodeSuccess:$decodeSuccess, " +
                "error=$error, frames=$frames, playFrames=$playFrames, stage=$stage, stackInfo=$stackInfo}"
    }

}
