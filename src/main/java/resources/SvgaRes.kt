package resources

/**
 * An SVGA animation shipped in the assets: its file and whether it loops.
 */
class SvgaRes {
    class Config {
        var fileName: String = ""
            private set
        var loop: Boolean = true
            private set

        fun setFileName(name: String) = apply { fileName = name }
        fun setLoop(loop: Boolean) = apply { this.loop = loop }
    }
}
