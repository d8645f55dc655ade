/*
 * Builds ACTION_GET_CONTENT intents and reads their results for activity-result launchers.
 * intentOf makes the request. Single and Multiple wrap it as contracts whose parseResult gives a
 * uri or a list only on RESULT_OK, and null or an empty list otherwise. The six nested classes
 * only fix the MIME filter.
 */
package com.velneto.core.uikit.picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** Pickers for devices without the system photo picker: ACTION_GET_CONTENT filtered by MIME type. */
object PicResultContract {
    private val IMAGE = arrayOf("image/*")
    private val VIDEO = arrayOf("video/*")
    private val IMAGE_VIDEO = arrayOf("image/*", "video/*")

    fun intentOf(mimeTypes: Array<String>, multiple: Boolean): Intent =
        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (mimeTypes.size == 1) mimeTypes[0] else "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)

    /** Uris of a multi-pick result: the clip data, else the single data uri. */
    fun urisOf(intent: Intent?): List<Uri> {
        // A null intent gives an empty list, and an intent with data but no clip data gives a
        // one-item list.
        val clip = intent?.clipData ?: return listOfNotNull(intent?.data)
        // Clip items without a uri are dropped, so the list can be shorter than itemCount.
        return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
    }

    open class Single(private val mimeTypes: Array<String>) : ActivityResultContract<Void?, Uri?>() {
        override fun createIntent(context: Context, input: Void?) = intentOf(mimeTypes, false)
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == android.app.Activity.RESULT_OK) intent?.data else null
    }

    open class Multiple(private val mimeTypes: Array<String>) : ActivityResultContract<Void?, List<Uri>>() {
        override fun createIntent(context: Context, input: Void?) = intentOf(mimeTypes, true)
        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
            if (resultCode == android.app.Activity.RESULT_OK) urisOf(intent) else emptyList()
    }

    class PickImageOld : Single(IMAGE)
    class PickVideoOld : Single(VIDEO)
    class PickImageVideoOld : Single(IMAGE_VIDEO)
    class PickMultipleImagesOld : Multiple(IMAGE)
    class PickMultipleVideosOld : Multiple(VIDEO)
    class PickMultipleImageVideoOld : Multiple(IMAGE_VIDEO)
}
