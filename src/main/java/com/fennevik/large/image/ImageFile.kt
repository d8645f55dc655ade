package com.fennevik.large.image

/** The image file at [path], for [LargeImageView.setImage]. */
class ImageFile(val path: String)
