package videoinfo

/** A clip to play: [url] is a local path or a network address; [sourceType] 1 = local file. */
class MediaInfo {
    var sourceType: Int = 0
    var url: String? = null
}
