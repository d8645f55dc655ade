package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

/** League PK punishment bonus list. No field of it is read by the app. */
class PKLeagueRewardPunishBean : BaseBean()
