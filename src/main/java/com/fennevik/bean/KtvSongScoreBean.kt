/*
 * Carries the score returned after a sung song is reported; it is null when absent.
 */
package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

/** Reply of report_score_newly. */
class KtvSongScoreBean : BaseBean() {
    var scores: Int? = null
}
