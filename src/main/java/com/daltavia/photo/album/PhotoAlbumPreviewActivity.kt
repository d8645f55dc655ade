package com.daltavia.photo.album

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import app.media.picker.MediaPageListener
import com.luck.picture.lib.entity.LocalMedia
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.media.picker.MediaSelector
import com.daltavia.photo.album.adapter.PaPreviewAdapter

/**
 * Full-screen pages ([PaPreviewAdapter]) over MediaSelector's selection (after setPreviewMedia), opened at its
 * current position; a top panel shows the page and closes the preview, a tap on a page shows or hides it.
 */
class PhotoAlbumPreviewActivity : AppCompatActivity(), MediaPageListener {

    private val selector = MediaSelector.instance
    private lateinit var panel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selector.addPageListener(this)
        val adapter = PaPreviewAdapter(false)
        panel = TextView(this).apply {
            setTextColor(Color.WHITE); setBackgroundColor(0x66000000); setPadding(32, 32, 32, 32)
            setOnClickListener { finish() }
        }
        val pager = ViewPager2(this).apply { setBackgroundColor(Color.BLACK); this.adapter = adapter }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                adapter.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) {
                adapter.onPageSelected(position)
                panel.text = "✕  ${position + 1}/${adapter.itemCount}"
            }
        })
        setContentView(FrameLayout(this).apply {
            addView(pager, FrameLayout.LayoutParams(-1, -1))
            addView(panel, FrameLayout.LayoutParams(-1, -2, Gravity.TOP))
        })
        pager.setCurrentItem(selector.currentPosition.coerceIn(0, (adapter.itemCount - 1).coerceAtLeast(0)), false)
        panel.text = "✕  ${pager.currentItem + 1}/${adapter.itemCount}"
    }

    fun togglePanel() {
        panel.isVisible = !panel.isVisible
    }

    /** A video page's cover tapped: the video plays in place of its cover and first frame, which come back at its end. */
    override fun onStartPlayVideo(videoView: VideoView, ivPlay: ImageView, photoView: View, media: LocalMedia) {
        ivPlay.isVisible = false
        photoView.isVisible = false
        videoView.setOnCompletionListener { ivPlay.isVisible = true; photoView.isVisible = true }
        videoView.setVideoPath(media.path)
        videoView.start()
    }

    override fun onDestroy() {
        selector.removePageListener(this)
        super.onDestroy()
        // Back to the album's folder list once the preview is gone.
        if (isFinishing) selector.isPreviewing = false
    }
}
