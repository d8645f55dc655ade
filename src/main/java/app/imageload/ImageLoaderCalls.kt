package app.imageload

import app.env.AppInfo

/** Fetches [url] into the image cache ([transform]: as a circle), so the view that shows it next has it at once. */
fun ImageLoader(url: String?, transform: Boolean = false) {
    if (url.isNullOrBlank()) return
    imageload.ImageLoader.loadBitmap(AppInfo.requireContext(), url, 0, 0, transform) {}
}
