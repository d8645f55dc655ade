/*
 * Carries a single visibility flag to subscribers, read through isShow().
 */
package app.eventbus

class ShowEvent(private val show: Boolean) : BusEvent() {
    fun isShow(): Boolean {
        return show
    }

}
