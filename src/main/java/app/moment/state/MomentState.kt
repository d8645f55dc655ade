/*
 * Holds shared mutable publishing, refreshing and upload flags; the first two start null.
 */
package app.moment.state

object MomentState {
    var publishing: Boolean? = null
    var refreshing: Boolean? = null
    var uploadEnabled: Boolean = false
}
