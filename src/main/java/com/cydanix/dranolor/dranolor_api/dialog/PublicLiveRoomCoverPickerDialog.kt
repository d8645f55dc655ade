/*
 * Shows a bottom-anchored picker of room covers grouped by category, built from a catalog passed
 * through fragment arguments. onCreate reads the mode, the current selection and the catalog.
 * onViewCreated wires a horizontal category strip and a two-column cover grid, then bindCatalog
 * picks a valid category and fills both lists. A tap on a cover reaches onSwitchCover: in CREATE
 * mode the choice is returned and the dialog closes; in LIVING mode a setRoomConfig request is
 * sent, and only on success does applySetResult update the local selection,
 * DranoLorState.currentRoom and onPicked. The switching flag is shared across taps so only one
 * request is pending at a time.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dranolor.dranolor_api.adapter.RoomCoverCategoryAdapter
import com.cydanix.dranolor.dranolor_api.adapter.RoomCoverItemAdapter
import com.cydanix.dranolor.dranolor_api.bean.RoomCoverCatalog
import com.cydanix.dranolor.dranolor_api.bean.RoomCoverCategoryBean
import com.cydanix.dranolor.dranolor_api.bean.RoomCoverItemBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogRoomCoverPickerBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import httpcall.request
import app.dranolor.api.DranoLorApi
import dranolor.state.DranoLorState
import app.auth.HttpClientManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import resources.R
import app.env.ToastUtils

/**
 * 公开直播-房间封面选择弹框（底部弹出，会话期间可多次切换）。
 *
 * - Tab：分类列表（cover_categories）
 * - 列表：当前选中分类的 cover_info（图片 grid）
 * - 点图：
 *   - CREATE：回传 onPicked 后关闭弹框。
 *   - LIVING：调 setRoomConfig 切换封面；成功后把新封面回写 DranoLorState.currentRoom，再回调 onPicked 刷新 UI。
 */
class PublicLiveRoomCoverPickerDialog : BaseDialogFragment() {

  enum class DialogMode { CREATE, LIVING }

  /**
   * Valid only between onCreateView and onDestroyView; every use goes through a safe call, so
   * calls made while it is null do nothing.
   */
  private var mBinding: PublicLiveDialogRoomCoverPickerBinding? = null

  private var mode: DialogMode = DialogMode.CREATE
  private var catalog: RoomCoverCatalog? = null
  private var categories: List<RoomCoverCategoryBean> = emptyList()
  /**
   * Zero or less means no category is chosen yet; bindCatalog then derives one.
   */
  private var selectedCategoryId: Int = 0
  private var selectedCoverId: Int = 0
  private var selectedCoverUrl: String? = null

  /** 切换封面的 setRoomConfig 请求需互斥，以免连点导致多次 API 调用 */
  var switching = false

  /**
   * Set by newInstance directly on the instance rather than stored in the arguments bundle.
   */
  private var onPicked: ((coverId: Int, coverUrl: String?, categoryId: Int) -> Unit)? = null

  private val tabAdapter = RoomCoverCategoryAdapter()
  private val coverAdapter = RoomCoverItemAdapter()

  /** 仅更新本地选中态。 */
  private fun applyLocalSelection(bean: RoomCoverItemBean) {
    // Records the selection and marks it in the grid; no request is sent and the dialog stays
    // open.
    selectedCoverId = bean.cover_id
    selectedCoverUrl = bean.cover_url
    selectedCategoryId = bean.category_id
    coverAdapter.setSelectedCoverId(selectedCoverId)
  }

  /** LIVING 模式：切换成功后，把新封面回写到当前房间模型（currentRoom）。 */
  fun applySetResult(coverId: Int, coverUrl: String?, categoryId: Int) {
    // Wraps the values in a temporary bean so the same local-selection path as a tap is reused.
    applyLocalSelection(RoomCoverItemBean().apply {
      cover_id = coverId
      cover_url = coverUrl
      category_id = categoryId
    })
    // Both writes are skipped when there is no current room, but onPicked still fires.
    DranoLorState.currentRoom?.cover_id = coverId
    DranoLorState.currentRoom?.cover_url = coverUrl
    onPicked?.invoke(coverId, coverUrl, categoryId)
  }

  private fun bindCatalog() {
    val cat = catalog
    // With no catalog, or when hasCatalog is false, neither list is bound and the dialog stays
    // open showing only a toast.
    if(cat == null || !cat.hasCatalog()) {
      // 数据为空时仅提示
      ToastUtils.show("暂无封面分类")
      return
    }
    categories = cat.cover_categories ?: emptyList()
    // A non-positive id is derived from the selected cover through categoryIdOf, falling back to
    // the first category. A given id that is not in the list is also replaced by the first
    // category. For example, a passed id of 7 with categories 3 and 5 becomes 3.
    if(selectedCategoryId <= 0) {
      selectedCategoryId = cat.categoryIdOf(selectedCoverId).takeIf { it > 0 } ?: categories.first().category_id
    } else if(categories.none { it.category_id == selectedCategoryId }) {
      selectedCategoryId = categories.first().category_id
    }
    tabAdapter.setCategories(categories, selectedCategoryId)

    // Scrolls the category strip (coverList) so the chosen tab is visible.
    val pos = categories.indexOfFirst { it.category_id == selectedCategoryId }
    if(pos >= 0) mBinding?.coverList?.scrollToPosition(pos)
    bindCoverList(scrollToSelected = true)
  }

  private fun bindCoverList(scrollToSelected: Boolean) {
    // An unknown category or a missing catalog yields an empty grid rather than an error.
    val covers = catalog?.coversOf(selectedCategoryId) ?: emptyList()
    coverAdapter.setCovers(covers, selectedCoverId)
    // Only the initial bind scrolls the grid to the selected cover; tab switches keep the current
    // position, and a cover id of 0 never scrolls.
    if(scrollToSelected && selectedCoverId > 0) {
      val idx = coverAdapter.indexOfCover(selectedCoverId)
      if(idx >= 0) mBinding?.pickerList?.scrollToPosition(idx)
    }
  }

  private fun initList() {
    // 顶部分类 Tab
    mBinding?.coverList?.run {
      layoutManager = LinearLayoutManager(this@PublicLiveRoomCoverPickerDialog.context, LinearLayoutManager.HORIZONTAL, false)
      adapter = tabAdapter
    }
    tabAdapter.setOnCategorySelectedListener(onCategorySelected@{ cat ->
      if(cat.category_id == selectedCategoryId) return@onCategorySelected
      selectedCategoryId = cat.category_id
      tabAdapter.setSelectedCategoryId(selectedCategoryId)
      bindCoverList(scrollToSelected = false)
    })
    // 底部封面列表
    mBinding?.pickerList?.run {
      layoutManager = GridLayoutManager(this@PublicLiveRoomCoverPickerDialog.context, 2)
      adapter = coverAdapter
    }
    coverAdapter.setOnCoverSelectedListener(onCoverSelected@{ bean ->
      onSwitchCover(bean)
    })
  }

  /** 点选某封面，按模式回传/下发。 */
  private fun onSwitchCover(bean: RoomCoverItemBean) {
    when(mode) {
      DialogMode.CREATE -> {
        // 创建流程：只回传，不调接口
        applyLocalSelection(bean)
        onPicked?.invoke(bean.cover_id, bean.cover_url, bean.category_id)
        dismissAllowingStateLoss()
      }
      DialogMode.LIVING -> {
        // 直播中切换：调 setRoomConfig，成功后再回传
        if(switching) return
        switching = true

        // The room id is held as a string; an absent or non-numeric id stops the switch before any
        // request is sent.
        val roomId = DranoLorState.currentRoom?.id?.toIntOrNull()
        if(roomId == null) {
          switching = false
          ToastUtils.show("操作失败，请稍后重试")
          return
        }
        // Local selection changes only after the server accepts, so a failed switch leaves the
        // previous cover highlighted. onError shows the server's message when one is present and a
        // generic text otherwise.
        HttpClientManager.create(DranoLorApi::class.java).setRoomConfig(buildSetCoverBody(roomId, bean.cover_id)).request {
          onSuccess { _, _ ->
            switching = false
            applySetResult(bean.cover_id, bean.cover_url, bean.category_id)
          }
          onError { _, bizErr ->
            switching = false
            ToastUtils.show(bizErr?.error ?: "切换失败")
          }
          onFailure { _, _ ->
            switching = false
            ToastUtils.show("切换失败")
          }
        }
      }
    }
  }

  /**
   * Sends a JSON body holding only the two ids, e.g. room 42 and cover 12 give
   * {"room_id":42,"cover_id":12}.
   */
  private fun buildSetCoverBody(roomId: Int, coverId: Int): RequestBody = RequestBody.create(
    "application/json; charset=utf-8".toMediaTypeOrNull(),
    JSONObject().apply {
      put("room_id", roomId)
      put("cover_id", coverId)
    }.toString()
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing mode falls back to CREATE. Bundle.getInt returns 0 for absent keys, which the rest
    // of the code treats as no selection.
    mode = DialogMode.valueOf(arguments?.getString(ARG_MODE) ?: DialogMode.CREATE.name)
    selectedCoverId = arguments?.getInt(ARG_COVER_ID) ?: 0
    selectedCoverUrl = arguments?.getString(ARG_COVER_URL)
    selectedCategoryId = arguments?.getInt(ARG_CATEGORY_ID) ?: 0
    // A catalog that is absent or of another type becomes null, and bindCatalog then reports it
    // with a toast.
    catalog = arguments?.getSerializable(ARG_CATALOG) as? RoomCoverCatalog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    mBinding = PublicLiveDialogRoomCoverPickerBinding.inflate(inflater, container, false)
    return mBinding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the fragment no longer references the destroyed views.
    mBinding = null
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.run {
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      // The dim flag is set, but a dimAmount of 0 leaves the content behind undimmed; the window
      // then fills the screen with bottom gravity.
      addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      attributes?.dimAmount = 0f
      setWindowAnimations(R.style.public_live_picker_dialog_anim)
      decorView?.setPadding(0, 0, 0, 0)
      attributes?.gravity = Gravity.BOTTOM
      setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initList()
    // Tapping coverImage or emptyView closes the dialog without picking anything.
    mBinding?.coverImage?.setOnClickListener { dismissAllowingStateLoss() }
    mBinding?.emptyView?.setOnClickListener { dismissAllowingStateLoss() }
    // Runs after initList so the adapters and layout managers are attached before data is bound.
    bindCatalog()
  }

  companion object {

    private const val ARG_MODE = "mode"
    private const val ARG_COVER_ID = "cover_id"
    private const val ARG_COVER_URL = "cover_url"
    private const val ARG_CATEGORY_ID = "category_id"
    private const val ARG_CATALOG = "catalog"

    fun newInstance(
      mode: DialogMode,
      selectedCoverId: Int,
      selectedCoverUrl: String?,
      selectedCategoryId: Int,
      catalog: RoomCoverCatalog?,
      onPicked: ((coverId: Int, coverUrl: String?, categoryId: Int) -> Unit)?
    ): PublicLiveRoomCoverPickerDialog = PublicLiveRoomCoverPickerDialog().apply {
      // Everything except the callback goes into the arguments so that onCreate can read it back.
      arguments = Bundle().apply {
        putString(ARG_MODE, mode.name)
        putInt(ARG_COVER_ID, selectedCoverId)
        putString(ARG_COVER_URL, selectedCoverUrl)
        putInt(ARG_CATEGORY_ID, selectedCategoryId)
        putSerializable(ARG_CATALOG, catalog)
      }
      this.onPicked = onPicked
    }
  }
}
