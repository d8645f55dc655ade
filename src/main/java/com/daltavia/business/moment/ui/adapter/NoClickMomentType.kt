package com.daltavia.business.moment.ui.adapter

import android.content.Context
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment

/** A moment card that only shows the moment: taps on it open nothing. */
class NoClickMomentType(
    context: Context,
    data: Moment,
    videoManagerKey: String,
    pageStat: String,
    model: MomentCardView.Model,
    isSelectMoment: Boolean,
    showLikeButton: Boolean,
    watchPageSensorTitle: String,
) : MomentType(context, data, videoManagerKey, pageStat, model, showLikeButton, isSelectMoment, watchPageSensorTitle, null)
