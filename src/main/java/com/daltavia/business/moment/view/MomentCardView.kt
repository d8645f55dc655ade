package com.daltavia.business.moment.view

/** The moment card; [Model] names the list a card is shown in, which decides its actions and tracking. */
class MomentCardView {
    enum class Model {
        RECOMMEND_MOMENT,
        CLOSE_FRIEND_MOMENT,
        MEMBER_MOMENT,
        MEMBER_DETAIL_MOMENT,
        LIKED_MOMENT,
        MOMENT_DETAIL
    }
}
