/*
 * Shows a three-column grid of pendant items with a header that previews one pendant beside the
 * member's avatar and nickname, and lets the user put a pendant on or take it off. onCreate
 * creates the presenter and registers for events, onViewCreated sets up the views and asks for
 * data, and the presenter answers through the SyviNexView callbacks. Those callbacks rebuild the
 * header, feed the adapter and switch between the list and the empty view. A successful wear or
 * take-off writes the pendant into the cached session member and into the current room's member,
 * then reloads the list.
 */
package com.cydanix.dress_up_mall.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import assets.AssetUtils
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.member.Brand
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.Pendant
import com.cydanix.dress_up_mall.adapter.SyviNexPendantAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.databinding.SyviNexPendantRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.daltavia.core.uikit.containers.BaseFragment
import welnelin.SyviNexItemPresenter
import welnelin.SyviNexView
import app.core.DimenUtils
import statusbar.StatusBarUtil as StatusBarUtils
import syvinex.SyviNexPresenter
import app.env.ToastUtils
import eventbus.EventBusManager
import dranolor.state.DranoLorState
import imageload.ImageLoader
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resource.ConstraintIds
import app.ids.DrawableIds
import app.session2.MemberSession

class SyviNexPendantFragment : BaseFragment(), SyviNexView {

    /**
     * Kept across view recreations; onCreateView inflates only while this is null and otherwise
     * returns the same root again.
     */
    private var mBinding: SyviNexPendantRecyclerFragmentBinding? = null
    private var mAdapter: SyviNexPendantAdapter? = null
    private var mPresenter: SyviNexItemPresenter? = null

    companion object {
        fun newInstance(): SyviNexPendantFragment = SyviNexPendantFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; bindAvatar returns early in that case.
        EventBusManager.register(this)
        // Created before any view exists, because loadData and the action listener both go through
        // it.
        mPresenter = SyviNexPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = SyviNexPendantRecyclerFragmentBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAvatar(event: EventUpdateAvatar) {
        bindAvatar()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData(true)
    }

    private fun bindAvatar() {
        val context = mBinding?.header?.avatar?.context ?: return
        mBinding?.header?.avatar?.setPadding(DimenUtils.dp(0), DimenUtils.dp(0))
        // Takes the path from the brand's svga_name; a member without a brand passes null.
        val svgaPath = AssetUtils.getSvgaPath(
            context, MemberSession.storage.member.brand?.svga_name
        )
        mBinding?.header?.avatar?.showAvatarWithPath(
            MemberSession.storage.member.avatar, svgaPath
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(pendantBean: SyviNexContentBean) {
        mBinding?.header?.apply {
            bindAvatar()
            // Cleared first so the previous pendant's image is not left showing while the new icon
            // loads.
            icon.setImageDrawable(null)
            ImageLoader.load(icon, pendantBean.icon_url)
            // A null nickname shows as an empty string.
            name.text = "${MemberSession.storage.member.nickname ?: ""}"
        }
    }

    /**
     * Sets selected to true on each item whose is_using is true and to false on every other item.
     * The header is bound to a copy of the last in-use item, or to a default bean if none is in
     * use or the list is null. For example, with [A(is_using=false), B(is_using=true)], A ends
     * unselected, B ends selected, and the header shows B.
     */
    private fun buildHeader(dataList: List<SyviNexContentBean>?) {
        var pendantBean = SyviNexContentBean()
        dataList?.forEach {
            if (it.is_using) {
                it.selected = true
                pendantBean = it.copy()
            } else {
                it.selected = false
            }
        }
        bindHeader(pendantBean)
    }

    private fun checkEmpty(dataList: List<SyviNexContentBean>?) {
        mBinding?.apply {
            if (dataList.isNullOrEmpty()) {
                ViewUtils.show(tvEmpty)
                ViewUtils.hide(rcGiftList)
            } else {
                ViewUtils.hide(tvEmpty)
                ViewUtils.show(rcGiftList)
            }
        }
    }

    private fun initView() {
        setImmersive(true)
        // Stops here if the fragment is not attached to a context.
        context ?: return
        mBinding?.apply {
            root.let { source ->
                ConstraintSet().apply {
                    clone(source)
                    setDimensionRatio(ConstraintIds.headerRatioView, "360:306")
                }.applyTo(source)
            }
            ImageLoader.loadPlaceholder(
                backgroundImage,
                DrawableIds.dress_up_mall_placeholder)
            val layoutParams = header.header.layoutParams
            // Margins are changed only when the header's layout params support them.
            val marginParams = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
            marginParams?.apply {
                context?.let {
                    // Immersive mode lets content draw under the status bar, so the top margin is
                    // the status bar height plus 98dp.
                    setMargins(0,
                        (StatusBarUtils.getStatusBarHeight(it) + DimenUtils.dp(
                            98)), 0, 0)
                }
                // The params are assigned back so the new margin takes effect.
                header.header.layoutParams = this
            }

            mAdapter = SyviNexPendantAdapter()
            val layoutManager = GridLayoutManager(context, 3)
            rcGiftList.layoutManager = layoutManager
            // The decoration is added only when none exists, so running this again on a retained
            // binding does not stack the spacing.
            if (rcGiftList.itemDecorationCount == 0) rcGiftList.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.left = 0
                        outRect.right = 0
                        outRect.bottom = 0
                        // Puts 10dp above every cell and nothing on the other sides.
                        outRect.top = DimenUtils.dp(10)
                    }
                }
            )
            rcGiftList.adapter = mAdapter

            // The first lambda handles refresh and the second handles load-more, but load-more is
            // turned off just below.
            refreshLayout.setListener({
                loadData(true)
            }, {
                loadData(false)
            })
            mBinding?.refreshLayout?.setLoadMoreEnable(false)
            // 1: 佩戴, 2: 摘下, 3: 预览到头部
            mAdapter?.setActionListener { type, position, gift ->
                when (type) {
                    // The results come back through syviNexSuccess/syviNexFail and
                    // takeOffSuccess/takeOffFail.
                    1 -> mPresenter?.syviNex(gift, position)
                    2 -> mPresenter?.takeOff(gift, position)
                    // Changes only the header preview; nothing is sent to the presenter.
                    3 -> bindHeader(gift)
                }
            }
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // Forwards the refresh flag together with the fixed type 11.
        mPresenter?.updateState(isRefresh, 11)
    }

    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    /**
     * A failure is shown as an empty result: the header falls back to a default bean, the adapter
     * gets an empty list with refresh set to true, and the empty view is shown.
     */
    override fun showLoadFailed(isRefresh: Boolean, type: Int) {
        val dataList =
            ArrayList<SyviNexContentBean>()
        buildHeader(dataList)
        mAdapter?.setData(dataList, true)
        stopRefreshOrLoadMore()
        checkEmpty(dataList)
    }

    override fun showContentList(
        list: List<SyviNexContentBean>?, isRefresh: Boolean, type: Int,
    ) {
        // The header is built first so the selected flags are already set on the beans before the
        // adapter receives them.
        buildHeader(list)
        mAdapter?.setData(list, isRefresh)
        stopRefreshOrLoadMore()
        checkEmpty(list)
    }

    /**
     * Builds a Pendant from the item's id, name and icon URL and stores it in the caches. It then
     * redraws that row and the header, and reloads so the in-use flags come fresh from the
     * presenter.
     */
    override fun syviNexSuccess(title: SyviNexContentBean, position: Int) {
        ToastUtils.show("佩戴成功")
        val pendant = Pendant()
        pendant.item_id = title.id
        pendant.name = title.name
        pendant.image_url = title.icon_url
        syncLocalPendant(pendant)
        mAdapter?.refreshItem(position)
        bindHeader(title)
        loadData(true)
    }

    override fun syviNexFail(position: Int) {
        ToastUtils.show("佩戴失败")
    }

    override fun takeOffSuccess(position: Int) {
        ToastUtils.show("摘下成功")

        // Passing null removes the pendant from both cached members.
        syncLocalPendant(null)
        loadData(true)
    }

    override fun takeOffFail(position: Int) {
        ToastUtils.show("摘下失败")
    }

    /**
     * 同步挂件到本地缓存
     */
    private fun syncLocalPendant(pendant: Pendant?) {
        // The uid is used to find this user's entry in the current room.
        val userId = MemberSession.uid
        val localMember: Member = MemberSession.storage.member
        // A missing Brand is created so there is somewhere to store the pendant; the room member
        // below is handled the same way.
        if (localMember.brand == null) {
            localMember.brand = Brand()
        }
        localMember.brand?.pendant = pendant

        // 同步当前房间内自己的挂件
        DranoLorState.currentRoom?.let { room ->
            val member: Member? = room.getMemberById(userId)
            member?.let { roomMember ->
                if (roomMember.brand == null) {
                    roomMember.brand = Brand()
                }
                roomMember.brand?.pendant = pendant

            }
        }
    }
}
