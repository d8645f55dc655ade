package env

object TextLengthUtils {
    /** Where to cut [text] to keep at most [maxLength] characters without splitting a surrogate pair (an emoji). */
    @JvmStatic
    fun getCutIndex(text: String, maxLength: Int): Int {
        if (text.length <= maxLength) return text.length
        return if (maxLength > 0 && Character.isHighSurrogate(text[maxLength - 1])) maxLength - 1 else maxLength
    }
}
