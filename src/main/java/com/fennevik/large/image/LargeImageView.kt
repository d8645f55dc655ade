package com.fennevik.large.image

import android.content.Context
import android.util.AttributeSet
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** A view for images too large to decode at once: shown in tiles (PictureSelector's subsampling view). */
class LargeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SubsamplingScaleImageView(context, attrs) {
    /** Whether the image may be zoomed and moved. */
    fun enableScale(enable: Boolean) {
        isZoomEnabled = enable
        isPanEnabled = enable
    }

    fun setImage(source: ImageFile) = setImage(ImageSource.uri(source.path))
}
