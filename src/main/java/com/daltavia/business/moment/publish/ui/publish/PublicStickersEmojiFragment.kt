/*
 * Shows one sticker from the fragment arguments at 400 by 400 pixels, with a publish button below
 * it. When opened from the publish page, the button just goes back; otherwise it loads the sticker
 * bitmap, writes it as a PNG into the cache directory and opens /moment/publish_new with that
 * file's path. newInstance stores both values in the arguments that onCreate reads back.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import imageload.ImageLoader
import androidx.fragment.app.Fragment
import app.navigation.DefaultNavigator
import com.daltavia.business.moment.publish.ui.publish.bean.EmoticonBean
import router.Router
import java.io.File

/** Posts one sticker [emoticon] as a moment: the sticker, and a button that opens the publish page with it. */
class PublicStickersEmojiFragment : Fragment() {
    private var emoticon: EmoticonBean? = null
    private var fromPublish = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, fromPublish stays false and emoticon stays null; as? also turns a
        // value of another type into null.
        arguments?.let {
            fromPublish = it.getBoolean("from_publish")
            emoticon = it.getSerializable("emoticon") as? EmoticonBean
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ImageView(context).also { ImageLoader.display(it, emoticon?.link) }, LinearLayout.LayoutParams(400, 400))
            addView(TextView(context).apply {
                text = "发布"; textSize = 18f; setPadding(0, 48, 0, 0)
                setOnClickListener {
                    if (fromPublish) DefaultNavigator.goBack()
                    // The photo publish page takes a file: the sticker is saved to one first.
                    else ImageLoader.load(context, emoticon?.link) { bitmap ->
                        bitmap ?: return@load
                        // The current time in milliseconds keeps files from separate taps apart in
                        // the cache directory.
                        val file = File(context.cacheDir, "sticker_${System.currentTimeMillis()}.png")
                        // use closes the stream even if compress throws; PNG is lossless, so the
                        // quality value of 100 has no effect.
                        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                        // This page is closed before /moment/publish_new opens, with the file's
                        // absolute path passed as image_url.
                        DefaultNavigator.goBack()
                        Router.build("/moment/publish_new").withParam("image_url", file.absolutePath).navigate()
                    }
                }
            })
        }

    companion object {
        // Kept in the arguments, so a page the system re-creates gets them back in onCreate
        fun newInstance(fromPublish: Boolean, emoticon: EmoticonBean?) = PublicStickersEmojiFragment().also {
            it.arguments = Bundle().apply {
                putBoolean("from_publish", fromPublish)
                putSerializable("emoticon", emoticon)
            }
        }
    }
}
