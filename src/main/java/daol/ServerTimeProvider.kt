package daol

import app.clock.TimeSource

class ServerTimeProvider : TimeSource {

    override fun nowMillis(): Long {
        // No offset applied here. Not Clock.now(): once this provider is set, Clock.now() reads it,
        // so calling it here would recurse without end.
        return System.currentTimeMillis()
    }

}
