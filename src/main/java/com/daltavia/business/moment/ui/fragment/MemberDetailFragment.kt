/*
 * Shows one member's moment feed in a fragment built on BaseMomentFragment, taking its target,
 * card model and button settings from the arguments in onCreateView before the base view is
 * created. Each page comes from MomentApi, using the last loaded moment's id as a cursor, and the
 * response is mapped to a plain list. The empty state is a scroll container holding a placeholder,
 * built once, whose text and click action depend on the card model and the message passed in.
 * EventBus subscriptions, registered in onCreate and removed in onDestroy, reload the list after
 * moments are posted and show, hide or lock the empty state on request.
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
import app.moment.api.MomentApi
import base.DataCallback
import com.daltavia.business.moment.view.MomentCardView.Model
import com.daltavia.core.uikit.view.UiKitPlaceholderView
import com.daltavia.feature.moment.common.bean.Moment
import event.CreateMomentEvent
import event.EmptyClickEvent
import event.EmptyDataEvent
import event.EmptyStateEvent
import event.HideEmptyEvent
import event.SelfMomentRefreshEvent
import eventbus.EventBusManager
import io.reactivex.Observable
import app.auth.HttpClientManager
import app.ids.DrawableIds
import org.greenrobot.eventbus.Subscribe
import momentlog.logger
import app.ids.StringIds
import app.kit.dpToPx
import log.LogUtil
import httpcall.ChatLogger.handleError
import org.greenrobot.eventbus.ThreadMode
import app.session2.MemberSession
import task.TaskRunner

/**
 * 会员详情动态
 */
class MemberDetailFragment : BaseMomentFragment() {
	private val TAG = MemberDetailFragment::class.java.simpleName
	override val dotPage: String
		get() = "dt_user"
	var momentThemeId: String? = null
	var targetId: String? = null
	private var isSelf: Boolean = false
	var momentType: Int = MEMBER_MOMENT_TYPE
	override var pageStat: String = "page_member_detail"
	override val sensorTitle: String
		get() = "personal_page"
	private var mRequestResultLisenter: RequestResultListener? = null
	private var mNestedScrollView: NestedScrollView? = null
	var fromPage = ""
	override var createMomentBtnVisible: Boolean = false
	var isMemberDetailMoment = false	// 是否使用个人详情页的动态卡片样式
	override var mDeleteCommentFromPage = "个人详情动态页"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		EventBusManager.register(this)
		logger.d(TAG, "onCreate:: ")
		// fromPage is not read from the arguments, so it must be assigned before onCreate runs for
		// the immersive, dark status bar style to apply.
		if (fromPage == "moment_detail") {
			setImmersive(true)
			setLightStatus(false)
			setLightNavbar(false)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

	    // Missing keys fall back to their defaults: moment_type becomes 0, which is
	    // MEMBER_MOMENT_TYPE, and the boolean flags become false.
	    arguments?.let {
			targetId = it.getString("target_id")
			momentThemeId = it.getString("moment_theme_id")
			createMomentBtnVisible = it.getBoolean("create_momentbtn_visible", false)
			momentType = it.getInt("moment_type")
			isMemberDetailMoment = it.getBoolean("member_detail_moment")
			mDeleteCommentFromPage = it.getString("delete_comment_from_page", "个人详情动态页")
		}

		// A null targetId only counts as self if the session uid is also null.
		isSelf = targetId == MemberSession.uid

		val view = super.onCreateView(inflater, container, savedInstanceState)
		logger.d(TAG, "onCreateView:: ")
		// The tag becomes null when there are no arguments, and 0 when fragment_type is missing
		// from them.
		view?.tag = arguments?.getInt("fragment_type")
		return view
	}

	interface RequestResultListener

	override fun initView() {
		mView!!.refreshView.setEnableRefresh(false)
		logger.i(TAG, "initView ::")
		videoManagerKey = MemberDetailFragment::class.java.simpleName
		jumpTopButtonVisible = false
		model = if (isMemberDetailMoment) {
			Model.MEMBER_DETAIL_MOMENT
		} else {
			Model.MEMBER_MOMENT
		}
		// Theme feeds never show the create button, whatever the argument asked for.
		if (momentType == THEME_MOMENT_TYPE) {
			createMomentBtnVisible = false
		}
		mDeleteCommentFromPage = arguments?.getString("delete_comment_from_page", "个人详情动态页") ?: "个人详情动态页"

		super.initView()
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBusManager.unregister(this)
	}

	override fun showEmptyDataView(isEmpty: Boolean, text: String?) {

		val emptyDataView = this.emptyDataView
		if (emptyDataView != null) {
			LogUtil.e("BaseMoment", "showEmptyDataView： isEmpty:" + isEmpty)
			if (isEmpty) {
				// With no message, a fixed placeholder is shown based on the card model and the
				// click does nothing; any other model leaves the placeholder as it was.
				if (TextUtils.isEmpty(text)) {
					emptyDataView.setOnClickListener {}
					if (model == Model.MEMBER_MOMENT) {
						emptyDataView.setNewPlaceholderResource(DrawableIds.emptyPlaceholder)
						emptyDataView.setPlaceholderTitle("还没有发布过瞬间\n快去发布吧")
						emptyDataView.setPlaceholderDescription("")
						emptyDataView.setPlaceholderButtonEnable(false)
					}
					if (model == Model.MEMBER_DETAIL_MOMENT) {
						emptyDataView.setNewPlaceholderResource(DrawableIds.emptyPlaceholder)
						emptyDataView.setPlaceholderTitle("暂无动态")
						emptyDataView.setPlaceholderDescription("")
						emptyDataView.setPlaceholderButtonEnable(false)
					}
				} else {
					// Either of the two hint strings selects placeholder type 1, and any other
					// message selects type 2; both make a tap reload the list.
					if (text == requireContext().getString(StringIds.emptyHint) ||
						text == requireContext().getString(StringIds.emptyHintAlt)) {
						emptyDataView.setPlaceholderType(1)
					} else {
						emptyDataView.setPlaceholderType(2)
					}
					emptyDataView.setOnClickListener {
						getDataWithRefresh()
					}
				}
				emptyDataView.visibility = View.VISIBLE
				mNestedScrollView?.visibility = View.VISIBLE
				// The state event goes out after the views are shown, but when hiding it goes out
				// before they are hidden.
				EventBusManager.post(EmptyStateEvent(true))
			} else {

				EventBusManager.post(EmptyStateEvent(false))
				emptyDataView.visibility = View.GONE
				mNestedScrollView?.visibility = View.GONE
				// Replaces the retry listener so a hidden view cannot start a reload.
				emptyDataView.setOnClickListener {}
			}
		}
	}
	// 发布动态后刷新列表
	@Subscribe
	fun createMomentRefresh(event: CreateMomentEvent) {
		// Other creation types do not trigger a reload.
		if ("createNomalMoment" == event.type || "createCloseFriendMoment" == event.type) {
			refreshData()
		}
	}

	fun setEmptyIsClickable(isClickable: Boolean) {
		// Only the locked case changes anything: the placeholder gets fixed text, pull to refresh
		// is turned off and the jump-to-top button is hidden. Passing true does nothing.
		if (!isClickable) {
			val emptyText = "先去看看其他资料吧"
		    emptyDataView?.setPlaceholderResource(DrawableIds.emptyPlaceholder)
			emptyDataView?.setPlaceholderTitle("暂无动态")
			emptyDataView?.setPlaceholderDescription(emptyText)
			emptyDataView?.setPlaceholderButtonEnable(false)

			mView!!.refreshView.setEnableRefresh(false)
			jumpTopButtonVisible = false
		}

	}

	override fun getDataObservable(context: Context, isRefresh: Boolean, pageIndex: Int, lastItem: Any?, callback: DataCallback<Unit>?): Observable<out List<Any>> {
		logger.d(TAG, "getDataObservable:: " )
		val api = HttpClientManager.create(MomentApi::class.java)
		// A refresh or page 0 resets the cursor, so "0" is sent. On a later page, if the last item
		// is a Moment with id "m9", "m9" is sent, and a null id falls back to "0".
		if (isRefresh || pageIndex == 0) {
			mPage = 1
		}

		var moment_id = "0"
		if (mPage != 1 && lastItem is Moment) {
			moment_id = lastItem.moment_id ?: "0"
		}

		var lastMoment: Moment? = null
		if (pageIndex > 0 && (page?.getItemCount() ?: 0) > 0) {
			val item = page?.getDataList()?.let { it.lastOrNull() }
			if (item is Moment) {
				lastMoment = item
			}
		}

		// The list is created once per call, so a failed response or a body whose code is not 0
		// emits an empty list.
		val dataList = ArrayList<Any>()
		return api.getMomentListByMemberResponse("self", targetId, moment_id).map {
			if (it.isSuccessful()) {
				val body = it.body()
				if (body != null && body.code == 0) {
					val data = body.data
					if (data != null) {
						if (data.moment_list != null) {
							dataList.addAll(data.moment_list!!)
						}
					}
				}
			} else {
				// An HTTP failure is reported, then the empty check with "请求失败" is queued through
				// TaskRunner instead of being run inside the map.
				handleError(context, it)
				val errorMsg = "请求失败"
				TaskRunner.runDelayed {
					checkEmptyData(errorMsg, dataList)
				}
			}
			dataList
		}
	}

	override fun addEmptyDataView(viewGroup: ViewGroup?, headerSize: Int, offset: Int) {
		// The container is built only once, and an existing emptyDataView is reused as it is. A
		// new one sits offset plus 50dp below the top.
		if (mNestedScrollView == null) {
			mNestedScrollView = NestedScrollView(requireContext()).apply {
				layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
				isFillViewport = true

				// 添加ContentView
				val contentView = RelativeLayout(context)
				if (emptyDataView == null) {
					emptyDataView = UiKitPlaceholderView(context)
					val param = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
					param.setMargins(0, offset + dpToPx(50), 0, 0)
					param.addRule(RelativeLayout.CENTER_HORIZONTAL)
					param.addRule(RelativeLayout.ALIGN_PARENT_TOP)
					emptyDataView?.layoutParams = param
					contentView.addView(emptyDataView)
				}
				addView(contentView)
				viewGroup?.addView(this)
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun refreshSelfMoment(event: SelfMomentRefreshEvent) {
		refreshData()
	}

	// 空态不可点击
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun receiveEmptyClick(event: EmptyClickEvent?) {
		setEmptyIsClickable(false)
	}

	// 接收空态消息
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun receiveEmptyData(event: EmptyDataEvent?) {
		// With no page or adapter, an empty list is checked, so the empty state may show with the
		// default text.
		val dataLists = page?.getAdapter()?.getDataList() ?: ArrayList()
		checkEmptyData("", dataLists)
	}

	// 隐藏EmptyView
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun receiveHideEvent(event: HideEmptyEvent?) {
		showEmptyDataView(false, "")
	}

	fun setRequestResultLisenter(requsetResultLisenter: RequestResultListener?) {
	}

	fun setBackgroundColor(color: Int) {
		mView?.let { view -> view.backgroundView.setBackgroundColor(color) }
	}

	/**
	 * These values are compared against momentType, which defaults to MEMBER_MOMENT_TYPE.
	 */
	companion object {
		// 个人详情动态
		val MEMBER_MOMENT_TYPE = 0

		// 圈子动态
		val THEME_MOMENT_TYPE = 1
	}
}
