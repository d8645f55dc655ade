package palette

import com.mltech.cyrerex.R

/** Colour resources of the message pages. */
object Colors {
    @JvmField val avatar_wave = R.color.avatar_wave
}
