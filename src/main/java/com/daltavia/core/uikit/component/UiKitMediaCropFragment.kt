/*
 * Shows the centre crop of a local image and returns it to the target fragment. The path and
 * aspect fields are set through route injection in BaseFragment.onCreate, before onCreateView
 * runs. The view decodes the file once and displays crop(bitmap). On confirm it crops again,
 * writes a JPEG to the cache directory and reports the path through finish, which also pops the
 * back stack. If the image is missing or cannot be decoded, nothing is shown and confirm reports a
 * cancel.
 */
package com.daltavia.core.uikit.component

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.core.uikit.containers.BaseFragment
import java.io.File
import java.io.FileOutputStream

/**
 * Crops the image at [path] to the [aspect_x]:[aspect_y] centre and hands the cropped file's path back
 * to the opener as the "path" extra of its result ("确定"), or cancels ("取消").
 */
class UiKitMediaCropFragment : BaseFragment(true) {
    /**
     * Filled by UiKitMediaCropFragmentInjection; a null value leaves the image view empty.
     */
    var path: String? = null
    var aspect_x: Int = 1
    var aspect_y: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val bitmap = path?.let { BitmapFactory.decodeFile(it) }
        return FrameLayout(ctx).apply {
            setBackgroundColor(Color.BLACK)
            addView(ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP; setImageBitmap(bitmap?.let { crop(it) }) },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(button("取消") { finish(null) }, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.START))
            addView(button("确定") { finish(bitmap?.let { save(crop(it)) }) }, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
        }
    }

    private fun button(text: String, onClick: () -> Unit) = TextView(requireContext()).apply {
        this.text = text
        setTextColor(Color.WHITE)
        setPadding(48, 48, 48, 48)
        setOnClickListener { onClick() }
    }

    private fun crop(src: Bitmap): Bitmap {
        // Values below 1 are raised to 1, so a zero aspect cannot cause a division by zero.
        val ax = aspect_x.coerceAtLeast(1)
        val ay = aspect_y.coerceAtLeast(1)
        var w = src.width
        // Tries the full width first. A 1000×800 image at 1:1 gives h=1000, which is too tall, so
        // it falls back to h=800, w=800 and crops 100 px from each side.
        var h = w * ay / ax
        if (h > src.height) {
            h = src.height
            w = h * ax / ay
        }
        return Bitmap.createBitmap(src, (src.width - w) / 2, (src.height - h) / 2, w, h)
    }

    /**
     * Any failure while creating or writing the file is logged and becomes null, which finish
     * reports as RESULT_CANCELED.
     */
    private fun save(bitmap: Bitmap): String? = runCatching {
        // The timestamp gives each crop its own file name in the cache directory.
        val file = File(requireContext().cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.absolutePath
    }.onFailure { Log.e("UiKitMediaCropFragment", "Could not write cropped image", it) }.getOrNull()

    @Suppress("DEPRECATION")
    private fun finish(result: String?) {
        // Uses the target-fragment result path. With no target fragment the result goes nowhere,
        // but the screen still pops.
        targetFragment?.onActivityResult(targetRequestCode,
            if (result != null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            result?.let { Intent().putExtra("path", it) })
        parentFragmentManager.popBackStack()
    }
}
