package container

/** Settings of one H5 container page. */
class WebPageConfig {
    var jsEnable: Boolean = true
        private set

    fun setJsEnable(enable: Boolean) {
        jsEnable = enable
    }
}
