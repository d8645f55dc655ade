/*
 * Opens the crop page by route on a 200 by 100 PNG with a 1:1 aspect, confirms it, and checks that
 * the crop_ file it saves is 100 by 100.
 */
package jobs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import start.AppTestBase
import java.io.File

/** The uikit crop page, opened by its route from the running app, saves the centre of the image at the asked aspect. */
@RunWith(RobolectricTestRunner::class)
class MediaCropTest : AppTestBase() {
    @Test
    fun cropSavesTheCentreAtTheAspect() {
        val activity = startSignedIn()
        val src = File(activity.cacheDir, "wide.png")
        src.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val page = Router.navigate("/media/crop", "path" to src.absolutePath, "aspect_x" to 1, "aspect_y" to 1) as Fragment
        // Runs pending main-looper work so the page's view exists before requireView.
        shadowOf(Looper.getMainLooper()).idle()
        views(page.requireView()).filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
        // single fails unless exactly one crop_ file was saved.
        val saved = activity.cacheDir.listFiles()!!.single { it.name.startsWith("crop_") }
        val bitmap = BitmapFactory.decodeFile(saved.absolutePath)
        // A 1:1 crop of 200 by 100 keeps the full height, 100, and trims the width to match.
        assertEquals(100 to 100, bitmap.width to bitmap.height)
    }
}
