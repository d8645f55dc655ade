package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** Body of the pet feed request (POST /members/v1/pet/feed). */
class FeedRequestBean : BaseBean()
