/*
 * Callbacks for the stages of a QR scan: start, result, failure and cancel.
 */
package app.scan

interface QrScanListener {
    fun onStart()
    fun onResult(result: String)
    fun onFailure()
    fun onCancel()
}
