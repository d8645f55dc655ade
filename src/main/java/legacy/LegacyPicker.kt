/*
 * `pickSingle` and `pickMultiple` add a Host fragment under the caller. The Host launches the
 * chooser in onCreate and cuts the returned uris to maxCount. It then copies them into the cache
 * on the IO dispatcher and hands the items back on the main thread. Last, it removes itself.
 */
package legacy

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.velneto.core.uikit.picker.PicResultContract
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picking through ACTION_GET_CONTENT for systems without the photo picker: a headless fragment under
 * the caller launches the chooser, copies each picked file into the cache and hands back the items.
 */
object LegacyPicker {

    /**
     * Any other mode, including image-only, picks images.
     */
    fun mimeTypeOf(selectMode: Int): Array<String> = when (selectMode) {
        PickerDelegateFragment.SELECT_MODE_VIDEO -> arrayOf("video/*")
        PickerDelegateFragment.SELECT_MODE_IMAGE_AND_VIDEO -> arrayOf("image/*", "video/*")
        else -> arrayOf("image/*")
    }

    fun pickSingle(parent: Fragment, mimeTypes: Array<String>, callback: (PhotoPickerItem) -> Unit) {
        // Only the first item is passed on; an empty result, as on cancel, never calls callback.
        attach(parent, Host(mimeTypes, 1) { it.firstOrNull()?.let(callback) })
    }

    fun pickMultiple(parent: Fragment, maxCount: Int, mimeTypes: Array<String>, callback: (List<PhotoPickerItem>) -> Unit) {
        // A cancel or a failed copy of every file calls back with nothing.
        attach(parent, Host(mimeTypes, maxCount) { if (it.isNotEmpty()) callback(it) })
    }

    private fun attach(parent: Fragment, host: Host) {
        // Committing while allowing state loss lets this run after state is saved. The tag is
        // fixed, so several hosts can sit side by side.
        parent.childFragmentManager.beginTransaction().add(host, "LegacyPicker").commitAllowingStateLoss()
    }

    /** Copies a content uri into cacheDir/picker/legacy; null when nothing could be read. */
    private fun copyToCache(context: Context, uri: Uri): PhotoPickerItem? {
        val mimeType = context.contentResolver.getType(uri)
        val dir = File(context.cacheDir, "picker/legacy").apply { mkdirs() }
        // The name comes from the uri's last segment after any '/', so "primary:DCIM/a.jpg" gives
        // "a.jpg". Two picks with the same name write to the same file.
        val name = (uri.lastPathSegment ?: "${System.currentTimeMillis()}").substringAfterLast('/')
        val file = File(dir, name)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { ins -> file.outputStream().use { ins.copyTo(it) } }
        // An empty copy counts as unreadable, and the empty file stays in the cache.
        if (file.length() <= 0) return null
        return PhotoPickerItem().apply { path = file.absolutePath; this.mimeType = mimeType }
    }

    /**
     * The no-arg constructor lets the system recreate the fragment, but such a copy has no
     * listener.
     */
    class Host() : Fragment() {
        private var mimeTypes: Array<String> = arrayOf("image/*")
        private var maxCount = 1
        private var onPicked: ((List<PhotoPickerItem>) -> Unit)? = null

        constructor(mimeTypes: Array<String>, maxCount: Int, onPicked: (List<PhotoPickerItem>) -> Unit) : this() {
            this.mimeTypes = mimeTypes
            this.maxCount = maxCount
            this.onPicked = onPicked
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated without a listener after a process restart: nothing to deliver to.
            if (onPicked == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            // Registering in onCreate, before the fragment starts, is what lets launch be called
            // at once.
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val uris = if (result.resultCode == android.app.Activity.RESULT_OK) {
                    PicResultContract.urisOf(result.data).take(maxCount)
                } else {
                    emptyList()
                }
                // A cancel gives an empty list, and deliver still removes the host.
                deliver(uris)
            }.launch(PicResultContract.intentOf(mimeTypes, maxCount > 1))
        }

        private fun deliver(uris: List<Uri>) {
            val appContext = requireContext().applicationContext
            lifecycleScope.launch {
                val items = withContext(Dispatchers.IO) {
                    // A uri that throws while copying is dropped; the others still arrive.
                    uris.mapNotNull { runCatching { copyToCache(appContext, it) }.getOrNull() }
                }
                // lifecycleScope resumes on the main thread, so the callback runs there, and the
                // host then removes itself.
                onPicked?.invoke(items)
                parentFragmentManager.beginTransaction().remove(this@Host).commitAllowingStateLoss()
            }
        }
    }
}
