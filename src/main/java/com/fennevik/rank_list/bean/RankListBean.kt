package com.fennevik.rank_list.bean

import com.daltavia.core.common.bean.BaseBean

/** The CP rank list of one type, best first. */
class RankListBean : BaseBean() {
    var list: List<RankItemBean>? = null
}
