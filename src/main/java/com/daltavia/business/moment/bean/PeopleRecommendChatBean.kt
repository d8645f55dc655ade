package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** The recommended-chat state: [show_alert] asks the home page to warn about too many unanswered chats. */
class PeopleRecommendChatBean : BaseBean() {
    var show_alert: Boolean = false
}
