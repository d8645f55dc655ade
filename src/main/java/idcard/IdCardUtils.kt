package idcard

/** Checks a mainland resident ID number: 18 characters, a valid birth date and the ISO 7064 check digit. */
object IdCardUtils {
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK = "10X98765432"

    @JvmStatic
    fun isValid(id: String?): Boolean {
        val s = id?.uppercase() ?: return false
        if (!Regex("\\d{17}[\\dX]").matches(s)) return false
        val birth = runCatching {
            java.time.LocalDate.parse(s.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
        }.getOrNull() ?: return false
        if (birth.year < 1900 || birth.isAfter(java.time.LocalDate.now())) return false
        val sum = (0 until 17).sumOf { (s[it] - '0') * WEIGHTS[it] }
        return CHECK[sum % 11] == s[17]
    }
}
