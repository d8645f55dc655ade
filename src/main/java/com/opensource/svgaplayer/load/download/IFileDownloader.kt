// Stand-in for SVGAPlayer (com.opensource.svgaplayer): not the real SDK; no registry serves it.
package com.opensource.svgaplayer.load.download

import java.io.InputStream
import java.net.URL

/** Fetches an SVGA file; the returned function cancels the fetch. */
interface IFileDownloader {
    fun resume(url: URL, complete: (InputStream) -> Unit, failure: (Exception) -> Unit): () -> Unit
}
