/*
 * Builds a page in code with a heading, an optional logo, the QR image for qrcode when set, and a
 * row that opens the system picker for an image. A picked image is decoded and read for a code,
 * and the outcome goes to QrScanner.listener: onResult or onFailure after a pick, onCancel when
 * the page goes away without one. done links onActivityResult to onDestroy so a reported pick is
 * not also reported as a cancel.
 */
package com.daltavia.core.uikit.qrcode.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.qrcode.QrScanner
import barcode.QrEncoder
import com.daltavia.core.uikit.containers.BaseFragment
import imageload.ImageLoader

/**
 * QR page: shows [title], the code of [qrcode] (with [logo] above it), and reads a code from a picked
 * album image; the result goes to [QrScanner.listener] (leaving without one is a cancel).
 */
class UikitQRCodeScanFragment : BaseFragment() {
    var title: String? = null
    var qrcode: String? = null
    var logo: String? = null
    private var done = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        // Called each time the view is built, not once per fragment.
        QrScanner.listener?.onStart()
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.WHITE)
            addView(TextView(ctx).apply { text = title ?: "扫一扫"; textSize = 18f; setPadding(0, 48, 0, 48) })
            if (!logo.isNullOrEmpty()) addView(ImageView(ctx).apply { ImageLoader.load(this, logo) }, LinearLayout.LayoutParams(160, 160))
            // Skipped when qrcode is null or empty, leaving a page that only scans.
            if (!qrcode.isNullOrEmpty()) addView(ImageView(ctx).apply { setImageBitmap(QrEncoder.encode(qrcode, 600, Color.BLACK)) })
            addView(TextView(ctx).apply {
                text = "从相册识别二维码"
                setPadding(0, 48, 0, 48)
                setOnClickListener {
                    @Suppress("DEPRECATION")
                    startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM)
                }
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Another request, a cancelled pick or a missing uri leaves done false, so leaving later
        // still counts as a cancel.
        if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK || uri == null) return
        // A stream that cannot be opened or decoded ends as a null bitmap and is reported as a
        // failure instead of throwing.
        val bitmap = runCatching { requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
        val result = bitmap?.let { QrEncoder.decode(it) }
        // Set before the listener call so onDestroy, reached after the pop below, does not also
        // report a cancel.
        done = true
        if (result != null) QrScanner.listener?.onResult(result) else QrScanner.listener?.onFailure()
        parentFragmentManager.popBackStack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change recreates the page rather than leaving it, so it is not a cancel;
        // with no activity attached the check counts it as leaving.
        if (!done && activity?.isChangingConfigurations != true) QrScanner.listener?.onCancel()
    }

    companion object {
        private const val REQUEST_ALBUM = 1001
    }
}
