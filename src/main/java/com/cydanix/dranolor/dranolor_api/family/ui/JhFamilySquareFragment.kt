/*
 * Shows a paged, pull-to-refresh list of family rooms with an optional ad banner, and routes taps
 * to info pages, a live room or a join request. onCreateView builds the binding once, wires the
 * adapter and refresh layout, starts collecting two view-model flows, then requests page 1.
 * refresh and loadMore only ask the view model for a page. The list flow's emissions decide
 * whether rooms replace or extend the adapter, and they advance mCurrentPage and mHasMore. A
 * successful join marks the room as applied and records its id in the shared StringSetHolder set,
 * which onDestroy empties.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.FragmentJhFamilySquareBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.JhFamilySquareAdapter
import com.cydanix.dranolor.dranolor_api.family.viewmodel.FamilySquareViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads.appdialog.AppAdHelper
import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import event.AnalyticsEvent
import app.env.ToastUtils
import com.daltavia.core.common.kotlin_ext.safeLaunch
import app.session2.MemberSession
import family.StringSetHolder
import strings.isNullString
import router.Router

/**
 * [家族广场] 页面。
 */
class JhFamilySquareFragment : BaseImmersiveFragment() {

  companion object {
    private const val LIST_TYPE_RECRUIT = 0
  }

  private val mViewModel by viewModels<FamilySquareViewModel>()

  var mBinding: FragmentJhFamilySquareBinding? = null
  var mAdapter: JhFamilySquareAdapter? = null
  var mCurrentPage = 1
  var mHasMore = true
  private var mFirstResume = true

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The binding survives view recreation, so setup, the observers and the first load run only
    // once per fragment instance.
    if (mBinding == null) {
      mBinding = FragmentJhFamilySquareBinding.inflate(inflater, container, false)
      initView()
      observeData()
      refresh()
    }
    return mBinding?.root
  }

  override fun onDestroy() {
    StringSetHolder.entries.clear()
    super.onDestroy()
  }

  private fun initView() {
    mAdapter = JhFamilySquareAdapter().apply {
      setListener(object : JhFamilySquareAdapter.OnRoomActionListener {
        override fun onRoomClick(room: DranoLorRoom) = navigateFamilyInfo(room)

        override fun onApplyJoin(room: DranoLorRoom) {
          mViewModel.applyJoin(room.id)
        }

        override fun onEnterFamily(room: DranoLorRoom) = navigateFamilyHall(room)

        override fun onSelfApply() {
          ToastUtils.showToast("你已有家族")
        }
      })
    }
    mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    mBinding?.recyclerView?.adapter = mAdapter
    mBinding?.refreshLayout?.setListener({ refresh() }, { loadMore() })
  }

  private fun observeData() {
    lifecycleScope.safeLaunch {
      launch {
        mViewModel.squareListFlow().collect { wrapper ->
          mBinding?.refreshLayout?.finishRefresh()
          mBinding?.refreshLayout?.finishLoadMore()
          // Both spinners are stopped before the null check, so a null emission still ends any
          // pending refresh or load-more.
          if (wrapper == null) return@collect
          mHasMore = wrapper.has_more
          mBinding?.refreshLayout?.setLoadMoreEnable(mHasMore)
          // Page 1 replaces the list, including wrapper.self, and later pages are appended.
          if (wrapper.page == 1) {
            mAdapter?.setRooms(wrapper.self, wrapper.list)
          } else {
            mAdapter?.appendRooms(wrapper.list)
          }
          // The next page comes from the page the server returned. For example, a response for
          // page 3 sets mCurrentPage to 4, which loadMore requests next.
          mCurrentPage = wrapper.page + 1
        }
      }
      launch {
        mViewModel.applyResultFlow().collect { result ->
          ToastUtils.showToast(if (result?.state == 1) "申请成功" else "申请失败")
          // State 1 counts as success, and state -1 waits one second and then reloads from page 1.
          // Any other state, or a null result, only shows the failure toast.
          when {
            result?.state == 1 -> {
              mAdapter?.markApplied(result.family_id)
              // A null family_id is stored as an empty string.
              StringSetHolder.entries.add(result.family_id ?: "")
            }

            result?.state == -1 -> {
              delay(1000L)
              refresh()
            }
          }
        }
      }
    }
  }

  private fun refresh() {
    // Paging is reset before the fetch so that the page-1 response replaces the list instead of
    // being appended.
    mCurrentPage = 1
    mHasMore = true
    mBinding?.refreshLayout?.setLoadMoreEnable(true)
    MemberSession.getStorage().addAuthIdListener { }
    bindTopBanner()
    mViewModel.fetchSquareList(mCurrentPage, LIST_TYPE_RECRUIT)
  }

  private fun loadMore() {
    // With no more pages, only the load-more spinner is stopped and no request is made.
    if (!mHasMore) {
      mBinding?.refreshLayout?.finishLoadMore()
      return
    }
    mViewModel.fetchSquareList(mCurrentPage, LIST_TYPE_RECRUIT)
  }

  private fun bindTopBanner() {
    // Only entries that pass the isNullString check on picUrl are kept. If none remain, or the ads
    // bean is null, the banner is hidden.
    AppAdHelper.setOnAdLoadedCallback { adsBean ->
      val banners = adsBean?.familySquare?.filter { !it.picUrl.isNullString() }.orEmpty()
      mBinding?.bannerView?.run {
        if (banners.isEmpty()) {
          visibility = View.GONE
        } else {
          visibility = View.VISIBLE
          setData(banners)
        }
      }
    }
  }

  private fun navigateFamilyInfo(room: DranoLorRoom) {
    // A null ext, or isJhFamily returning false, leads to the public info route.
    val useJhFamilyInfo = room.ext?.isJhFamily() == true
    if (useJhFamilyInfo) {
      Router.build("/self/create/family/info")
        .withValue("room_id", room.id)
        .navigate()
    } else {
      Router.build("/public/live/family/info")
        .withValue("room_id", room.id)
        .navigate()
    }
  }

  private fun navigateFamilyHall(room: DranoLorRoom) {
    // A null or non-numeric id means no navigation happens.
    val roomId = room.id?.toIntOrNull() ?: return
    Router.build("/friend/live")
      .withValue(
        "live_params",
        LiveParamsBean().apply {
          this.room_id = roomId
          this.n_type = 1
          // A null room_type falls back to 30001.
          this.room_type = room.room_type ?: 30001
          this.come_from = "family_square"
          this.enter_type = "family_square"
        }
      )
      .navigate()
  }

  override fun onResume() {
    super.onResume()
    // The first resume skips reloading because onCreateView has already loaded the list. Each
    // later resume reloads page 1, and every resume tracks a page view.
    if (mFirstResume) {
      mFirstResume = false
    } else {
      refresh()
    }
    AnalysisSdk.getService(IdentityManager::class.java)?.track(
      AnalyticsEvent("cydanix_page_view")
        .put("\$title", "jh_family_square")
        .put("\$is_login_id", MemberSession.isLoggedIn())
    )
  }
}
