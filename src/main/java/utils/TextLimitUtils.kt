package utils

/** Text length limits counted in characters (code points), so a cut never splits an emoji. */
object TextLimitUtils {
    /** The index in [text] just after its first [max] characters; the whole length when it has fewer. */
    @JvmStatic
    fun limitIndex(text: String?, max: Int): Int {
        if (text == null) return 0
        val count = text.codePointCount(0, text.length)
        return if (count <= max) text.length else text.offsetByCodePoints(0, maxOf(max, 0))
    }
}
