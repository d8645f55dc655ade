package com.daltavia.feature.update.bean

/** The latest release the version API reports; url is its download address. */
class AppVersions {
    var url: String? = null
}
