/*
 * Turns one page response of close friend moments into list entries. On success it tracks a pull
 * event, sets date dividers, updates the fragment's close-friend flag and appends the moments to
 * momentList. On failure it logs the response and posts an empty-data check to the fragment.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import android.content.Context
import com.daltavia.business.moment.utils.MomentDateUtils
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendMoment
import httpcall.ChatLogger
import retrofit2.Response
import task.TaskRunner
import keyboard.TrackingHelper

/**
 * 拉取密友动态响应处理器
 *
 * @param isRefresh  是否为下拉刷新
 * @param fragment   Fragment 引用，用于更新 UI 状态
 * @param context    请求发起的上下文，用于错误日志
 * @param momentList 待填充的动态列表
 * @param lastMoment 本次数据之前的一条数据，用于判断日期分组
 */
class PullMomentResponseHandler(
    private val isRefresh: Boolean,
    private val fragment: TouristNewCloseFriendMomentListFragment,
    private val context: Context,
    private val momentList: ArrayList<Any>,
    private val lastMoment: Any?
) : (Response<ResponseBaseBean<RecommendMoment>>) -> ArrayList<Any> {

    override fun invoke(response: Response<ResponseBaseBean<RecommendMoment>>): ArrayList<Any> {
        when {
            response.isSuccessful() -> {
                // 埋点
                if (isRefresh) {
                    TrackingHelper.trackEvent(
                        "pull_refresh",
                        "pull_down"
                    )
                } else {
                    TrackingHelper.trackAction(
                        "pull_up"
                    )
                }
                val body = response.body()
                // A successful status with a null body or a nonzero code adds nothing, skips the
                // empty-data check and returns momentList unchanged.
                if (body != null && body.code == 0) {
                    // 与前一条日期不同时，设置日期分隔
                    val pageMoments = body.data?.moment_list
                    pageMoments?.forEachIndexed { index, moment ->
                        if (index == 0) {
                            // The page's first moment is compared with lastMoment, so a page that
                            // continues the same day gets no divider; if lastMoment is not a
                            // Moment, for example null, no divider is set.
                            if (lastMoment is Moment) {
                                val lastDate = MomentDateUtils.formatDate(lastMoment.created_at_unix)
                                val currentDate = MomentDateUtils.formatDate(moment.created_at_unix)
                                if (lastDate != currentDate) {
                                    moment.divideDateStr = currentDate
                                }
                            }
                        } else if (index > 0) {
                            // Later moments are compared with their predecessor in the page: days
                            // A, A, B give a divider only on the third moment, holding B's
                            // formatted date.
                            val prevMoment = body.data?.moment_list?.get(index - 1)
                            val prevDate = MomentDateUtils.formatDate(prevMoment?.created_at_unix)
                            val currentDate = MomentDateUtils.formatDate(moment.created_at_unix)
                            if (prevDate != currentDate) {
                                moment.divideDateStr = currentDate
                            }
                        }
                    }
                    val friendNums = body.data?.friend_nums
                    // Missing, zero or negative friend_nums all mean no close friends.
                    fragment.isHasCloseFriends = friendNums != null && friendNums > 0
                    body.data?.moment_list?.let {
                        // Moments go after any entries already in momentList, with their dividers
                        // already set.
                        momentList.addAll(it)
                    }
                }
            }

            else -> {
                // 错误处理
                ChatLogger.logError(
                    context,
                    response
                )
                val errorMessage = "请求失败"
                // The check is posted rather than run inline, so it sees momentList as it stands
                // when it runs.
                TaskRunner.post {
                    fragment.checkEmptyData(errorMessage, momentList)
                }
            }
        }

        // Both branches return the same list instance that was passed in.
        return momentList
    }
}
