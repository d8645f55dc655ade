package app.kit

object HexUtils {
    private val DIGITS = "0123456789abcdef".toCharArray()

    /** Lower-case hex, two digits a byte. */
    @JvmStatic fun toHex(bytes: ByteArray): String {
        val out = CharArray(bytes.size * 2)
        bytes.forEachIndexed { i, b ->
            out[i * 2] = DIGITS[(b.toInt() shr 4) and 0xf]
            out[i * 2 + 1] = DIGITS[b.toInt() and 0xf]
        }
        return String(out)
    }
}
