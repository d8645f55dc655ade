/*
 * Points the loading animation config at a bundled SVGA file with looping off.
 */
package daol

import resources.SvgaRes

/**
 * loading等待动画
 */
object LoadingSvgaConfig {
    fun configure(config: SvgaRes.Config) {
        config.setFileName("uikit_loading_res.svga")
        config.setLoop(false)
    }
}
