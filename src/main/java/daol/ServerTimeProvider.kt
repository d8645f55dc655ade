package daol

import app.clock.TimeSource
import app.clock.Clock

class ServerTimeProvider : TimeSource {

    override fun nowMillis(): Long {
        // Clock.now() is returned as-is, with no offset applied here.
        return Clock.now()
    }

}
