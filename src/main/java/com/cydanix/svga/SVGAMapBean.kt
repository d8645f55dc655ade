package com.cydanix.svga

import com.opensource.svgaplayer.SVGAImageView

/** An SVGA animation to play in [imageView]: [urlPath] is an asset name when [type] is 1, else a URL. */
class SVGAMapBean {
    var imageView: SVGAImageView? = null
    var urlPath: String? = null
    var type: Int = 2
}
