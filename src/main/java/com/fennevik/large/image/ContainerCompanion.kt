package com.fennevik.large.image

/** The image file at [path], for [LargeImageView.setImage]. */
class ContainerCompanion(val path: String)
