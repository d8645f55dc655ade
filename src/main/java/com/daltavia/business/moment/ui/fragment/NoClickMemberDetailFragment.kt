/*
 * Shows one member's moments as a list of cards that cannot be clicked through, and swaps in a
 * placeholder when the list is empty or a request fails. onCreateView copies the arguments into
 * fields, and initView turns them into the card model and flags before the base setup runs.
 * getDataObservable builds each page request, and RecommendResponseMapper collects the returned
 * moments into a new list. Event-bus subscribers, registered in onCreate and unregistered in
 * onDestroy, reload the data or change the placeholder. showEmptyDataView toggles the placeholder
 * and its scroll wrapper and reports the state through EmptyStateEvent.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemBinder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.business.moment.ui.adapter.NoClickMomentType
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.view.UiKitPlaceholderView
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendMoment
import app.kit.dpToPx
import app.moment.api.MomentApi
import eventbus.EventBusManager
import app.session2.MemberSession
import app.auth.HttpClientManager
import log.LogUtil
import momentlog.logger
import moment.R
import task.TaskRunner
import httpcall.ChatLogger
import io.reactivex.Observable
import base.DataCallback
import org.greenrobot.eventbus.Subscribe
import retrofit2.Response
import event.CreateMomentEvent
import event.EmptyClickEvent
import event.EmptyDataEvent
import event.HideEmptyEvent
import event.SelfMomentRefreshEvent
import event.EmptyStateEvent
import org.greenrobot.eventbus.ThreadMode

class NoClickMemberDetailFragment : BaseMomentFragment() {
    private val TAG = NoClickMemberDetailFragment::class.java.simpleName
    /**
     * Replaced in onCreateView by the "moment_type" argument; getInt gives 0 when the key is
     * absent, which is MEMBER_MOMENT_TYPE.
     */
    var momentType =
        MEMBER_MOMENT_TYPE

    var momentThemeId: String? = null
    var targetId: String? = null
    /**
     * Picks the card model in initView: MEMBER_DETAIL_MOMENT when true, MEMBER_MOMENT otherwise.
     * That model also picks the placeholder text in showEmptyDataView.
     */
    var isMemberDetailMoment = false
    private var isSelf = false
    private var mRequestResultLisenter: RequestResultListener? = null
    /**
     * Created once by addEmptyDataView. showEmptyDataView then shows or hides it together with the
     * placeholder.
     */
    private var mNestedScrollView: NestedScrollView? = null

    companion object {
        private const val MEMBER_MOMENT_TYPE = 0
        /**
         * Only checked in initView, where it forces the create button to stay hidden.
         */
        private const val THEME_MOMENT_TYPE = 1
    }

    override var createMomentBtnVisible: Boolean = false
    override var mDeleteCommentFromPage: String = "个人详情动态页"
    override var pageStat: String = "page_member_detail"

    /**
     * Builds the placeholder tree only on the first call, because a later call finds
     * mNestedScrollView set and adds nothing. That means offset is only used the first time. If
     * emptyDataView already exists, an empty RelativeLayout is wrapped and added instead.
     */
    override fun addEmptyDataView(content: ViewGroup?, index: Int, offset: Int) {
        if (null == mNestedScrollView) {
            mNestedScrollView = NestedScrollView(requireContext())
            mNestedScrollView?.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // fillViewport stretches the inner RelativeLayout to the scroll view's height, so the
            // top-aligned placeholder sits inside a full-height area.
            mNestedScrollView?.isFillViewport = true
            val relativeLayout = RelativeLayout(requireContext())
            if (null == emptyDataView) {
                emptyDataView = UiKitPlaceholderView(requireContext())
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // Places the placeholder below the caller's offset, plus dpToPx(50) more.
                layoutParams.setMargins(0, offset + dpToPx(50), 0, 0)
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                emptyDataView!!.layoutParams = layoutParams
                relativeLayout.addView(emptyDataView)
            }
            mNestedScrollView?.addView(relativeLayout)
            content?.addView(mNestedScrollView)
        }
    }

    override val sensorTitle: String
        get() = "personal_page"

    override val dotPage: String
        get() = "dt_user"

    @Subscribe
    fun createMomentRefresh(event: CreateMomentEvent) {
        // Only these two creation types reload the list; any other CreateMomentEvent type is
        // ignored.
        if ("createNomalMoment" == event.type || "createCloseFriendMoment" == event.type) {
            refreshData()
        }
    }

    /**
     * Gives the paging cursor to the request. It is "0" on page one, or when dataList is not a
     * Moment, and otherwise the Moment's moment_id. For example, mPage 2 with a Moment whose
     * moment_id is null still sends "0".
     */
    override fun getDataObservable(
        context: Context,
        isLoadMore: Boolean,
        pageSize: Int,
        dataList: Any?,
        pageCallback: DataCallback<Unit>?
    ): Observable<out List<Any>?> {
        logger.d(TAG, "getDataObservable:: ")
        val api = HttpClientManager.createApi(
            MomentApi::class.java
        )
        // Either flag resets mPage to 1, which forces the cursor below to "0".
        if (isLoadMore || pageSize == 0) {
            mPage = 1
        }

        val momentId: String = if (mPage == 1 || dataList !is Moment) {
            "0"
        } else {
            dataList.moment_id ?: "0"
        }

        if (pageSize > 0) {
            if ((page?.getItemCount() ?: 0) > 0) {
                val lastItem = page?.getDataList()?.lastOrNull()
                if (lastItem is Moment) {
                }
            }
        }

        // A new list per request, so results from one call never get mixed into the next one's
        // emission.
        val mutableList = ArrayList<Any>()
        // The first argument is always "self", whether or not isSelf is true. targetId is null
        // when the "target_id" argument was missing.
        return api.getMomentListByMemberResponse("self", targetId, momentId)
            .map(RecommendResponseMapper(context, mutableList, this))
    }

    /**
     * Moment items get NoClickMomentType, and every other item falls back to the base binder.
     * videoManagerKey!! throws if initView has not run yet.
     */
    override fun getItemType(
        context: Context,
        data: Any?,
        position: Int
    ): ItemBinder<*, out RecyclerView.ViewHolder>? {
        return if (data is Moment) {
            NoClickMomentType(
                context,
                data, videoManagerKey!!, pageStat, model, mIsSelectMoment, showLikeButton, sensorTitle
            )
        } else {
            super.getItemType(context, data, position)
        }
    }


    interface RequestResultListener

    /**
     * Turns off pull-to-refresh and sets the fields the base setup reads. super.initView comes
     * last so it runs with these values.
     */
    override fun initView() {
        mView!!.refreshView.setEnableRefresh(false)
        logger.i(TAG, "initView ::")
        videoManagerKey = NoClickMemberDetailFragment::class.java.simpleName
        jumpTopButtonVisible = false
        model = if (isMemberDetailMoment) MomentCardView.Model.MEMBER_DETAIL_MOMENT else MomentCardView.Model.MEMBER_MOMENT
        if (momentType == THEME_MOMENT_TYPE) {
            createMomentBtnVisible = false
        }
        // Reads the same argument as onCreateView, with the same default label, so both paths give
        // the same value.
        mDeleteCommentFromPage =
            arguments?.getString("delete_comment_from_page", "个人详情动态页") ?: "个人详情动态页"
        super.initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy. Subscriptions therefore last from create to
        // destroy, not just while the view exists.
        EventBusManager.register(this)
        logger.d(TAG, "onCreate:: ")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The arguments must be read before super.onCreateView, because they fill targetId,
        // momentType and the flags that the later view setup uses.
        arguments?.let {
            targetId = it.getString("target_id")
            momentThemeId = it.getString("moment_theme_id")
            createMomentBtnVisible =
                it.getBoolean("create_momentbtn_visible", false)
            momentType = it.getInt("moment_type")
            isMemberDetailMoment = it.getBoolean("member_detail_moment")
            mDeleteCommentFromPage = it.getString(
                "delete_comment_from_page",
                "个人详情动态页"
            )
        }
        // Compares the requested member with the logged-in session's uid.
        isSelf = targetId == MemberSession.uid
        val view = super.onCreateView(inflater, container, savedInstanceState)
        logger.d(TAG, "onCreateView:: ")
        // The tag is 0 when arguments exist without "fragment_type", and null when there are no
        // arguments at all.
        view?.tag = arguments?.getInt("fragment_type")
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEmptyClick(event: EmptyClickEvent?) {
        setEmptyIsClickable(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEmptyData(event: EmptyDataEvent?) {
        // Falls back to an empty list when the page or its adapter is missing, so checkEmptyData
        // sees no data and no error.
        val dataList: List<Any> = page?.getAdapter()?.getDataList() ?: ArrayList()
        checkEmptyData("", dataList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHideEvent(event: HideEmptyEvent?) {
        showEmptyDataView(false, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfMoment(event: SelfMomentRefreshEvent) {
        refreshData()
    }

    fun setBackgroundColor(color: Int) {
        mView?.backgroundView?.setBackgroundColor(color)
    }

    /**
     * Only false does anything; true leaves the view unchanged. mView!! needs the view to exist.
     */
    fun setEmptyIsClickable(isClickable: Boolean) {
        if (!isClickable) {
            emptyDataView?.setPlaceholderResource(R.drawable.moment_empty_hold)
            emptyDataView?.setPlaceholderTitle("暂无动态")
            emptyDataView?.setPlaceholderDescription("先去看看其他资料吧")
            emptyDataView?.setPlaceholderButtonEnable(false)
            mView!!.refreshView.setEnableRefresh(false)
            jumpTopButtonVisible = false
        }
    }

    fun setRequestResultLisenter(requestResultLisenter: RequestResultListener?) {}
    /**
     * Does nothing until emptyDataView exists. An empty list with an error text shows placeholder
     * type 1 when that text equals one of the two error string resources, or type 2 otherwise. In
     * that case a click retries through getDataWithRefresh. An empty list without an error only
     * tracks clicks and sets its text by model. A model other than the two checked keeps whatever
     * text the placeholder already had.
     */
    override fun showEmptyDataView(isEmpty: Boolean, error: String?) {
        if (null != emptyDataView) {
            LogUtil.i("BaseMoment", "showEmptyDataView： isEmpty:$isEmpty")
            if (isEmpty) {
                if (!TextUtils.isEmpty(error)) {
                    if (requireContext().getString(R.string.moment_error_item) == error || requireContext().getString(
                            R.string.moment_error_net
                        ) == error
                    ) {
                        emptyDataView?.setPlaceholderType(1)
                    } else {
                        emptyDataView?.setPlaceholderType(2)
                    }
                    // The retry listener is set only on the error path. The other paths replace it
                    // with a listener that only tracks the click.
                    emptyDataView?.setOnClickListener { v: View? ->
                        getDataWithRefresh()
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                } else {
                    emptyDataView?.setOnClickListener { v: View? ->
                        SensorsDataAutoTrackHelper.trackViewOnClick(
                            v
                        )
                    }
                    if (model == MomentCardView.Model.MEMBER_MOMENT) {
                        emptyDataView?.setNewPlaceholderResource(R.drawable.moment_empty_hold)
                        emptyDataView?.setPlaceholderTitle("分享一下你的生活")
                        emptyDataView?.setPlaceholderDescription("")
                        emptyDataView?.setPlaceholderButtonEnable(false)
                    }
                    if (model == MomentCardView.Model.MEMBER_DETAIL_MOMENT) {
                        emptyDataView?.setNewPlaceholderResource(R.drawable.moment_empty_hold)
                        emptyDataView?.setPlaceholderTitle("暂无动态")
                        emptyDataView?.setPlaceholderDescription("")
                        emptyDataView?.setPlaceholderButtonEnable(false)
                    }
                }
                emptyDataView?.visibility = View.VISIBLE
                mNestedScrollView?.visibility = View.VISIBLE
                // Tells other subscribers whether the placeholder is showing; the hide path below
                // posts false.
                EventBusManager.post(EmptyStateEvent(true))
            } else {
                EventBusManager.post(EmptyStateEvent(false))
                emptyDataView?.visibility = View.GONE
                mNestedScrollView?.visibility = View.GONE
                emptyDataView?.setOnClickListener { v: View? ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(
                        v
                    )
                }
            }
        }
    }

    /**
     * Used as the Rx map step. It appends moment_list to the list it was given and returns that
     * same list. A successful response with a null body, a code other than 0 or no data therefore
     * emits an empty list without showing any error.
     */
    class RecommendResponseMapper(private val context: Context, private val list: ArrayList<Any>, private val fragment: NoClickMemberDetailFragment) : (Response<ResponseBaseBean<RecommendMoment>>) -> ArrayList<Any> {

        override fun invoke(response: Response<ResponseBaseBean<RecommendMoment>>): ArrayList<Any> {
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    if (body.code == 0) {
                        body.data?.let { data ->
                            data.moment_list?.let { list.addAll(it) }
                        }
                    }
                }
            } else {
                // On an HTTP failure the response is logged, and the empty-state check runs later
                // with the failure message and the list, which is still empty. The stream still
                // emits that empty list.
                ChatLogger.logResponse(context, response)
                val errorMessage = "请求失败"
                TaskRunner.postDelayed {
                    fragment.checkEmptyData(errorMessage, list)
                }
            }

            return list
        }
    }
}
