// Stand-in for PRDownloader (com.downloader, not served by Maven Central): not the real library; why a download failed.
package com.downloader

class Error(val responseCode: Int = 0, val connectionException: Throwable? = null)
