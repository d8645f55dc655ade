package app.dialog

/**
 * - Listener called when a dialog is destroyed
 */
interface DialogDestroyListener {
    /**
     * Invoked when the dialog is destroyed.
     */
    fun onDialogDestroy()
}
