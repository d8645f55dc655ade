package webgame

/** How the room's web game fades in when shown and out when hidden. */
object GameAnim {
    val enter = android.R.anim.fade_in
    val exit = android.R.anim.fade_out
}
