/*
 * Holds a fixed lookup from the twelve zodiac sign names, written in Chinese, to consecutive
 * integers 534 through 545.
 */
package app.zodiac

object ZodiacNames {
    private val zodiacMap = hashMapOf(
        "双鱼座" to 534,
        "白羊座" to 535,
        "金牛座" to 536,
        "双子座" to 537,
        "巨蟹座" to 538,
        "狮子座" to 539,
        "处女座" to 540,
        "天秤座" to 541,
        "天蝎座" to 542,
        "射手座" to 543,
        "摩羯座" to 544,
        "水瓶座" to 545
    )

    fun getZodiacMap(): HashMap<String, Int> = zodiacMap
}
