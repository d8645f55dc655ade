/*
 * Holds a song's nullable String identifiers and lrc_token, with total_score as a Long that
 * defaults to 0.
 */
package com.fennevik.ktv.bean

import com.daltavia.core.common.bean.BaseBean

class KtvSongInfo : BaseBean() {

    var id: String? = null

    var song_id: String? = null

    var unique_id: String? = null

    var lrc_token: String? = null

    var total_score: Long = 0
}
