/*
 * Loads, caches and pushes gift lists for the tabs of a gift panel, along with banner images,
 * member info, guard and rose counts. Most loads go through showGiftPanel, which picks a
 * repository request by the tab's scene value and hands the resulting list to a callback. The
 * callers store that list in modeGifts and pass it to the panel. A later tab show reads modeGifts
 * first and only asks the repository again when the entry is null or a refresh is forced. All
 * results arrive through repository callbacks, so the panel may have changed tabs by the time they
 * land.
 */
package com.daltavia.business.gift.view.panel.panel

import cyvanex.ConfigManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.guard.GuardWallBean
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.view.panel.memberpanel.MemberPanelPresenter
import app.gift.config.GiftPanelBoxType
import app.gift.inflate.AsyncGiftInflater
import app.gift.remote.GiftRepository
import game.logging.Logger
import task.TaskRunner
import app.env.ToastUtils
import app.util.isNullString
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import kotlin.math.min

class GiftPanelPresenterImpl(
    mPanel: GiftPanelView?,
    mRepository: GiftRepository?,
    mMemberRepository: MemberPanelPresenter?
) : GiftPresenter {

    private val TAG = "GiftShowPresenter"
    private val panel = mPanel
    private val repository = mRepository
    private val memberRepository = mMemberRepository
    var sessionId: String? = null
    /**
     * Gift lists per tab. A null or absent value means not loaded or last load failed (failures
     * are stored as null), and the next show of that tab reloads it.
     */
    private var modeGifts: MutableMap<GiftPanelBoxType, List<Gift>?> = linkedMapOf()
    /**
     * Banner (back, forward) image URL pair per tab, filled by scene requests so a cached tab can
     * restore its banner without a request.
     */
    private var modeBanners: MutableMap<GiftPanelBoxType, kotlin.Pair<String?, String?>> = linkedMapOf()

    override fun refreshGiftList() {
        // Emptying the cache makes every tab reload on its next show through clearCache or
        // showSubPanel.
        modeGifts.clear()
    }

    override fun requestBanner(mode: String) {
        refreshSubPanels(mode)
    }

    /**
     * 展示当前标签缓存的礼物列表，无缓存时重新加载
     */
    override fun clearCache() {
        // Shows the current tab from modeGifts and its cached banner, or starts a load when
        // nothing is cached. Nothing happens if the panel or its current tab is null.
        panel?.let {
            it.curSubGiftMode?.let { mode ->
                if (modeGifts[mode] == null) {
                    loadCurrentSubPanel()
                } else {
                    it.setSubPanelData(mode, modeGifts[mode])
                    modeBanners[mode]?.let { (first, second) ->
                        it.updateImageBannerView(first, second)
                    }
                }
            }
        }

    }

    override fun requestGuardInfo(targetId: String) {
        // Uses only the first guard wall of the response; a null or empty list shows an empty
        // GuardWallBean, so the panel always gets a value.
        repository?.requestGuardWall(targetId) { guardWalls ->
            if ((guardWalls?.size ?: 0) > 0) {
                panel?.showGuardLevelPanel(guardWalls?.get(0))
            } else {
                panel?.showGuardLevelPanel(GuardWallBean())
            }
        }
    }

    override fun setLoading(refresh: Boolean) {
        // A new random session id is made on each call before the tab is shown and rose counts are
        // requested.
        sessionId = UUID.randomUUID().toString()
        showSubPanel(refresh)
        loadMemberRoses()
    }

    override fun sendGiftToServer(gift: Gift?) {
        // On failure nothing is shown. On success the current tab is refreshed through the panel,
        // and no toast appears when there is no current tab.
        repository?.sendGift(
            gift = gift,
        ) { success, code, msg, data ->
            // 合成成功，刷新当前标签的礼物
            if (success) {
                panel?.curSubGiftMode?.let {
                    panel?.refreshGifts(it)
                    ToastUtils.show("合成成功！")
                }
            }
        }
    }

    override fun changeSubPanel(subPMode: GiftPanelBoxType) {
        val scene = subPMode.value
        // Loads the given tab directly, ignoring the cache, with the first target member's id (or
        // null) as scene id. The list is then cached and pushed even if it is null.
        showGiftPanel(scene, panel?.targetMembers?.firstOrNull()?.id) {
            modeGifts[subPMode] = it
            panel?.setSubPanelData(subPMode, it)
        }
    }

    override fun fetchMember(memberId: String?, resultMember: (Member?) -> Unit) {
        // Turns the repository's success flag into a nullable result, so callers see null on
        // failure.
        memberRepository?.fetchMember(id = memberId) { success, member ->
            if (success) {
                resultMember(member)
            } else {
                resultMember(null)
            }
        }
    }

    override fun loadMemberRoses() {
        repository?.requestRoseCounts {
            success, rose ->
            if (success) {
                // Missing counts fall back to 0; on failure the panel keeps its old counts and no
                // wealth panel is shown.
                panel?.roseCounts = rose?.total_count ?: 0L
                panel?.pigletCounts = rose?.piglet_num ?: 0L

                // 显示富豪等级面板
                panel?.showWealthLevelPanel(rose)
            }
        }
    }

    override fun showBannerFor(memberId: String?) {
        Logger.shared().i(TAG, "showMemberPanel:: ")
        // Both id and avatar URL must be present to skip the fetch; a member with only an id is
        // fetched again.
        if (!isNullString(panel?.targetMember?.id) && !isNullString(panel?.targetMember?.avatar_url)) {
            // 成员信息不为空，直接显示成员面板
            panel?.showMemberPanel()
            return
        }
        // On failure the target member stays as it was and the member panel is not shown.
        memberRepository?.fetchMember(memberId) { success, member ->
            if (success) {
                panel?.targetMember = member

                panel?.showMemberPanel()
            }
        }
    }

    // ===================================================== private

    /**
     * 加载当前标签的礼物列表
     */
    private fun loadCurrentSubPanel() {
        // Loading only starts if both the current tab and the panel context are non-null. The
        // loading dialog is shown before that context check, though.
        val curMode = panel?.curSubGiftMode
        curMode?.let {
            // 礼物列表显示loading框
            val panelCopy = panel?.subPanels?.get(it)
            panelCopy?.showLoadingDialog(it)

            // 延迟加载礼物
            panel?.panelContext?.let { context ->
                // 加载礼物
                if (it == GiftPanelBoxType.CP_BLIND_BOX ||
                    it == GiftPanelBoxType.AVATAR_RUCKSACK ||
                    it == GiftPanelBoxType.PIECE_PACKET
                ) {
                    showGiftPanel(scene = it.value, sceneId = null) { gifts ->
                        modeGifts[it] = gifts
                        panel?.setSubPanelData(it, gifts)
                        panelCopy?.hiddenLoadingDialog(it)
                    }
                } else {
                    AsyncGiftInflater.initGiftViews(context) {
                        TaskRunner.postDelayed {
                            showGiftPanel(
                                it.value,

                                sceneId = if (it.value == GiftPanelBoxType.KEEPSAKE.value || it.value == GiftPanelBoxType.DAILY_CHECK.value) {
                                    panel?.targetMembers?.firstOrNull()?.id
                                } else {
                                    null
                                }
                            ) { gifts ->

                                modeGifts[it] = gifts

                                panel?.setSubPanelData(it, gifts)

                                panelCopy?.hiddenLoadingDialog(it)
                            }
                        }
                    }
                }
            }

            // 经典盲盒标签下同时加载CP盲盒礼物列表
            if (it == GiftPanelBoxType.CLASSIC_BLIND_BOX) {
                if (modeGifts[GiftPanelBoxType.CP_BLIND_BOX] == null) {
                    val panelCopy = panel?.subPanels?.get(GiftPanelBoxType.CP_BLIND_BOX)
                    panelCopy?.showLoadingDialog(GiftPanelBoxType.CLASSIC_BLIND_BOX)
                    showGiftPanel(
                        GiftPanelBoxType.CP_BLIND_BOX.value,
                        sceneId = null
                    ) { gifts ->
                        modeGifts[GiftPanelBoxType.CP_BLIND_BOX] = gifts
                        panel?.setSubPanelData(GiftPanelBoxType.CP_BLIND_BOX, gifts)
                        panelCopy?.hiddenLoadingDialog(GiftPanelBoxType.CP_BLIND_BOX)
                    }
                } else if (modeGifts[GiftPanelBoxType.CP_BLIND_BOX] != null) {
                    updateBlindBoxRedDot()
                }
            }
        }
    }

    /**
     * 更新指定标签的礼物列表
     *
     */
    private fun refreshSubPanels(scene: String) {
        // Reloads every sub panel whose type value equals the given scene, passing the first
        // target member's id. The result is cached and pushed even when it is null.
        panel?.subPanels?.onEach { e ->
            val mode = e.key

            if (mode.value == scene) {
                showGiftPanel(
                    mode.value, panel?.targetMembers?.firstOrNull()
                        ?.id
                ) { gifts ->
                    modeGifts[mode] = gifts

                    panel?.setSubPanelData(mode, gifts)
                }
            }
        }
    }

    /**
     * 展示或隐藏CP盲盒红点
     */
    private fun updateBlindBoxRedDot() {
        // Adds up package_gift_count over the cached CP list; a missing list counts as 0. For
        // example 120 gives a visible dot with "99+", 5 gives "5", and 0 hides the dot.
        val giftCount = (modeGifts[GiftPanelBoxType.CP_BLIND_BOX]?.sumOf {
            it.package_gift_count
        } ?: 0)
        val showDot = giftCount > 0
        val badgeNum = if (giftCount > 99) "99+" else giftCount
        panel?.showRedDot(GiftPanelBoxType.CP_BLIND_BOX, showDot, badgeNum.toString())
    }

    /**
     * 加载对应接口的礼物列表
     *
     * @param scene 礼物标签对应的值
     * @param sceneId 目标用户id
     */
    private fun showGiftPanel(
        scene: String,
        sceneId: String?,
        cb: (List<Gift>?) -> Unit
    ) {
        // Each branch calls cb exactly once when the repository answers, with null on failure. If
        // the repository is null, cb is never called and the caller's loading dialog is not
        // hidden.
        Logger.shared().i(TAG, "showGiftPanel:: ")
        // 头像背包
        if (scene == GiftPanelBoxType.AVATAR_RUCKSACK.value) {
            repository?.requestAvatarRucksack { success, code, msg, data ->
                if (success) {
                    cb(data)
                } else {
                    cb(null)
                }
            }
        } else if (scene == GiftPanelBoxType.CP_BLIND_BOX.value) {
            // cp盲盒
            repository?.requestPackageGifts(scene = scene) { success, code, msg, data ->
                if (success) {
                    val map = HashMap<String, Gift>()
                    data?.item_list?.let {
                        for (i in it) {
                            i.package_gifts?.let {
                                for (g in it) {
                                    // A null bound member becomes the text "null" in the key, so
                                    // all unbound copies of a gift id merge into one entry.
                                    val key = "${g.id}_${g.bind_member?.id}"
                                    if (map.containsKey(key)) {
                                        map[key]?.let { merged -> merged.package_gift_count += 1 }
                                        // For the configured friend blind box gift (built-in
                                        // fallback id when config is missing), the merged entry
                                        // keeps the cheapest copy, with ties going to the smaller
                                        // package_gift_id. For example, prices 50 then 30 leave
                                        // price 30 and the second copy's package id.
                                        if ((g.id ?: 0) == ConfigManager.getModuleConfigLive().get()?.friend_blind_box_base_config?.gift_id ?: 920) {
                                            if (g.pkg_gift_price < (map[key]?.pkg_gift_price
                                                        ?: 0) || (g.pkg_gift_price == map[key]?.pkg_gift_price && g.package_gift_id < (map[key]?.package_gift_id ?: 0))
                                            ) {
                                                map[key]?.package_gift_id = g.package_gift_id
                                                map[key]?.pkg_gift_price = g.pkg_gift_price
                                                map[key]?.price = g.pkg_gift_price
                                            }
                                        } else {
                                            // For other gifts only the smallest package_gift_id is
                                            // kept, so a send uses the oldest-numbered copy.
                                            map[key]?.package_gift_id = min(
                                                map[key]?.package_gift_id ?: 0, g.package_gift_id
                                            )
                                        }
                                    } else {
                                        // The first copy is stored as it is and becomes the merged
                                        // entry, so later copies change this same object.
                                        map[key] = g
                                        map[key]?.package_gift_count = 1
                                        map[key]?.price = g.pkg_gift_price
                                    }
                                    // The configured CP blind box gift carries the free-times
                                    // count, and its price becomes 0 whenever free times are above
                                    // 0.
                                    if (g.id == (ConfigManager.getModuleConfigLive().get()?.cp_blind_box_base_config?.gift_id
                                            ?: 919)
                                    ) {
                                        g.free_cp_blind_box_times = data?.free_cp_blind_box_times ?: 0
                                        if ((data?.free_cp_blind_box_times) ?: 0 > 0) {
                                            g.price = 0
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val dataList: MutableList<Gift> = map.values.toMutableList()
                    // Each template gift with no owned copy is added with count 0 and its package
                    // price, so every template item still shows.
                    data?.template_list?.let {
                        for (g in it) {
                            val listTemp: MutableList<Gift> = ArrayList()
                            for (packageGift in dataList) {
                                if (packageGift.id == g.id) {
                                    listTemp.add(packageGift)
                                }
                            }
                            // 包含数量0的蛋仔
                            if (listTemp.isEmpty()) {
                                g.package_gift_count = 0
                                g.price = g.pkg_gift_price
                                dataList.add(g)
                            }
                        }
                    }
                    val defaultGiftId = ConfigManager.getModuleConfigLive().get()?.friend_blind_box_base_config?.gift_id ?: 920
                    // Ascending gift id (null ids compare as 0 on the left). Within one id, the
                    // default friend gift sorts by price when prices differ, then by bound member
                    // id with null treated as "", then by package_gift_id.
                    dataList.sortWith { g1, g2 ->
                        return@sortWith if (g1.id != g2.id) {
                            g1.id?.compareTo(g2.id ?: 0) ?: 0
                        } else {
                            if (g1.id == defaultGiftId && g1.pkg_gift_price != g2.pkg_gift_price) {
                                g1.pkg_gift_price.compareTo(g2.pkg_gift_price)
                            } else if (g1.bind_member?.id != g2.bind_member?.id) {
                                (g1.bind_member?.id
                                    ?: "").compareTo(g2.bind_member?.id ?: "")
                            } else {
                                g1.package_gift_id.compareTo(g2.package_gift_id)
                            }
                        }
                    }
                    // Same badge rule as updateBlindBoxRedDot, using the freshly merged list
                    // before it is cached.
                    val giftCount = dataList.sumOf { it.package_gift_count }
                    val showDot = giftCount > 0
                    val badgeNum = if (giftCount > 99) "99+" else giftCount
                    panel?.showRedDot(GiftPanelBoxType.CP_BLIND_BOX, showDot, badgeNum.toString())
                    cb(dataList)
                } else {
                    cb(null)
                }
            }
        } else if (scene == GiftPanelBoxType.PIECE_PACKET.value) {
            repository?.requestPiecePackage(scene = scene) { success, code, msg, data ->
                if (success) {
                    val giftList = data?.gift_pieces_list

                    // Non-empty package_gifts of each overlay group are flattened here; null or
                    // empty groups are skipped.
                    val giftPieceOverlayList = ArrayList<Gift>()
                    run {
                        data?.overlay_gift_list?.forEach {
                            if (it.package_gifts != null && it.package_gifts!!.isNotEmpty()) {
                                giftPieceOverlayList.addAll(it.package_gifts!!)
                            }
                        }
                    }

                    // Pieces are marked is_piece and put in the piece category. Overlay gifts are
                    // marked not piece, and they move to the piece category unless they are
                    // already in the package category.
                    giftList?.forEach { gift ->
                        gift.is_piece = true
                        gift.category = Gift.pieceCategory()
                    }

                    giftPieceOverlayList.forEach { gift ->
                        gift.is_piece = false
                        if (gift.category != Gift.packageCategory()) {
                            gift.category = Gift.pieceCategory()
                        }
                    }

                    val giftPieceList = ArrayList<Gift>()
                    // Overlay gifts come first, then pieces; a null piece list just leaves the
                    // overlays.
                    giftPieceList.addAll(giftPieceOverlayList)

                    if (giftList != null) giftPieceList.addAll(giftList)

                    cb(giftPieceList)
                } else {
                    cb(null)
                }
            }

        } else {
            // All other tabs load by scene, using the panel's scene type value, and also return
            // banner back and forward URLs.
            repository?.requestGiftsByScene(scene, sceneId, panel?.sceneType?.value) { success, code, msg, data, backUrl, forWard ->
                if (success) {
                    cb(data)
                    // The banner pair is cached under the tab that is current when the response
                    // arrives and is applied to the view at once.
                    panel?.curSubGiftMode?.let { modeBanners[it] = Pair(backUrl, forWard) }
                    panel?.updateImageBannerView(backUrl, forWard)
                } else {
                    cb(null)
                }
            }
        }
    }

    /**
     * 展示当前标签的礼物列表
     */
    private fun showSubPanel(refresh: Boolean) {
        Logger.shared().i(TAG, "showSubPanel refresh=$refresh")
        panel?.let {
            val curMode = it.curSubGiftMode
            // The cache is used only when refresh is false and the current tab has a non-null
            // list; otherwise the current tab reloads.
            if (!refresh && modeGifts[curMode] != null) {
                it.setSubPanelData(it.curSubGiftMode, modeGifts[it.curSubGiftMode])
                modeBanners[it.curSubGiftMode]?.let { (first, second) ->
                    it.updateImageBannerView(first, second)
                }
            } else {
                loadCurrentSubPanel()
            }
        }
    }
}
