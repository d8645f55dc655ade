package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

/** Body of live/v1/ktv/report_score_newly: the fields of the form report_score call. */
class KTVScoreReportBean(
    var room_id: Int = 0,
    var song_id: String? = null,
    var unique_id: String? = null,
    var duration_time: Long = 0L,
    var score: Long = 0L,
) : BaseBean()
