package tracker

import android.content.Context

/** The PlayLink tracker's settings: [reportable] holds the host user's ids that every game event carries. */
class TrackerConfig private constructor() {
    @Volatile
    var reportable: Map<String, String>? = null

    companion object {
        private val config = TrackerConfig()

        @JvmStatic
        fun getInstance(context: Context): TrackerConfig = config

        /** The settings without a context, for the tracker itself. */
        internal val current get() = config
    }
}
