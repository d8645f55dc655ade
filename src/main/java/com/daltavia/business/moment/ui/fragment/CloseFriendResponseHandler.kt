/*
 * Turns a recommended-moment response into entries of the list passed in, appending its moments
 * and returning that same list. On success it tracks a refresh or load-more event chosen by
 * isRefresh, sets date dividers, and updates the fragment's close-friends flag from friend_nums.
 * On failure it logs the error and schedules the fragment's empty-data check with an error tip.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Context
import com.daltavia.business.moment.utils.MomentDateUtils
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendMoment
import httpcall.ChatLogger
import retrofit2.Response
import task.TaskRunner
import keyboard.TrackingHelper

internal class CloseFriendResponseHandler(
    private val isRefresh: Boolean,
    private val fragment: NewCloseFriendMomentListFragment,
    private val context: Context?,
    private val list: ArrayList<Any>,
    private val lastMoment: Any?
) : (Response<ResponseBaseBean<RecommendMoment>>) -> ArrayList<Any> {
    override fun invoke(response: Response<ResponseBaseBean<RecommendMoment>>): ArrayList<Any> {
        if (response.isSuccessful()) {
            if (isRefresh) {
                TrackingHelper.trackRefresh("pull_refresh", "pull_down")
            } else {
                TrackingHelper.trackLoadMore("pull_up")
            }
            val body = response.body()
            // A body with a non-zero code adds nothing and leaves the close-friends flag as it
            // was.
            if (body != null && body.code == 0) {
                // The first moment of each new day gets a date divider
                body.data?.moment_list?.forEachIndexed { i, item ->
                    if (i == 0) {
                        // For the first item the reference is lastMoment; if that is null or not a
                        // Moment, the item gets no divider.
                        if (lastMoment is Moment) {
                            val lastDateStr = MomentDateUtils.formatDate(lastMoment.created_at_unix)
                            val itemDateStr = MomentDateUtils.formatDate(item.created_at_unix)
                            if (lastDateStr != itemDateStr) {
                                item.divideDateStr = itemDateStr
                            }
                        }
                    } else if (i > 0) {
                        // Later items compare with their predecessor in this response, so an item
                        // whose formatted date differs from the one before it gets its own date
                        // string as divider.
                        val lastDateStr = MomentDateUtils.formatDate(
                            body.data?.moment_list?.get(i - 1)?.created_at_unix
                        )
                        val item2DateStr = MomentDateUtils.formatDate(item.created_at_unix)
                        if (lastDateStr != item2DateStr) {
                            item.divideDateStr = item2DateStr
                        }
                    }
                }
                // Missing data or friend_nums counts as zero, so hasFriends becomes false.
                val hasFriends = (body.data?.friend_nums ?: 0) > 0
                fragment.isHasCloseFriends = hasFriends
                body.data?.moment_list?.let { list.addAll(it) }
            }
        } else {
            ChatLogger.logError(context, response)
            val errorTip = "请求失败"
            // On this path the list is returned unchanged.
            TaskRunner.runDelayed { fragment.checkEmptyData(errorTip, list) }
        }
        return list
    }
}
