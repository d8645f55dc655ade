package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** A page of recommended people (/moment/v1/recommend/list). */
class PeopleRecommendBean : BaseBean()
