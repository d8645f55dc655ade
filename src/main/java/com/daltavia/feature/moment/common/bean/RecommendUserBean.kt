package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** Second-degree friends recommended to the member (members/v1/relation/second_degree). */
class RecommendUserBean : BaseBean()
