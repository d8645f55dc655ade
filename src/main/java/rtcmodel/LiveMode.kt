package rtcmodel

/** What an RTC room carries: voice only, or video too. */
enum class LiveMode {
    AUDIO,
    VIDEO
}
