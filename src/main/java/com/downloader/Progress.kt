// Stand-in for PRDownloader (com.downloader, not served by Maven Central): not the real library; bytes done and total of a download.
package com.downloader

class Progress(@JvmField val currentBytes: Long, @JvmField val totalBytes: Long)
