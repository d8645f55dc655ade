/*
 * Callback interface notified with a nullable File once one is ready.
 */
package app.service

import java.io.File

interface FileCallback {
    fun onFileReady(file: File?)
}
