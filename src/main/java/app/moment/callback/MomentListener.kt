/*
 * A callback for a full refresh, or for one moment changed with a delete flag.
 */
package app.moment.callback

import com.daltavia.feature.moment.common.bean.Moment

interface MomentListener {
    fun onRefresh()
    fun onMomentChanged(moment: Moment, delete: Boolean)
}
