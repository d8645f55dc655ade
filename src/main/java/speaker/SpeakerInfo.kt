package speaker

/** One speaker of the RTC engine's volume indication: user [uid], [volume] and voice activity [vad] (1 speaking). */
class SpeakerInfo(var uid: Int = 0, var volume: Int = 0, var vad: Int = 0)
