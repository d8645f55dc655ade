/*
 * Shows a three-column, paged grid of namings for the "received" or "sent" list, with the header
 * showing either the previewed entry or the member's worn naming. load() fetches pages into the
 * adapter, and refreshCurrent() fetches the member into current, which isWorn() and showCurrent()
 * read. action() wears or removes a received naming, or opens an edit dialog for a sent one. Two
 * generation counters let stale coroutine results be dropped. The loading and operating flags keep
 * list loads from overlapping and block switching, refreshes and further actions while a wear
 * request runs.
 */
package com.cydanix.dress_up_mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import syvinex.api.NamingApi
import com.cydanix.core.common.data.member.Member
import com.cydanix.dress_up_mall.adapter.SyviNexNamingAdapter
import com.cydanix.dress_up_mall.bean.NamingItem
import com.cydanix.dress_up_mall.bean.NamingRecommendations
import com.cydanix.dress_up_mall.databinding.SyviNexNamingFragmentBinding
import com.cydanix.dress_up_mall.dialog.SetNamingDialog
import com.cydanix.dress_up_mall.util.ItemHorizontalSpacingDecoration
import com.cydanix.dress_up_mall.view.NamingArtTextView
import com.daltavia.core.uikit.containers.BaseFragment
import httpcall.launchHttp
import app.syvinex.getNamingStyle
import app.syvinex.resolveNamingName
import app.navigation.DefaultNavigator
import resources.R
import app.core.DimenUtils
import statusbar.StatusBarUtil as StatusBarUtils
import app.session2.MemberSession
import app.env.ToastUtils

/**
 * 装扮冠名列表页：展示收到/送出的冠名，支持预览、佩戴与修改冠名。
 */
class SyviNexNamingFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so async callbacks must check it
     * before touching views.
     */
    private var binding: SyviNexNamingFragmentBinding? = null
    private val namingAdapter = SyviNexNamingAdapter(
        onPreview = { preview(it) },
        onAction = { action(it) }
    )
    /**
     * Either "received" or "sent". It picks the API list, the adapter mode, the header nickname
     * source and what action() does.
     */
    private var listType = "received"
    /**
     * Snapshot of the worn naming, compared against each item by isWorn().
     */
    private var current: Member? = null
    /**
     * While set, showCurrent() shows this item instead of the worn naming.
     */
    private var previewed: NamingItem? = null
    private var recommendations = NamingRecommendations()
    /**
     * Last loaded page, 1-based; 0 means nothing is loaded yet.
     */
    private var page = 0
    private var hasMore = false
    private var loading = false
    /**
     * True while a wear request runs.
     */
    private var operating = false
    // 请求代次：回调时与当前值不一致则丢弃结果
    private var listGeneration = 0
    /**
     * Bumped by refreshCurrent() and action(), so a getMember result that started before a wear is
     * dropped and cannot overwrite the newer state.
     */
    private var memberGeneration = 0
    /**
     * Naming to locate and preview in the received list; cleared once found, once known missing,
     * or on a list switch.
     */
    private var pendingNamingId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SyviNexNamingFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        pendingNamingId = arguments?.getString("naming_id").orEmpty()
        // Removed after reading so a recreated view does not run the lookup again.
        arguments?.remove("naming_id")
        (binding.headerView.topView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Top margin is the status bar height plus 116dp.
            it.topMargin = StatusBarUtils.getStatusBarHeight(requireContext()) + DimenUtils.dp(116)
            binding.headerView.topView.layoutParams = it
        }
        current = MemberSession.instance.member
        binding.headerView.nicknameText.text = current?.nickname ?: ""
        showCurrent()
        binding.receivedTab.setOnClickListener { switchList("received") }
        binding.sentTab.setOnClickListener { switchList("sent") }
        binding.receivedTab.isSelected = listType == "received"; binding.sentTab.isSelected = listType == "sent"
        // Only the worn item counts as selected in the adapter.
        namingAdapter.selectablePredicate = { it.isWorn() }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.addItemDecoration(ItemHorizontalSpacingDecoration(3, DimenUtils.dp(4), false))
        binding.recyclerView.adapter = namingAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page only when scrolling down at the bottom and the last response
                // reported more pages.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore) load(false)
            }
        })
        binding.countText.setOnClickListener { load(true) }
        refreshCurrent()
        load(true)
    }

    override fun onResume() {
        super.onResume()
        // Right after onViewCreated the first load is still running, so this skips a second
        // refresh and reload.
        if (binding == null || loading) return
        refreshCurrent()
        load(true)
    }

    override fun onDestroyView() {
        // Bumping both counters makes in-flight requests drop their results once the view is gone.
        listGeneration++
        memberGeneration++
        binding?.recyclerView?.adapter = null
        binding = null
        loading = false
        operating = false
        super.onDestroyView()
    }

    private fun switchList(type: String) {
        if (operating || type == listType) return
        // Bumping the counter and clearing loading lets the new list start loading at once; the
        // old list's response is then discarded.
        listGeneration++
        loading = false
        listType = type
        binding?.receivedTab?.isSelected = type == "received"; binding?.sentTab?.isSelected = type == "sent"
        page = 0; hasMore = false; recommendations = NamingRecommendations()
        binding?.countText?.text = getString(R.string.naming_count, 0)
        previewed = null
        pendingNamingId = ""
        namingAdapter.selfMode = type == "sent"
        namingAdapter.items = emptyList()
        namingAdapter.notifyDataSetChanged()
        showCurrent()
        load(true)
    }

    private fun load(reset: Boolean) {
        if (loading) return
        val binding = binding ?: return
        loading = true
        // Reset asks for page 1; otherwise the next page, e.g. after page 2 it asks for 3.
        val targetPage = if (reset) 1 else page + 1
        val targetListType = listType
        val requestGeneration = ++listGeneration
        viewLifecycleOwner.lifecycleScope.launchHttp(viewLifecycleOwner.lifecycleScope.coroutineContext) {
            var loadMore = false
            try {
                val response = NamingApi.api.getNamingList(targetListType, targetPage)
                // Drops the response if a newer load or a list switch happened meanwhile, or if
                // the view was destroyed.
                if (requestGeneration != listGeneration || this@SyviNexNamingFragment.binding == null) return@launchHttp
                recommendations = response.recommended_names
                // Without reset the new page is appended to the existing items.
                val list = if (reset) response.list else namingAdapter.items + response.list
                namingAdapter.items = list
                // Looks up the preview by naming_id in the new items; it becomes null if the entry
                // is gone, so the header falls back to the worn naming.
                previewed = previewed?.let { old -> namingAdapter.items.find { it.naming_id == old.naming_id } }
                page = targetPage; hasMore = response.has_more
                namingAdapter.notifyDataSetChanged()
                binding.countText.text = getString(R.string.naming_count, namingAdapter.itemCount)
                binding.receivedTab.isSelected = targetListType == "received"; binding.sentTab.isSelected = targetListType == "sent"
                // A pending naming is searched for only in the received list.
                if (pendingNamingId.isNotEmpty() && targetListType == "received") {
                    val index = namingAdapter.items.indexOfFirst { it.naming_id.toString() == pendingNamingId }
                    if (index >= 0) {
                        binding.recyclerView.scrollToPosition(index)
                        preview(namingAdapter.items[index])
                        pendingNamingId = ""
                    } else if (hasMore) {
                        // The next page is requested after the finally block, because load()
                        // returns early while loading is still true.
                        loadMore = true
                    } else {
                        pendingNamingId = ""
                        ToastUtils.show(getString(R.string.naming_not_found))
                    }
                }
            } finally {
                // Only the request of the current generation clears loading, so a stale request
                // cannot reset the flag of a newer one.
                if (requestGeneration == listGeneration) loading = false
            }
            // 待定位的冠名不在当前页时继续加载下一页
            if (requestGeneration == listGeneration && loadMore) load(false)
        }
    }

    private fun refreshCurrent() {
        if (operating) return
        val requestGeneration = ++memberGeneration
        viewLifecycleOwner.lifecycleScope.launchHttp(viewLifecycleOwner.lifecycleScope.coroutineContext) {
            // Without a non-blank uid nothing is fetched and current keeps its value.
            val uid = MemberSession.uid ?: return@launchHttp
            if (uid.isBlank()) return@launchHttp
            val member = NamingApi.api.getMember(uid)
            // A later refresh or a wear started since then makes this result stale.
            if (requestGeneration != memberGeneration) return@launchHttp
            current = member
            MemberSession.instance.member.updateNaming(member)
            showCurrent()
            namingAdapter.notifyDataSetChanged()
        }
    }

    private fun preview(item: NamingItem) {
        previewed = item
        val header = binding?.headerView ?: return
        // The sent list shows the recipient's nickname; the received list shows the member's own.
        header.nicknameText.text = (if (listType == "sent") item.target?.nickname else MemberSession.instance.member.nickname) ?: ""
        header.tvArt.isVisible = true
        header.tvArt.setNaming(resolveNamingName(requireContext(), item.naming_name, item.naming_type), getNamingStyle(item.naming_type))
    }

    private fun showCurrent() {
        // A preview takes priority over the worn naming.
        previewed?.let { preview(it); return }
        val binding = binding ?: return
        binding.headerView.nicknameText.text = MemberSession.instance.member.nickname ?: ""
        // A worn naming is shown only if its name is non-blank, its type is "cp" or "friend", and
        // its expiry in seconds is still ahead, e.g. expiry 1000 with now 999 shows it.
        val hasNaming = !current?.naming_name.isNullOrBlank()
                && (current?.naming_type == "cp" || current?.naming_type == "friend")
                && (current?.naming_expire_at ?: 0L) > System.currentTimeMillis() / 1000
        binding.headerView.tvArt.isVisible = hasNaming
        // The text is set even when hidden; any type other than "cp" uses the FRIEND style.
        binding.headerView.tvArt.setNaming(current?.naming_name.orEmpty(), if (current?.naming_type == "cp") NamingArtTextView.GradientStyle.CP else NamingArtTextView.GradientStyle.FRIEND)
    }

    private fun action(item: NamingItem) {
        if (operating) return
        // A sent entry opens the edit dialog instead of wearing, and confirming reloads the list
        // if the view still exists.
        if (listType == "sent") {
            val targetProfile = item.target ?: return
            if (targetProfile.id.isBlank()) return
            DefaultNavigator.showDialog(
                SetNamingDialog.newInstance(targetProfile.nickname, targetProfile.avatar_url, targetProfile.id, item.naming_name, remainingChanges = item.remaining_changes, recommendedNames = recommendations.forType(item.naming_type), firstSetting = item.naming_name.isEmpty(), namingStyle = if (item.naming_type == "cp") NamingArtTextView.GradientStyle.CP else NamingArtTextView.GradientStyle.FRIEND)
                    .setOnConfirmListener { if (binding != null) load(true) }
            )
            return
        }
        operating = true
        // Drops any in-flight refreshCurrent() result so it cannot replace the member returned by
        // the wear call.
        memberGeneration++
        viewLifecycleOwner.lifecycleScope.launchHttp(viewLifecycleOwner.lifecycleScope.coroutineContext) {
            try {
                val api = NamingApi.api
                // A worn item is taken off with wear 0; any other item is put on with its
                // naming_id and wear 1.
                val response = if (item.isWorn()) api.wearNaming(mapOf("wear" to 0)) else api.wearNaming(mapOf("naming_id" to item.naming_id, "wear" to 1L))
                val member = response.current_naming
                // Copies the returned naming into the session member, clears the preview, redraws
                // the header and reloads the list.
                current = member; previewed = null; MemberSession.instance.member.apply { naming_name = member?.naming_name ?: ""; naming_type = member?.naming_type ?: ""; naming_member = member?.naming_member; naming_expire_at = member?.naming_expire_at ?: 0L }; showCurrent(); load(true)
            } finally {
                // Reset in finally so a failed request does not leave actions and list switching
                // blocked.
                operating = false
            }
        }
    }

    /**
     * True only when both the worn naming and this item expire in the future, and their name,
     * type, and naming member to target id all match.
     */
    private fun NamingItem.isWorn(): Boolean {
        val worn = current ?: return false
        val expiresAt = worn.naming_expire_at ?: 0L
        return expiresAt > System.currentTimeMillis() / 1000
            && worn.naming_name == naming_name
            && worn.naming_type == naming_type
            && worn.naming_member?.id == target?.id
            && naming_name.isNotEmpty() && expire_at > System.currentTimeMillis() / 1000
    }
}
