/*
 * Shows one member's most recent moment as a horizontal image strip or a text snippet, and falls
 * back to an empty view. onCreate fills targetId and fromPage from router injection first, then
 * from the fragment arguments, but only where a value is still empty. onCreateView inflates the
 * layout and requests the moment list for targetId. bindMoment stores the first moment in
 * latestMoment, and openMomentDetail reads it later. Taps on the text or the images therefore do
 * nothing until a response has been bound. The nested adapter and decoration draw the image URLs
 * with 12 dp gaps between them.
 */
package com.cydanix.moment.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import imageload.ImageLoader
import app.moment.api.MomentApi
import kit.DensityUtil
import com.daltavia.business.moment.databinding.FragmentMemberLatestMomentBinding
import com.daltavia.business.moment.databinding.ItemJhLatestMomentImageBinding
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.bean.Moment
import router.Router
import httpcall.request

class MemberLatestMomentFragment : BaseFragment(true) {

    var targetId: String? = null

    var fromPage: String = ""

    private var mBinding: FragmentMemberLatestMomentBinding? = null
    private var latestMoment: Moment? = null
    private val imageAdapter = LatestMomentImageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the argument reads, so those reads only fill values the router
        // left null or empty.
        Router.inject(this)
        if (targetId.isNullOrEmpty()) {
            targetId = arguments?.getString("target_id")
        }
        if (fromPage.isNullOrEmpty()) {
            fromPage = arguments?.getString("from") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup and the network load run only when no binding exists. Because onDestroyView clears
        // the binding, a recreated view inflates again and sends a fresh request.
        if (mBinding == null) {
            mBinding = FragmentMemberLatestMomentBinding.inflate(inflater, container, false)
            initView()
            loadLatestMoment()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun initView() {
        mBinding?.imageList?.let { recyclerView ->
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = imageAdapter
            recyclerView.isNestedScrollingEnabled = false
            // Checking the count stops the 12 dp gap from being added twice if initView runs again
            // on the same RecyclerView.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtil.dp(12)))
            }
        }
        val openDetailListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                openMomentDetail()
            }
        }
        mBinding?.contentText?.setOnClickListener(openDetailListener)
        imageAdapter.onItemClick = {
            openMomentDetail()
        }
    }

    private fun loadLatestMoment() {
        val targetMemberId = targetId
        // Without a member id there is nothing to request, so the empty view is shown at once.
        if (targetMemberId.isNullOrEmpty()) {
            bindMoment(null)
            return
        }
        val call = HttpClientManager.create(MomentApi::class.java)
            .getMomentList("self", targetMemberId, "0")
        call.request {
            // Only the first entry of moment_list is used. A null body or an empty list binds
            // null, which shows the empty view.
            onSuccess { _, body ->
                val firstMoment = body?.moment_list?.let { list ->
                    list.firstOrNull()
                }
                bindMoment(firstMoment)
            }
            // API errors and thrown exceptions both end in the empty view rather than a separate
            // error state.
            onApiFailure { _, _ ->
                bindMoment(null)
            }
            onThrowable { _, _ ->
                bindMoment(null)
            }
        }
    }

    // Images take precedence over text; with neither, the empty view is shown.
    private fun bindMoment(moment: Moment?) {
        // The moment is stored before the binding check, so openMomentDetail can still use it when
        // the view was destroyed before the response arrived.
        latestMoment = moment
        val binding = mBinding ?: return

        if (moment == null) {
            binding.imageList.visibility = View.GONE
            binding.contentText.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            return
        }

        binding.emptyView.visibility = View.GONE

        // Null entries and blank URLs are dropped, so [a, null, " "] yields [a]. If nothing
        // remains, the text branch is tried next.
        val images = moment.moment_images
            ?.mapNotNull { it?.url?.takeIf { url -> !url.isBlank() } }
            ?: emptyList()
        val content = moment.content?.takeIf { !it.isBlank() }

        if (images.isNotEmpty()) {
            binding.contentText.visibility = View.GONE
            binding.imageList.visibility = View.VISIBLE
            imageAdapter.setImages(images)
        } else if (content != null) {
            binding.imageList.visibility = View.GONE
            binding.contentText.visibility = View.VISIBLE
            binding.contentText.text = content
        } else {
            binding.imageList.visibility = View.GONE
            binding.contentText.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    private fun openMomentDetail() {
        // Navigation is a no-op until a moment has been bound.
        val moment = latestMoment ?: return
        Router.build("/moment/detail")
            .withObject("moment", moment)
            .withObject("model", MomentCardView.Model.MOMENT_DETAIL)
            .navigate()
    }

    // Adds the spacing before every item except the first.
    class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // For a view that is being removed, getChildAdapterPosition returns NO_POSITION (-1).
            // That value also fails the check, so such a view gets no offset.
            val position = parent.getChildAdapterPosition(view)
            if (position > 0) {
                outRect.left = spacing
            }
        }
    }

    /**
     * The adapter keeps its own URL list. Each setImages call replaces the whole list and notifies
     * a full data change.
     */
    class LatestMomentImageAdapter :
        RecyclerView.Adapter<LatestMomentImageAdapter.VH>() {

        private val imageUrls = mutableListOf<String>()
        var onItemClick: (() -> Unit)? = null

        fun setImages(images: List<String>) {
            imageUrls.clear()
            imageUrls.addAll(images)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemJhLatestMomentImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // onItemClick is read when a row is bound. Rows bound before a change keep the old
            // handler until they are bound again.
            holder.bind(imageUrls[position], onItemClick)
        }

        override fun getItemCount(): Int = imageUrls.size

        class VH(private val binding: ItemJhLatestMomentImageBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(url: String, clickHandler: (() -> Unit)?) {
                ImageLoader.load(binding.imageView, url, corner = DensityUtil.dp(12))
                // Every bind sets a new listener, replacing the one left from the holder's
                // previous position.
                binding.root.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        clickHandler?.invoke()
                    }
                })
            }
        }
    }
}
