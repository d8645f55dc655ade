package rtc

/** The RTC engines an [com.daltavia.core.rtc.RtcService] instance can run on, by key. */
enum class RtcEngineType(val value: String) {
    ZEGO("zego")
}
