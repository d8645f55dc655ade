/*
 * A callback interface notified when a PRItemBean is selected, removed or updated.
 */
package app.moment.callback

import com.daltavia.business.moment.bean.PRItemBean

interface PRItemListener {

    fun onItemSelected(item: PRItemBean)

    fun onItemRemoved(item: PRItemBean)

    fun onItemUpdated(item: PRItemBean)
}
