package com.daltavia.business.moment.tourist.ui.fragment

import android.view.View
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment
import com.daltavia.feature.moment.common.bean.Moment
import tourist.login.TouristLoginHelper

/** The recommended moments a visitor sees (/tourist/moment/recommend); commenting asks to log in first. */
class TouristRecommendMomentFragment : RecommendMomentFragment() {
    override fun onCommentMoment(data: Moment, position: Int, clickView: View?) {
        if (TouristLoginHelper.requestCaptchaLogin(TouristMomentCommentFragment.LOGIN_TITLE)) return
        super.onCommentMoment(data, position, clickView)
    }
}
