/*
 * Handles a picked image path by handing it to the dialog's image callback in delegate mode or
 * sending it directly otherwise, then closes the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

class ImageSelectCallback(
    private val dialog: PublicLiveInputDialog,
) : Function1<String?, Unit> {

    fun PublicLiveInputDialog.handleImageSelected(imagePath: String?) {
        // In delegate mode a null or empty path is dropped, while the other branch passes it to
        // sendImageMessage as is.
        if (mDelegateMediaSend) {
            if (!imagePath.isNullOrEmpty()) {
                imageCallback?.invoke(imagePath, "image")
            }
        } else {
            sendImageMessage(imagePath)
        }

        if (fragmentManager != null) {
            dismissAllowingStateLoss()
        }
    }
    override fun invoke(imagePath: String?) = dialog.handleImageSelected(imagePath)
}
