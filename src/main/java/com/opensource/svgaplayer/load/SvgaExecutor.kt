// Stand-in for SVGAPlayer (com.opensource.svgaplayer): not the real SDK; the executors its background work runs on.
package com.opensource.svgaplayer.load

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SvgaExecutor {
    fun newExecutor(): ExecutorService = Executors.newSingleThreadExecutor()
}
