package com.daltavia.photo.album

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.media.picker.MediaSelector
import com.bumptech.glide.Glide

/**
 * Full-screen pages over MediaSelector's current list (the selection, after setPreviewMedia),
 * opened at its current position; a video shows its first frame. A tap closes the preview.
 */
class PhotoAlbumPreviewActivity : AppCompatActivity() {

    private val selector = MediaSelector.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val medias = selector.getCurrentList().toList()
        val pager = ViewPager2(this).apply { setBackgroundColor(Color.BLACK) }
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = medias.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setOnClickListener { finish() }
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(holder.itemView).load(medias[position].path).into(holder.itemView as ImageView)
            }
        }
        setContentView(pager)
        pager.setCurrentItem(selector.currentPosition.coerceIn(0, (medias.size - 1).coerceAtLeast(0)), false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Back to the album's folder list once the preview is gone.
        if (isFinishing) selector.isPreviewing = false
    }
}
