/*
 * A bottom-sheet dialog that lists purchasable products in a three-column grid and payment methods
 * in a horizontal row, and lets the user pick one of each. The presenter loads data after the
 * first inflate and pushes it back through the BuyRoseView callbacks. The chosen pair in
 * curProduct and curPayMethod is passed to the presenter when the pay button is tapped. A banner
 * carousel is rebuilt from router lookups and the remote config on open and whenever one of three
 * flow events arrives. Pay results from a lifecycle channel are tracked and close the dialog on
 * success.
 */
package com.cydanix.pay.api.ui.rose

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.cydanix.ads.bean.AdInfo
import com.cydanix.core.common.data.keepsake.FirstPaidStatusChangeFlowEvent
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.PayBannerConfig
import com.cydanix.feature.config.bean.CydaNixABSwitch
import com.cydanix.pay.api.bean.NewRoseResponse
import com.cydanix.pay.api.bean.PayMethod
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseDialogFragmentBinding
import com.cydanix.pay.api.ui.rose.banner.ChargeBannerCreator
import com.daltavia.core.common.kotlin_ext.KotlinExt
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.common.bean.PayResult
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import buyrose.BuyRosePresenter
import buyrose.BuyRoseView
import buyrose.IBuyRosePresenter
import model.BuyRoseModel
import app.model.ExtraSignal
import bannerevent.BannerRefreshEvent
import app.jump.JumpHelper
import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import event.AnalyticsEvent
import com.daltavia.core.router.callback.RouterCallback
import router.Router
import app.env.AppInfo
import env.SceneReporter
import env.SceneInfo
import env.launchOnLifecycle
import eventbus.AppEventBus
import app.eventbus.FlowEventBus
import app.recycler.ItemBinder
import styles.DialogStyles
import app.util.isNullString
import pay.module.Backgrounds
import pay.ui.PayMethodItem
import pay.ui.RoseProductItem
import cyvanex.ConfigManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The two item Listener interfaces route grid and row clicks back here, where onItemSelected and
 * onSelected enforce single selection.
 */
class BuyRoseDialogFragment : BaseBottomDialogFragment(), BuyRoseView, RoseProductItem.Listener, PayMethodItem.Listener {

    /**
     * Keeps the one-yuan entrance expose event to one send per stretch in which that banner stays
     * available; refreshBannerData clears it when the pack is unavailable, so a later reappearance
     * is tracked again.
     */
    private var mOneYuanPackEntranceExposed = false

    private val TAG = BuyRoseDialogFragment::class.java.simpleName

    /**
     * The presenter gets this fragment as its view, so its results come back through showRoseCount
     * and showProductList.
     */
    private val presenter: IBuyRosePresenter = BuyRosePresenter(this, BuyRoseModel())
    /**
     * Set from the item whose default flag is true when a list loads, then replaced by item
     * clicks; either may be null when pay is tapped.
     */
    private var curProduct: Product? = null
    private var curPayMethod: PayMethod? = null

    var title: String? = null
    var scene: String? = null

    /**
     * The adapters build holders from these lists by position, so they must hold the same items,
     * in the same order, as each adapter's data.
     */
    val products = ArrayList<Product>()
    val payMethods = ArrayList<PayMethod>()

    /**
     * Kept so the "more" control can later show every method, including the folded ones.
     */
    private var allMethods: List<PayMethod>? = null

    private var binding: BuyRoseDialogFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, DialogStyles.CustomDialog_Bottom)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setup runs only on the first onCreateView; a later call returns the same root without
        // re-inflating, re-binding listeners or reloading.
        if (binding == null) {
            binding = BuyRoseDialogFragmentBinding.inflate(layoutInflater)
            initView()
            initListener()
            // Loads the data that arrives later through showRoseCount and showProductList;
            // btnReload calls this again.
            presenter.init()
            //曝光
            sensorExpose()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelable set, back presses and outside touches also dismiss the dialog.
        setCancelable(true)
    }

    private fun initListener() {
        binding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.btnPay?.setOnClickListener {
            // The empty first argument is passed as it stands, together with whatever selection is
            // current.
            presenter.pay("", curProduct, curPayMethod)
        }
        binding?.btnReload?.setOnClickListener {
            presenter.init()
        }
        // Taps on the root that no child view consumes land here and close the dialog.
        binding?.root?.setOnClickListener {
            //点空区域，直接关弹框
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding?.rvProducts?.layoutManager = layoutManager
        productAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun createItemHolder(position: Int): ItemBinder<*, out RecyclerView.ViewHolder> {
                // Each holder wraps the product at that position in products and reports clicks to
                // onItemSelected.
                return RoseProductItem(products[position],this@BuyRoseDialogFragment)
            }
        }
        binding?.rvProducts?.adapter = productAdapter


        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.rvPayMethods?.layoutManager = linearLayoutManager
        methodAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun createItemHolder(position: Int): ItemBinder<*, out RecyclerView.ViewHolder> {
                val data = payMethods[position]
                return PayMethodItem(data, this@BuyRoseDialogFragment)
            }
        }
        binding?.rvPayMethods?.adapter = methodAdapter


        // Run before the pay-result observer is registered, so the first banner refresh starts
        // right away.
        initBanner()

        // 添加支付回调
        LifecycleEventBus
            .getChannel<PayResult>("pay_result")
            .observe(false, viewLifecycleOwner) { payResult ->
                AnalysisSdk.getService(IdentityManager::class.java)
                    ?.track(
                        AnalyticsEvent("pay_result")
                            .put("pay_object_type", "tcoin")
                            .put("pay_specific_commodity", "${curProduct?.sku_count}_coin")
                            .put("pay_succeed", payResult.success)
                            .put("pay_method", payResult.payMethod)
                            .put("pay_succeed_refer_scene", SceneInfo.referScene())
                            .put("pay_succeed_scene", SceneInfo.currentScene())
                            .put("payment_amount", curProduct?.price)
                    )
                // The event above reads curProduct when the result arrives, not when pay was
                // tapped. Only a success closes the dialog; on failure it stays open for another
                // try.
                if (payResult.success) {
                    dismissAllowingStateLoss()
                }
                // Re-posts a PayResult holding only the success flag, for both success and
                // failure, when opened with scene "fromH5".
                if (scene == "fromH5") {
                    AppEventBus.post(PayResult(payResult.success))
                }
            }
    }

    /**
     * All three collectors ignore the event's payload and just rebuild the banner. Overlapping
     * refreshes each call setPages, so the one that finishes last decides what is shown.
     */
    private class AdEventFlowCollector(val fragment: BuyRoseDialogFragment) : FlowCollector<ExtraSignal> {

        override suspend fun emit(value: ExtraSignal) {
            onEvent(value)
        }

        suspend fun onEvent(event: ExtraSignal) {
            fragment.refreshBannerData()
        }
    }

    private class PayEventFlowCollector(val fragment: BuyRoseDialogFragment) : FlowCollector<BannerRefreshEvent> {

        override suspend fun emit(value: BannerRefreshEvent) {
            onEvent(value)
        }

        suspend fun onEvent(event: BannerRefreshEvent) {
            fragment.refreshBannerData()
        }
    }

    private class FirstPaidStatusFlowCollector(val fragment: BuyRoseDialogFragment) : FlowCollector<FirstPaidStatusChangeFlowEvent> {

        override suspend fun emit(value: FirstPaidStatusChangeFlowEvent) {
            onEvent(value)
        }

        suspend fun onEvent(event: FirstPaidStatusChangeFlowEvent) {
            fragment.refreshBannerData()
        }
    }

    private fun initBanner() {
        binding?.apply {
            // Pages turn on their own every 8000 ms.
            banner.setAutoTurningTime(8000)
            bannerIndicator.setPointSelectColor(Color.parseColor("#0BE2FF"))
            bannerIndicator.setPointColor(Color.parseColor("#FFFFFF"))
            banner.setIndicator(bannerIndicator, false)
            banner.setHolderCreator(
                ChargeBannerCreator(::onBannerItemClick)
            )
            // First banner fill; the three subscriptions below repeat it on each matching event.
            lifecycleScope.launch { refreshBannerData() }
            //首冲状态监听
            launchOnLifecycle(this@BuyRoseDialogFragment) {
                FlowEventBus.subscribe(FirstPaidStatusChangeFlowEvent::class).collect(FirstPaidStatusFlowCollector(this@BuyRoseDialogFragment))
            }
            launchOnLifecycle(this@BuyRoseDialogFragment) {
                FlowEventBus.subscribe(BannerRefreshEvent::class).collect(PayEventFlowCollector(this@BuyRoseDialogFragment))
            }
            launchOnLifecycle(this@BuyRoseDialogFragment) {
                FlowEventBus.subscribe(ExtraSignal::class).collect(AdEventFlowCollector(this@BuyRoseDialogFragment))
            }
        }
    }

    /**
     * The dialog closes before the jump. Data that is not an AdInfo gives a null link.
     */
    private fun onBannerItemClick(data: Any?) {
        dismissAllowingStateLoss()
        val item = data as? AdInfo
        val linkUrl = item?.routePath
        JumpHelper.jump(linkUrl)
    }

    override fun onResume() {
        super.onResume()
        // Marked active only while resumed, and removed entirely in onDestroy.
        SceneReporter.setSceneActive("SCENE_PAY", true)
    }

    override fun onPause() {
        super.onPause()
        SceneReporter.setSceneActive("SCENE_PAY", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        SceneReporter.removeScene("SCENE_PAY")
    }

    override fun showRoseCount(response: NewRoseResponse?) {
        // Shows 0 when the response or its gold value is null.
        binding?.tvRoseCount?.text = "我的银币：${response?.gold ?: 0}"
    }

    override fun showProductList(
        list: ArrayList<Product>?,
        allMethods: List<PayMethod>?,
        foldedMethodKeys: List<String>?
    ) {
        this.allMethods = allMethods
        // First default pay method
        val defaultMethod = allMethods?.firstOrNull { it.default }
        // Methods whose key is in foldedMethodKeys are hidden, unless the default method is one of them
        if (foldedMethodKeys?.isNotEmpty() == true && !(foldedMethodKeys ?: emptyList()).contains(defaultMethod?.key)) {
            // Show only the methods not in foldedMethodKeys; tvMorePayMethods expands to all methods
            val filterList = allMethods?.filter { !foldedMethodKeys!!.contains(it.key) }
            showPayMethodList(filterList)
            binding?.tvMorePayMethods?.visibility = View.VISIBLE
            binding?.tvMorePayMethods?.setOnClickListener {
                // Recomputing curPayMethod here keeps the user's pick, because onSelected moved
                // the default flag onto the same objects that allMethods holds.
                showPayMethodList(this.allMethods)
                methodAdapter?.notifyDataSetChanged()
                binding?.tvMorePayMethods?.visibility = View.GONE
            }
        } else {
            showPayMethodList(allMethods)
            binding?.tvMorePayMethods?.visibility = View.GONE
        }
        // Methods go first so curPayMethod is set before showProductList stamps its key onto every
        // product.
        showProductList(list)
        productAdapter?.notifyDataSetChanged()
        methodAdapter?.notifyDataSetChanged()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun empty(list: Boolean, error: String?) {

    }

    private fun sensorExpose() {
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("half_page_expose")
                .apply {
                    // Title and scene are sent only when isNullString is false for them;
                    // half_page_title is always sent.
                    if (!title.isNullString()) {
                        put("\$title", title)
                    }
                    put("half_page_title", "pay_half_page")
                    if (!scene.isNullString()) {
                        put("scene", scene)
                    }
                }
        )
    }

    override fun onSelected(method: PayMethod?) {
        // 支付方式只能选中一个
        curPayMethod = method
        // Exactly the item equal to method keeps default = true, which becomes the single
        // highlighted one.
        methodAdapter?.data?.onEach {
            (it as? PayMethod)?.apply {
                default = this == method
            }
        }
        methodAdapter?.notifyDataSetChanged()
        // Each product carries the new method key so its item can reflect it when rebound.
        products.forEach {
            it.selected_pay_method = curPayMethod?.key
        }
        productAdapter?.notifyDataSetChanged()

    }

    override fun onItemSelected(product: Product?) {
        // 商品列表只能选中一个
        curProduct = product
        // Same single-selection rule as for methods, applied to the product grid.
        productAdapter?.data?.onEach {
            (it as? Product)?.apply {
                default = this == product
            }
        }
        productAdapter?.notifyDataSetChanged()
    }

    private fun showPayMethodList(list: List<PayMethod>?) {
        payMethods.clear()
        // When list is null, payMethods ends up empty but curPayMethod keeps its previous value.
        list?.let {
            payMethods.addAll(it)
            curPayMethod = it.firstOrNull { method -> method.default }
        }
        // The adapter data gets the same objects as payMethods; the caller triggers
        // notifyDataSetChanged.
        methodAdapter?.data?.apply {
            clear()
            addAll(payMethods)
        }
    }

    private fun showProductList(list: List<Product>?) {
        products.clear()
        list?.let {
            products.addAll(it)
            products.forEach {
                it.selected_pay_method = curPayMethod?.key
            }
            // When no product is flagged default, curProduct becomes null until the user taps one;
            // a null list leaves the old value.
            curProduct = it.firstOrNull { product -> product.default }
        }
        productAdapter?.data?.apply {
            clear()
            addAll(products)
        }
    }

    /**
     * These stay null until initView runs, so list updates before then only fill products and
     * payMethods.
     */
    private var productAdapter: UiKitRecyclerViewAdapter? = null
    private var methodAdapter: UiKitRecyclerViewAdapter? = null



    /**
     * 礼包相关banner
     */
    private suspend fun refreshBannerData() {
        // Pages are shown in the order they are added: one-yuan pack, first-paid, CP gift, then
        // the config banner; each source is skipped when unavailable.
        val bannerImpressionDataSources = ArrayList<AdInfo>()
        // A navigate result that is not a RouterCallback yields null, which skips this banner.
        val oneYuanPack = (Router.build("/keepsake/get/cached_one_yuan_gift").navigate() as? RouterCallback<*>)
            ?.let { KotlinExt.awaitResult<ActivityCPGiftPackageBean>(it) }
        if (oneYuanPack?.canShowActivity() == true) {
            bannerImpressionDataSources.add(AdInfo(4, routePath = "/keepsake/one_yuan_gift_dialog?from=click&scene=half_charge_banner", picRes = Backgrounds.oneYuanBannerBg))
            trackOneYuanPackEntranceExpose("half_charge_banner")
        } else {
            // Clearing the flag lets the next appearance send a fresh expose event.
            mOneYuanPackEntranceExposed = false
        }
        // 首冲banner
        val firstPaidDetail = (Router.build("/keepsake/get/first_paid_status").navigate() as? RouterCallback<*>)
            ?.let { KotlinExt.awaitData<FirstPayStatusBean>(it) }
        // Only activate == true adds the banner; helpUrl is null when the route does not return a
        // String.
        if (firstPaidDetail != null && firstPaidDetail.activate ==true) {
            val helpUrl = Router.build("/keepsake/get_first_pay_help_url_full").navigate() as? String
            bannerImpressionDataSources.add(AdInfo(
                1,
                firstPaidDetail.footer_image,
                helpUrl,
                picRes = Backgrounds.firstPayBannerBg
            ))
        }
        // CP礼包banner
        val cpGiftPackData = (Router.build("/keepsake/get/cached_cp_gift_package").navigate() as? RouterCallback<*>)
            ?.let { KotlinExt.awaitResult<ActivityCPGiftPackageBean>(it) }
        if (cpGiftPackData?.canShowActivity() == true) {
            // The background image depends on the AppInfo variant flag.
            val bgInt = if (AppInfo.isVariantTwo) {
                Backgrounds.cpGiftBannerBgVariant
            } else {
                Backgrounds.cpGiftBannerBg
            }
            bannerImpressionDataSources.add(AdInfo(2, routePath = "/keepsake/cp_gift_package_gift_dialog?from=click", picRes = bgInt))
        }

        // pay_banner_config 广告
        val configuration: AppConfiguration? = ConfigManager.getConfigurationSnapshot().get()
        val tiTieABSwitch: CydaNixABSwitch? = configuration?.tt_ab_switch
        val payBannerConfig: PayBannerConfig? = tiTieABSwitch?.pay_banner_config
        // Added only with a non-empty img_url; jump_url may still be null.
        if (!payBannerConfig?.img_url.isNullOrEmpty()) {
            bannerImpressionDataSources.add(AdInfo(3, payBannerConfig?.img_url, payBannerConfig?.jump_url))
        }

        // Example: one page shows the banner with the indicator hidden; two or more also show the
        // indicator; zero hides the whole container.
        if (bannerImpressionDataSources.size > 0) {
            binding?.banner?.setPages(bannerImpressionDataSources)
            binding?.clBanner?.let { ViewUtils.show(it) }
            binding?.indicatorContainer?.visibility = if (bannerImpressionDataSources.size > 1) View.VISIBLE else View.GONE
        } else {
            binding?.clBanner?.let { ViewUtils.hide(it) }
        }
    }

    private fun trackOneYuanPackEntranceExpose(attachment: String) {
        // Only the first call after the flag was cleared sends an event; later refreshes return
        // here until refreshBannerData resets it.
        if (!mOneYuanPackEntranceExposed) {
            mOneYuanPackEntranceExposed = true
        } else {
            return
        }
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("common_popup_expose").apply {
                put("\$title", "one_yuan_pack_entrance")
                put("popup_type", "one_yuan_pack_entrance")
                put("attachment_id", attachment)
            }
        )
    }

}
