package momentevent

import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment

/** The comment input of page [fromPage] opened, [showHeight] px high (the list scrolls its moment above it). */
class InputViewVisibleEvent(val fromPage: String?, val showHeight: Int?)

/** A moment was changed or deleted on another page; lists replace or drop their copy. */
class MomentChangedEvent(val moment: Moment?, val isDeleted: Boolean = false)

/**
 * A comment was sent on [moment], the item at [position] of page [fromPage]. A silent or remote
 * send is not shown in the list.
 */
class MomentSentEvent(
    val moment: Moment?,
    val comment: MomentComment?,
    val position: Int,
    val fromPage: String?,
    val isSilent: Boolean = false,
    val isRemote: Boolean = false
)

/** Plays the SVGA effect at [url] over the moment list, drawn with [scaleType]. */
class ShowSvgaEvent(val url: String?, val scaleType: android.widget.ImageView.ScaleType = android.widget.ImageView.ScaleType.CENTER_CROP)
