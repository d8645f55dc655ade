/*
 * Registers with MediaSelector as a listener and then asks it to load folders for this page.
 * Loaded media arrive in `onFolderSelected`, which ignores other pages and copies them into
 * `medias` for the grid. The selection itself lives only in the selector. Each bind reads an
 * item's order from the selector, and each selection event updates the done button and redraws the
 * grid.
 */
package com.daltavia.photo.album

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.picker.MediaSelectListener
import app.media.picker.MediaSelector
import com.bumptech.glide.Glide
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * The album opened by AlbumLauncher: a grid of the device's media of the requested category
 * ("intent_category_type", PictureMimeType.ofImage/ofVideo/ofAll) in MediaSelector's current folder.
 * A tap toggles an item in MediaSelector's selection (its order shown on the item); "完成" hands the
 * selection to the launcher's callback, back leaves without a result.
 */
class PhotoAlbumActivity : AppCompatActivity(), MediaSelectListener {

    /**
     * Shared selection state: the grid reads it at bind time and never copies it.
     */
    private val selector = MediaSelector.instance
    private val medias = mutableListOf<LocalMedia>()
    private lateinit var doneView: TextView
    private val adapter = GridAdapter()
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MediaSelector pages: 0 all media, 1 videos, 2 images.
        page = when (intent.getIntExtra("intent_category_type", PictureMimeType.ofAll())) {
            PictureMimeType.ofVideo() -> 1
            PictureMimeType.ofImage() -> 2
            else -> 0
        }
        val bar = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL; setPadding(24, 24, 24, 24) }
        bar.addView(TextView(this).apply { text = "取消"; setOnClickListener { finish() } })
        // An empty title with width 0 and weight 1 takes all the free width and pushes the done
        // button to the right end.
        bar.addView(TextView(this).apply { gravity = Gravity.CENTER }, LinearLayout.LayoutParams(0, -2, 1f))
        doneView = TextView(this).apply { setOnClickListener { onDone() } }
        bar.addView(doneView)
        // Four columns, matching the quarter-screen cell height set in `onCreateViewHolder`.
        val grid = RecyclerView(this).apply { layoutManager = GridLayoutManager(context, 4); adapter = this@PhotoAlbumActivity.adapter }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(grid, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        updateDone()
        // The listener is added before `loadFolders`, so a result delivered during that call still
        // reaches `onFolderSelected`.
        selector.addListener(this)
        selector.loadFolders(this, page)
    }

    private fun onDone() {
        // `dispatchResult` hands the current selection to the launcher's callback, even when
        // nothing is selected.
        selector.dispatchResult()
        finish()
    }

    private fun updateDone() {
        // For example, with 2 items selected and `maxSelectNum` 9 this reads 完成(2/9).
        doneView.text = "完成(${selector.getSelectedMedia().size}/${MediaSelector.maxSelectNum})"
    }

    override fun onFolderSelected(page: Int, folderName: String?, medias: List<LocalMedia>?) {
        // Results for other pages are ignored.
        if (page != this.page) return
        this.medias.clear()
        // A null list leaves the grid empty.
        medias?.let { this.medias.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    override fun onMediaSelected(media: LocalMedia) = onSelectionChanged()

    override fun onMediaUnSelected(media: LocalMedia) = onSelectionChanged()

    private fun onSelectionChanged() {
        updateDone()
        // The whole grid is redrawn because one toggle can shift the order numbers of other
        // selected items. For example, unselecting the first pick turns the second into 1.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Removed so the selector stops calling into this destroyed activity.
        selector.removeListener(this)
        super.onDestroy()
    }

    private inner class GridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = medias.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Square cells a quarter of the screen width, such as 270 px on a 1080 px screen.
            val size = parent.resources.displayMetrics.widthPixels / 4
            val cell = FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, size); setPadding(2, 2, 2, 2) }
            cell.addView(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }, FrameLayout.LayoutParams(-1, -1))
            cell.addView(TextView(parent.context).apply { setTextColor(Color.WHITE); setPadding(8, 4, 8, 4) },
                FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.TOP))
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val media = medias[position]
            val cell = holder.itemView as FrameLayout
            // Child 0 is the image and child 1 the badge, in the order `onCreateViewHolder` added
            // them.
            Glide.with(cell).load(media.path).into(cell.getChildAt(0) as ImageView)
            val index = selector.getSelectedIndex(media)
            (cell.getChildAt(1) as TextView).apply {
                // `getSelectedIndex` is 0-based and negative when the item is not selected. The
                // badge shows it 1-based, so the first pick reads 1.
                text = if (index >= 0) "${index + 1}" else "○"
                setBackgroundColor(if (index >= 0) Color.parseColor("#FF4A7BFF") else Color.TRANSPARENT)
            }
            // A tap only changes the selector. The redraw comes back through `onMediaSelected` or
            // `onMediaUnSelected`.
            cell.setOnClickListener { selector.toggleMedia(media) }
        }
    }
}
