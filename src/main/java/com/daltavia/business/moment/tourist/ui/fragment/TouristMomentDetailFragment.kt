package com.daltavia.business.moment.tourist.ui.fragment

import android.os.Bundle
import com.daltavia.business.moment.ui.fragment.MomentDetailFragment
import com.daltavia.feature.moment.common.bean.Moment
import com.google.gson.Gson

/**
 * A moment's page for a visitor: as the member's, but commenting asks to log in. The moment may
 * come as JSON ([stringMoment]).
 */
class TouristMomentDetailFragment : MomentDetailFragment() {
    var stringMoment: String? = null
    var mComeFrom: String? = null
    var mScrollToTitlePosition = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (moment == null && !stringMoment.isNullOrEmpty()) {
            moment = runCatching { Gson().fromJson(stringMoment, Moment::class.java) }.getOrNull()
        }
    }

    override fun createCommentFragment() = TouristMomentCommentFragment()
}
