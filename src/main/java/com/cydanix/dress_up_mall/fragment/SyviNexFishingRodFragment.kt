/*
 * Shows the member's fishing rod items in a three-column grid, under a header that previews the
 * item in use over the member's avatar, and lets the user wear or take off items. The presenter is
 * created in onCreate, so it exists before onViewCreated starts the first load. loadData asks the
 * presenter for data, and the presenter answers through showContentList or showLoadFailed. Both
 * reset the header, section title, adapter and empty state. Wear and take-off clicks go through
 * the presenter, and each success reloads the list.
 */
package com.cydanix.dress_up_mall.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import assets.AssetUtils
import com.cydanix.ViewUtils
import com.cydanix.dress_up_mall.adapter.SyviNexFishingRodAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.databinding.SyviNexFishingRodRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.daltavia.core.uikit.containers.BaseFragment
import welnelin.SyviNexItemPresenter
import welnelin.SyviNexView
import syvinex.SyviNexPresenter
import eventbus.EventBusManager
import org.greenrobot.eventbus.Subscribe
import imageload.ImageLoader
import org.greenrobot.eventbus.ThreadMode
import resource.ConstraintIds
import app.ids.DrawableIds
import app.session2.MemberSession
import toast.showToast
import app.core.DimenUtils
import statusbar.StatusBarUtil as StatusBarUtils

class SyviNexFishingRodFragment : BaseFragment(), SyviNexView {

    private var mPresenter: SyviNexItemPresenter? = null
    private var mAdapter: SyviNexFishingRodAdapter? = null

    /**
     * Kept for the fragment's lifetime, so a recreated view reuses the same root and initView runs
     * on it again.
     */
    private var mBinding: SyviNexFishingRodRecyclerFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
        mPresenter = SyviNexPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = SyviNexFishingRodRecyclerFragmentBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    private fun initView() {
        setImmersive(true)

        mBinding?.let { binding ->
            ConstraintSet().run {
                clone(binding.root)
                // Preview height follows its width, e.g. a 360dp-wide preview is 306dp tall.
                setDimensionRatio(ConstraintIds.PREVIEW, "360:306")
                applyTo(binding.root)
            }

            ImageLoader.loadResource(binding.ivTopBg, DrawableIds.DEFAULT_AVATAR)

            // Push the header content below the status bar
            binding.header.layoutContent.let {
                // If the header's params carry no margins, the offset is skipped entirely.
                val params = it.layoutParams as? ViewGroup.MarginLayoutParams ?: return@let
                // Top margin is the status bar height plus 98dp, so the header sits that far below
                // the screen top.
                context?.let { ctx ->
                    params.setMargins(0, StatusBarUtils.getStatusBarHeight(ctx) + DimenUtils.dp(98), 0, 0)
                }
                it.layoutParams = params
            }

            mAdapter = SyviNexFishingRodAdapter()

            binding.recyclerView.layoutManager = GridLayoutManager(this.context, 3)
            // The guard stops a second decoration stacking on a reused RecyclerView. Each cell
            // gets 16dp above and 8dp on its right.
            if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(object :
                RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = 0
                    outRect.right = DimenUtils.dp(8)
                    outRect.bottom = 0
                    outRect.top = DimenUtils.dp(16)
                }
            })
            binding.recyclerView.adapter = mAdapter

            // The first lambda handles pull-to-refresh and the second handles load-more, which the
            // next line disables.
            binding.refreshLayout.setListener({
                loadData(true)
            }, {
                loadData(false)
            })
            binding.refreshLayout.setLoadMoreEnable(false)

            // Preview (action 3) only redraws the header and never calls the presenter.
            mAdapter?.setItemClickListener { action, position, gift ->
                when (action) {
                    // 佩戴
                    1 -> {
                        mPresenter?.syviNex(gift, position)
                    }
                    // 摘下
                    2 -> {
                        mPresenter?.takeOff(gift, position)
                    }
                    // 预览点击事件
                    3 -> {
                        bindHeader(gift)
                    }
                }
            }
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // Passes the refresh flag and a fixed 12 to the presenter; results come back through
        // showContentList or showLoadFailed.
        mPresenter?.updateState(isRefresh, 12)
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(title: SyviNexContentBean) {
        mBinding?.header?.let { binding ->
            bindAvatar()

            // Cleared first so the previous item's icon does not linger while the new one loads or
            // when the URL is missing.
            binding.ivIcon.setImageDrawable(null)
            ImageLoader.load(binding.ivIcon, title.icon_url)
            binding.tvNickname.text = MemberSession.getStorage().member.nickname ?: ""
        }
    }

    private fun bindSectionTitle(count: Int) {
        // Both numbers are the same count, e.g. 5 gives "（5/5）".
        val text = "（$count/$count）"
        val spannableStr = SpannableString("鱼竿$text")
        val color = Color.parseColor("#999999")
        // The span skips the two-character prefix and covers the bracket text, e.g. for count 5 it
        // spans indices 2 to 7 in gray.
        spannableStr.setSpan(ForegroundColorSpan(color), 2, text.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding?.tvSectionTitle?.text = spannableStr
    }

    private fun checkEmpty(list: List<SyviNexContentBean>?) {
        mBinding?.let {
            // A null list and an empty list both show the empty view.
            if (list.isNullOrEmpty()) {
                ViewUtils.show(it.tvEmpty)
                ViewUtils.hide(it.layoutList)
            } else {
                ViewUtils.hide(it.tvEmpty)
                ViewUtils.show(it.layoutList)
            }
        }
    }

    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    private fun bindAvatar() {
        mBinding?.header?.let {
            val context = it.avatarView.context
            it.avatarView.setPadding(DimenUtils.dp(0), DimenUtils.dp(0))
            // The brand can be null, so the SVGA name passed along may be null.
            val svgaPath = AssetUtils.getSvgaPath(context, MemberSession.getStorage().member.brand?.svga_name)
            it.avatarView.showAvatarWithPath(MemberSession.getStorage().member.avatar,
                svgaPath)
        }
    }

    /**
     * Delivered on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAvatar(event: EventUpdateAvatar) {
        bindAvatar()
    }

    override fun syviNexFail(position: Int) {
        "佩戴失败".showToast()
    }

    override fun syviNexSuccess(title: SyviNexContentBean, position: Int) {
        "佩戴成功".showToast()
        // Highlights the worn item and updates the header at once, before the reload returns fresh
        // state.
        mAdapter?.selectItem(position)
        bindHeader(title)

        loadData(true)
    }

    override fun showLoadFailed(isRefresh: Boolean, type: Int) {
        // A failed load is drawn as an empty list: blank header, count 0 and the empty view.
        val emptyItems = ArrayList<SyviNexContentBean>()
        buildHeader(emptyItems)
        bindSectionTitle(0)
        mAdapter?.submitItems(emptyItems, true)
        checkEmpty(emptyItems)
        stopRefreshOrLoadMore()
    }

    override fun showContentList(list: List<SyviNexContentBean>?, isRefresh: Boolean, type: Int) {
        // Runs before submitItems so the selected flags are already set on the items the adapter
        // receives.
        buildHeader(list)
        bindSectionTitle(list?.size ?: 0)
        mAdapter?.submitItems(list, isRefresh)
        stopRefreshOrLoadMore()
        checkEmpty(list)
    }

    private fun buildHeader(list: List<SyviNexContentBean>?) {
        // A blank bean stands in when nothing is in use, so the header still shows the avatar with
        // no icon. If several items are in use, the last one wins.
        var usingItem = SyviNexContentBean()
        list?.let {
            for (item in it) {
                if (item.is_using) {
                    item.selected = true
                    // The header gets a copy rather than the list item itself.
                    usingItem = item.copy()
                } else {
                    item.selected = false
                }
            }
        }
        bindHeader(usingItem)
    }

    override fun takeOffFail(position: Int) {
        "摘下失败".showToast()
    }

    override fun takeOffSuccess(position: Int) {
        "摘下成功".showToast()
        // Reloading refreshes the in-use flags, and buildHeader then redraws the header from them.
        loadData(true)
    }

    companion object {
        fun create() = SyviNexFishingRodFragment()
    }
}
