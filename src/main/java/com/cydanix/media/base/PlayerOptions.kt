package com.cydanix.media.base

/** How a video view plays: [looping] restarts the clip at its end. */
class PlayerOptions private constructor(val looping: Boolean) {
    class Builder {
        private var looping = false
        fun setLooping(looping: Boolean) = apply { this.looping = looping }
        fun build() = PlayerOptions(looping)
    }
}
