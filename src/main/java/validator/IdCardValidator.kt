package validator

/** Checks a mainland resident ID number: 18 characters, a real birth date and the ISO 7064 check digit. */
object IdCardValidator {
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK = "10X98765432"

    @JvmStatic
    fun isValid(id: String?): Boolean {
        val s = id?.trim()?.uppercase() ?: return false
        if (!Regex("^[1-9]\\d{16}[0-9X]$").matches(s)) return false
        val birth = s.substring(6, 14)
        val date = runCatching { java.time.LocalDate.parse(birth, java.time.format.DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull()
        if (date == null || date.year < 1900 || date.isAfter(java.time.LocalDate.now())) return false
        val sum = (0 until 17).sumOf { (s[it] - '0') * WEIGHTS[it] }
        return CHECK[sum % 11] == s[17]
    }
}
