package imageoption

/** How [imageload.ImageLoader.loadImage] shows a picture: placeholder drawable, circle crop, corner radius in px. */
class ImageOption(val placeholder: Int = 0, val isCircle: Boolean = false, val radius: Int = 0) {
    companion object {
        @JvmField
        val DEFAULT = ImageOption()
    }
}
