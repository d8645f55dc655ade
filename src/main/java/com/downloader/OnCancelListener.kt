// Stand-in for PRDownloader (com.downloader, not served by Maven Central): not the real library; the listener the app implements.
package com.downloader

fun interface OnCancelListener {
    fun onCancel()
}
