package com.fennevik.rank_list.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * One row of the CP intimacy rank: a pair and the intimacy it gained. The list shows a header
 * (itemViewType 0, the top three in [headerData]) above the normal rows (itemViewType 1).
 */
class RankItemBean : BaseBean() {
    var rank: Int? = null
    @SerializedName("first_user")
    var firstUser: Member? = null
    @SerializedName("second_user")
    var secondUser: Member? = null
    @SerializedName("adding_score")
    var addingScore: Long = 0
    @SerializedName("intimacy_score_icon")
    var intimacyScoreIcon: String? = null
    @Transient
    var itemViewType: Int = 1
    @Transient
    var headerData: HeaderData? = null

    class HeaderData(val rank1: RankItemBean?, val rank2: RankItemBean?, val rank3: RankItemBean?)
}
