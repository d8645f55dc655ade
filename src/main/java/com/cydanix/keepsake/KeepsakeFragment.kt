/*
 * Runs a keepsake gifting screen for one target user. On each resume it registers observers on
 * KeepsakeViewModel and asks it to fetch page data for targetId. The fetch result reaches
 * onBindPageDataLoaded, which renders a CP or normal relation card, a keepsake grid and a bottom
 * action button. The selected relation and the selected keepsake live in fragment fields, and the
 * bottom-button handler reads them at tap time to invite, gift or use. Operation results come back
 * through pageOpLiveData into handlerPageOp, which may switch to the waiting page, mark a gift
 * owned, refetch, or show a purchase prompt.
 */
package com.cydanix.keepsake

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.keepsake.KeepsakePageOpBean
import com.cydanix.core.common.data.keepsake.KeepsakeResultBean
import com.cydanix.core.common.data.keepsake.RelationBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.hide
import com.cydanix.invisible
import com.cydanix.keepsake.adapter.KeepsakeAdapter
import com.cydanix.keepsake.adapter.RelationSelectAdapter
import com.cydanix.keepsake.databinding.FragmentKeepsakeBinding
import com.cydanix.keepsake.dialog.SwitchKeepsakeDialog
import com.cydanix.keepsake.viewmodel.KeepsakeViewModel
import com.cydanix.show
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.showCommonDialog
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.core.DimenUtils
import display.ScreenUtils
import imageload.ImageLoader
import app.navigation.DefaultNavigator
import router.Router
import app.session2.MemberSession
import app.env.ToastUtils
import app.util.isNullString
import java.net.URL

/**
 * loadData reads targetId, bindType and pageType on every resume, so they must hold their final
 * values before the fragment first resumes. bindType is also overwritten from loaded data whenever
 * a relation already exists.
 */
class KeepsakeFragment : BaseImmersiveFragment() {
    /**
     * The binding is kept past view destruction, and onCreateView reuses it when it is non-null. A
     * returning view therefore gets the same view tree, with earlier listeners and added views
     * still in place.
     */
    var binding: FragmentKeepsakeBinding? = null
    private var keepsakeViewModel: KeepsakeViewModel? = null
    var targetId: String? = null
    /**
     * The initial -1 matches neither BIND_TYPE_CP nor BIND_TYPE_NORMAL. Until loaded data sets it,
     * showKeepsakeBindPage and updateRelationAnimUI leave both relation cards untouched.
     */
    var bindType : Int? = -1
    var pageType :Int? = PAGE_TYPE_KEEPSAKE_BIND
    /**
     * These are the relation choices offered when no relation exists yet. The first one is
     * pre-flagged and is also the initial selectedRelation. Its type value (2, 3 or 4) is the
     * scene type sent by the bottom button.
     */
    private val relationList = arrayListOf(
        RelationBean(true, "闺蜜", 2),
        RelationBean(false,  "铁铁", 3),
        RelationBean(false,  "知己", 4)
    )
    /**
     * loadData replaces this with a CP bean of type 1 when bindType is CP. The bottom button reads
     * it at tap time.
     */
    private var selectedRelation: RelationBean? = relationList[0]
    /**
     * Survives reloads. showKeepsakeBindPage replaces it only when a gift is flagged in use, or
     * when it is still null. A later load with no in-use gift keeps the earlier choice.
     */
    private var selectedKeepsake: Gift? = null
    private var currentMember: Member? = null
    /**
     * Last loaded result, or null before the first load. While it is null, the switch button, the
     * selection callbacks and operation 0 do nothing visible. Its relation fields are changed in
     * place by showKeepsakeBindPage and onSelectedBindRelationChanged.
     */
    private var keepsakePageData:KeepsakeResultBean? = null
    private var relationAdapter: RelationSelectAdapter? = null
    private var keepsakeAdapter: KeepsakeAdapter? = null
    /**
     * Holds the view lifecycle owner that already has observers attached. Repeated onResume calls
     * on the same view therefore do not add duplicate observers, while a recreated view gets new
     * ones.
     */
    private var observedOwner: LifecycleOwner? = null
    companion object {
        const val TAG = "KeepsakeFragment"

        const val SHOW_SELF_STATUS_BAR = true

        // 绑定关系页，cp绑定，普通绑定
        const val PAGE_TYPE_KEEPSAKE_BIND = 0

        // 绑定关系类型-CP
        const val BIND_TYPE_CP = 1

        // 绑定关系类型-普通关系
        const val BIND_TYPE_NORMAL = 2

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // A switch dialog the system restored takes its confirm back from this page
        (childFragmentManager.findFragmentByTag("SwitchKeepsakeDialog") as? SwitchKeepsakeDialog)?.onSwitch = { requestSwitchKeepsake(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once per fragment instance. Later views reuse it, which is
        // why setupSwitchKeepsakeNavButton checks for an existing button.
        if (binding == null) {
            binding = FragmentKeepsakeBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Observers are attached before loadData so the fetch result has a listener. Because this
        // runs on every resume, data is refetched each time the page comes back to the front.
        initViewModelObserver()
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        setImmersive(SHOW_SELF_STATUS_BAR)
        initKeepsakeBindPage()
        initKeepsakeBecomeRelationPage()
    }

    private fun initViewModelObserver() {
        // The provider is scoped to this fragment, so each call returns the same ViewModel
        // instance and keeps its LiveData.
        keepsakeViewModel = ViewModelProvider(this)[KeepsakeViewModel::class.java]
        if (observedOwner === viewLifecycleOwner) return
        observedOwner = viewLifecycleOwner
        keepsakeViewModel?.resultLiveData?.observe(false, viewLifecycleOwner) {
            onBindPageDataLoaded(it)
        }
        keepsakeViewModel?.pageOpLiveData?.observe(false, viewLifecycleOwner) {
            handlerPageOp(it)
        }
    }

    private fun loadData() {
        currentMember = MemberSession.getInstance().member
        // Any other pageType, including null, closes the page right away without fetching.
        if(pageType!= PAGE_TYPE_KEEPSAKE_BIND){
            DefaultNavigator.navigateUp()
            return
        }else{
            if (targetId.isNullOrBlank()) {
                ToastUtils.showToast("targetId is empty")
                DefaultNavigator.navigateUp()
                return
            }
            // For a CP binding the selected relation becomes type 1 before the fetch.
            // showKeepsakeBindPage then writes 1 into relation_type when no relation exists, and
            // the bottom button sends scene 1.
            if(bindType != null && bindType == BIND_TYPE_CP){
                selectedRelation = RelationBean(true, "CP", 1)
            }
            targetId?.let {
                keepsakeViewModel?.fetchKeepsake(it)
            }
        }
    }

    private fun initKeepsakeBindPage(){
        binding?.layoutBind?.let {// 初始化绑定关系页
            it.titleBar.setMiddleTitle("赠送信物")
            it.titleBar.setBottomDivideWithVisibility(View.GONE)
            it.titleBar.leftImg.setOnClickListener {
                DefaultNavigator.navigateUp()
            }
            // Adds the switch button to the title layout; the tag check inside prevents a second
            // button when initView runs again on a reused binding.
            setupSwitchKeepsakeNavButton(it.titleBar.titleLayout)

            // Both the relation picker and the keepsake grid use three vertical columns.
            val layoutManager = GridLayoutManager(requireContext(), 3,  RecyclerView.VERTICAL, false)
            it.rvRelation.layoutManager = layoutManager
            relationAdapter = RelationSelectAdapter()
            it.rvRelation.adapter = relationAdapter
            relationAdapter?.addData(relationList)

            val layoutManager2 = GridLayoutManager(requireContext(), 3,  RecyclerView.VERTICAL, false)
            it.rvKeepsake.layoutManager = layoutManager2
            keepsakeAdapter = KeepsakeAdapter()
            it.rvKeepsake.adapter = keepsakeAdapter
            // This visibility comes only from the bindType known at view creation;
            // showKeepsakeBindPage sets it again once data arrives.
            if(bindType == null || bindType!= BIND_TYPE_CP){// 非CP绑定时显示普通关系视图
                it.layoutCpRelation.root.hide()
                it.layoutNormalRelation.root.show()
            }else{
                it.layoutNormalRelation.root.hide()
                it.layoutCpRelation.root.show()
            }

            relationAdapter?.setOnItemClickListener { item ->
               onSelectedBindRelationChanged(item)
            }

            keepsakeAdapter?.setOnItemClickListener { item ->
                onSelectedKeepsakeChanged(item)
            }
        }
    }

    private fun initKeepsakeBecomeRelationPage(){
        // 初始化成为关系等待页
        binding?.layoutBecomeRelation?.titleBar?.let {
            it.setMiddleTitle("")
            it.leftImg.setOnClickListener {
                DefaultNavigator.navigateUp()
            }
        }
    }

    private fun setupSwitchKeepsakeNavButton(titleLayout: android.widget.RelativeLayout) {
        // The binding outlives the view, so this method can run again on the same title layout.
        // The tag lookup keeps exactly one button.
        if (titleLayout.findViewWithTag<View>("switchKeepsakeNavButton") != null) return
        val button = TextView(requireContext()).apply {
            tag = "switchKeepsakeNavButton"
            text = "切换信物"
            setTextColor(Color.WHITE)
            textSize = 10f
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.keepsake_switch_btn_bg)
            layoutParams = android.widget.RelativeLayout.LayoutParams(
                DimenUtils.dp(64),
                DimenUtils.dp(24)
            ).apply {
                addRule(android.widget.RelativeLayout.ALIGN_PARENT_END)
                addRule(android.widget.RelativeLayout.CENTER_VERTICAL)
                setMarginEnd(DimenUtils.dp(16))
            }
            // The tap opens the switch dialog from already loaded data; nothing is fetched by this
            // path.
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    requestOwnedKeepsakesAndShowPopup()
                }
            })
        }
        titleLayout.addView(button)
    }

    private fun requestOwnedKeepsakesAndShowPopup() {
        val bean = keepsakePageData
        // Reads owned_gifts from the last loaded page data, so before the first load this list is
        // empty and the first toast shows.
        val ownedGifts = bean?.owned_gifts ?: emptyList()
        // Both checks must pass. For example, owned [A with is_using false, B with is_using true]
        // opens the dialog with both gifts, while [A with is_using false] only shows the second
        // toast.
        val hasUsingKeepsake = ownedGifts.any { it.extra?.is_using == true }
        if (ownedGifts.isEmpty()) {
            ToastUtils.showToast("暂无可切换的信物")
            return
        }
        if (!hasUsingKeepsake) {
            ToastUtils.showToast("当前没有正在使用的信物，无法切换")
            return
        }
        // The tag string here is the one looked up in onCreate, requestSwitchKeepsake and
        // operation 9 to reattach the callback or dismiss the dialog.
        SwitchKeepsakeDialog.newInstance(ownedGifts) { gift ->
            requestSwitchKeepsake(gift)
        }.show(childFragmentManager, "SwitchKeepsakeDialog")
    }

    private fun requestSwitchKeepsake(gift: Gift) {
        // Choosing the gift already in use only closes the dialog and sends no request. Any other
        // choice calls redeemGift and leaves the dialog open; operation 9 later dismisses it.
        val isUsingGift = gift.extra?.is_using == true
        if (targetId.isNullOrBlank()) {
            ToastUtils.showToast("target id is empty")
            return
        }
        if (isUsingGift) {
            (childFragmentManager.findFragmentByTag("SwitchKeepsakeDialog") as? SwitchKeepsakeDialog)?.dismissAllowingStateLoss()
            return
        }
        // targetId cannot be null here because of the blank check above.
        keepsakeViewModel?.redeemGift(targetId!!, gift)
    }

    private fun handlerPageOp(data: KeepsakePageOpBean?) {
        if (data == null) return
        // Codes arrive from pageOpLiveData, and codes without a branch are ignored. Only the 7 and
        // 8 branches share logic, differing in prompt text and the expandPosition argument.
        when (data.operation) {
            0 -> { // 发送邀请 -> 切换到等待页面
                // The waiting page is shown only when both page data and a selected keepsake
                // exist; otherwise the invite result changes nothing on screen.
                keepsakePageData?.let {
                    selectedKeepsake?.let { keepsake ->
                        showBecomeRelationWaitingPage(it, keepsake)
                    }
                }
            }
            1 -> { // 发送赠送
                ToastUtils.showToast("赠送成功")
                // extraBean must be a Gift for the grid to be updated. The bottom button is
                // rebuilt only when the sent gift is the current selection, so its label can
                // follow the new ownership state.
                val serverGift = data.extraBean as? Gift
                if (serverGift != null) {
                    keepsakeAdapter?.markKeepsakeOwned(serverGift)
                    if (selectedKeepsake?.id == serverGift.id) {
                        keepsakePageData?.let { updateBottomBtnUI(it) }
                    }
                }
            }
            9 -> { // 使用信物
                (childFragmentManager.findFragmentByTag("SwitchKeepsakeDialog") as? SwitchKeepsakeDialog)?.dismissAllowingStateLoss()
                ToastUtils.showToast("装扮成功，马上生效~")
                targetId?.let {
                    keepsakeViewModel?.fetchKeepsake(it)
                }
            }
            2 -> {
                ToastUtils.showToast("装扮成功，马上生效~")
            }
            7 -> {
                // Fetches the unlock price for targetId, using an empty string when it is null,
                // then asks for confirmation. Here expandPosition gets an empty string, while case
                // 8 passes targetId.
                keepsakeViewModel?.fetchUnlockMoney(targetId?:""){
                    price->
                    showCommonDialog(){
                        setContent("你的关系位满了，是否花费"+price+"银币扩位置组关系？")
                        setConfirmText("扩位置")
                        setCancelText("算了")
                        setOnConfirm {
                            keepsakeViewModel?.expandPosition("")
                        }
                        setOnCancel { }
                    }
                }
            }
            8 -> {
                keepsakeViewModel?.fetchUnlockMoney(targetId?:""){
                        price->
                    showCommonDialog(){
                        setContent("ta的关系位满了，是否花费"+price+"银币帮ta扩位置组关系？")
                        setConfirmText("扩位置")
                        setCancelText("算了")
                        setOnConfirm {
                            keepsakeViewModel?.expandPosition(targetId)
                        }
                        setOnCancel { }
                    }
                }
            }
            6 -> {
                Router.open("/pay/buy_rose_dialog")
            }
        }
    }

    private fun onBindPageDataLoaded(data: KeepsakeResultBean?) {
        // Results that arrive with no binding or no data are dropped without touching the cache.
        if (binding == null || data == null) return
        keepsakePageData = data
        data.gifts?.forEach { gift ->
            val status = gift.extra?.keepsake_status
        }
        showKeepsakeBindPage(data)
    }

    private fun hasRelation(data: KeepsakeResultBean): Boolean {
        // A missing relation or an intimacy_relation of 0 or below counts as no relation; for
        // example, 3 gives true.
        return (data.relation?.intimacy_relation ?: 0) > 0
    }

    @SuppressLint("SetTextI18n")
    private fun showKeepsakeBindPage(data: KeepsakeResultBean) {
        // Clears the waiting background that showBecomeRelationWaitingPage sets, so returning to
        // the bind view restores its plain look.
        binding?.layoutBg?.let { it.background = null }
        binding?.layoutBind?.let {
            it.root.show()
            binding?.layoutBecomeRelation?.root?.hide()
            // The placeholder view is sized to the system status bar height, because the page is
            // laid out immersively under it.
            val lp = it.viewStatusBar.layoutParams
            context?.let { ctx ->
                lp.height = ScreenUtils.getStatusBarHeight(ctx)
            }
            it.viewStatusBar.layoutParams = lp
        }
        // 绑定关系与解绑
        binding?.layoutBind?.let {
            // With a relation, the picker is hidden and bindType is derived from the server value:
            // 1 gives BIND_TYPE_CP and any other positive value gives BIND_TYPE_NORMAL.
            if (hasRelation(data)) {
                it.rvRelation.hide()
                it.tvSelectRelation.hide()
                it.tvDesc.hide()
                bindType = if (data.relation?.intimacy_relation == 1) BIND_TYPE_CP else BIND_TYPE_NORMAL
            } else {
                it.rvRelation.show()
                it.tvSelectRelation.show()
                // Without a relation, a blank Relation is created if needed and filled from the
                // current selection. By default that is type 2, with days and level set to 0, so
                // the cards show zeros rather than stale values.
                if (data.relation == null) {
                    data.relation = KeepsakeResultBean.Relation()
                }
                data.relation?.relation_type = selectedRelation?.type ?: 0
                data.relation?.has_been_day = 0
                data.relation?.intimacy_level = 0
            }
        }


        // bindType here comes from the relation branch above or, with no relation, from the value
        // the page was opened with.
        if (bindType == BIND_TYPE_CP) {// CP 关系
            binding?.layoutBind?.rvRelation?.hide()
            binding?.layoutBind?.tvSelectRelation?.hide()
            binding?.layoutBind?.layoutNormalRelation?.root?.hide()
            binding?.layoutBind?.layoutCpRelation?.root?.show()

            binding?.layoutBind?.layoutCpRelation?.let {
                // A level icon, when present, replaces the text grade; the text is made invisible
                // so the layout keeps its size.
                if (isNullString(data.relation?.intimacy_score_icon)) {
                    it.tvFriendGrade.text = data.relation?.relationName ?: ""
                    it.ivLevel.hide()
                    it.tvFriendGrade.show()
                } else {
                    app.imageload.ImageLoader(data.relation?.intimacy_score_icon)
                    it.ivLevel.show()
                    it.tvFriendGrade.invisible()
                }

                app.imageload.ImageLoader(currentMember?.avatar,
                    transform = true)
                app.imageload.ImageLoader(data.relation?.user?.avatar_url,
                    transform = true)

                it.tvSelfNickname.text = currentMember?.nickname ?: ""
                it.tvFriendNickname.text = data.relation?.user?.nickname ?: ""
                it.tvDays.text = (data.relation?.has_been_day ?: 0).toString()

                it.ivFriendCpAdd.hide()
            }
        } else if (bindType == BIND_TYPE_NORMAL) {// 普通绑定关系
            binding?.layoutBind?.layoutCpRelation?.root?.hide()
            binding?.layoutBind?.layoutNormalRelation?.root?.show()
            updateNormalRelationUI(data)
        }

        // 内置信物状态处理
        data.gifts?.forEach { gift ->
            if (gift.extra?.is_using == true) {
                gift.selected = true
                selectedKeepsake = gift
            } else {
                gift.selected = false
            }
        }

        // 内置信物赠送点击状态处理，默认选中第一个
        if (selectedKeepsake == null) {
            // With no in-use gift and no earlier choice, the first gift is selected. An empty or
            // null list leaves the selection null, so the bottom button does nothing when tapped.
            data.gifts?.firstOrNull()?.selected = true
            selectedKeepsake = data.gifts?.firstOrNull()
        }
        selectedKeepsake?.let { updateRelationAnimUI(it) }

        // The server relation decides when it is non-zero; otherwise bindType does. For example,
        // intimacy_relation 2 gives false, and 0 with bindType CP gives true.
        val isCpRelation = if ((data.relation?.intimacy_relation ?: 0) != 0) {
            data.relation?.intimacy_relation == 1
        } else {
            bindType == BIND_TYPE_CP
        }
        keepsakeAdapter?.setGifts(
            data.gifts,
            isCpRelation
        )

        updateBottomBtnUI(data)
        keepsakePageData = data
    }

    private fun updateBottomBtnUI(data: KeepsakeResultBean) {
        // The label follows two checks: with a relation, an owned selected gift shows the use
        // label and any other shows the gift label; without a relation it shows the invite label.
        binding?.layoutBind?.let {// 底部按钮
            if (hasRelation(data)) {
                if (hasKeepsake(selectedKeepsake)) {
                    it.tvBottomBtn.text = "使用"
                } else {
                    it.tvBottomBtn.text = "赠送"
                }
            } else {
                it.tvBottomBtn.text = "发送邀请"
            }

            // The listener is replaced on every call and captures this data, so taps always act on
            // the most recently rendered result.
            it.tvBottomBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // 未成年人判断
                    if (MemberSession.getInstance().member.is_young == true) {
                        ToastUtils.showToast("未成年人不允许使用此功能")
                        return
                    }
                    // With no selected keepsake, the tap does nothing.
                    selectedKeepsake?.let { gift ->
                        if (hasRelation(data)) { // 已有绑定关系
                            if (hasKeepsake(gift)) { // 已拥有该信物，直接使用
                                if (targetId == null) {
                                    ToastUtils.showToast("target id is empty")
                                    return
                                }
                                // relation is non-null here because hasRelation returned true. Its
                                // intimacy_relation is passed as the relation type.
                                data.relation?.let {itr->
                                    val relationType = itr.intimacy_relation
                                    keepsakeViewModel?.sendGift(targetId!!, gift, relationType)
                                }
                            } else { // 未拥有该信物，赠送
                                if (targetId == null) {
                                    ToastUtils.showToast("target id is empty")
                                    return
                                }
                                keepsakeViewModel?.sendGiftBatch(
                                    targetId!!,
                                    data.relation?.intimacy_relation?:0,
                                    gift
                                )
                            }
                        } else {
                            if (targetId == null) {
                                ToastUtils.showToast("target id is empty")
                                return
                            }
                            val selectedBindRelation = selectedRelation
                            val selectedBindType = selectedBindRelation?.type ?: 0
                            // Every offered relation has a type of 1 or more, so this only stops a
                            // null selection, which maps to 0.
                            if (selectedBindType <= 0) {
                                ToastUtils.showToast("请选择绑定关系类型")
                                return
                            }
                            keepsakeViewModel?.sendGiftWithScene(targetId!!, selectedBindType, gift)
                        }
                    }
                }
            })
        }
    }

    private fun hasKeepsake(keepsake: Gift?): Boolean {
        // A keepsake_status of 2 is the only value treated as owned; a null gift or missing extra
        // counts as not owned.
        return keepsake?.extra?.keepsake_status == 2
    }

    @SuppressLint("SetTextI18n")
    private fun updateNormalRelationUI(data: KeepsakeResultBean) {
        binding?.layoutBind?.layoutNormalRelation?.let {
            // Score text, when present, takes priority over the relation name.
            if (isNullString(data.relation?.intimacy_score_text)) {
                it.tvRelation.text = data.relation?.relationName ?: ""
            } else {
                it.tvRelation.text = data.relation?.intimacy_score_text
            }
            app.imageload.ImageLoader(
                data.relation?.user?.avatar_url,
                transform = true
            )
            it.tvNickname.text = data.relation?.user?.nickname ?: ""
            it.tvDays.text = (data.relation?.has_been_day ?: 0).toString()
        }
    }

    private fun updateRelationAnimUI(selectedKeepsake: Gift){
        // Every image, background and effect is cleared first, so assets from the previously
        // selected keepsake never remain.
        if(bindType!= null && bindType == BIND_TYPE_CP){
            binding?.layoutBind?.layoutCpRelation?.let {
                it.ivCpBg.setImageResource(R.drawable.keepsake_cp_default_bg)
                it.ivHeartBg.invisible()
                it.ivEffect.background = null
                it.ivEffect.setImageDrawable(null)

                it.effectBg.stopEffect()
                it.effectBg.setImageDrawable(null)
                it.effectBg.background = null

                it.effectAnim.stopEffect()
                it.effectAnim.setImageDrawable(null)
                it.effectAnim.background = null

                // A static background and an animated one can both be applied; the default heart
                // only appears when neither is given.
                if(!selectedKeepsake.extra?.keepsake_bg_img.isNullOrBlank()){
                    selectedKeepsake.extra?.keepsake_bg_img?.let { url ->
                        app.imageload.ImageLoader(url)
                    }
                }

                if(!selectedKeepsake.extra?.keepsake_bg_svg.isNullOrBlank()) {
                    selectedKeepsake.extra?.keepsake_bg_svg?.let { url ->
                        it.effectBg.setmLoops(-1)//循环播放
                        try {
                            // A string the URL constructor rejects throws here and is ignored,
                            // leaving the cleared background.
                            it.effectBg.showEffect(URL(url), null)
                        }catch (e:Throwable){

                        }
                    }
                }

                // 没有自定义背景时显示默认心形背景
                if(selectedKeepsake.extra?.keepsake_bg_img.isNullOrBlank() && selectedKeepsake.extra?.keepsake_bg_svg.isNullOrBlank()){
                    it.ivHeartBg.show()
                }

                // Effect order is animated file first, then image, then the bundled default effect
                // drawable.
                if(!selectedKeepsake.extra?.keepsake_effect_svg.isNullOrBlank()) {
                    selectedKeepsake.extra?.keepsake_effect_svg?.let { url ->
                        it.effectAnim.setmLoops(-1)//循环播放
                        try {
                            it.effectAnim.showEffect(URL(url), null)
                        }catch (e:Throwable){

                        }
                    }
                }else{
                    if(!selectedKeepsake.extra?.keepsake_effect_img.isNullOrBlank()) {
                        selectedKeepsake.extra?.keepsake_effect_img?.let { url ->
                            app.imageload.ImageLoader(url)
                        }
                    }else{
                        it.ivEffect.setImageResource(R.drawable.keepsake_default_effect)
                    }
                }
            }
        }else if(bindType!= null && bindType == BIND_TYPE_NORMAL){
            // The normal card has no default effect or default background; missing assets leave
            // the cleared views empty.
            binding?.layoutBind?.layoutNormalRelation?.let {
                it.ivEffect.background  = null
                it.ivEffect.setImageDrawable(null)

                it.effectAnim.background = null
                it.effectAnim.setImageDrawable(null)
                it.effectAnim.stopEffect()

                it.ivBg.setImageDrawable(null)
                it.ivBg.background = null

                if(!selectedKeepsake.extra?.keepsake_effect_svg.isNullOrBlank()){
                    selectedKeepsake.extra?.keepsake_effect_svg?.let { url ->
                        it.effectAnim.setmLoops(-1)//循环播放
                        try {
                            it.effectAnim.showEffect(URL(url), null)
                        }catch (e:Throwable){

                        }
                    }
                }else{
                    selectedKeepsake.extra?.keepsake_effect_img?.let { url ->
                        app.imageload.ImageLoader(url)
                    }
                }

                if(!selectedKeepsake.extra?.keepsake_nocp_bg_img.isNullOrBlank()){
                    selectedKeepsake.extra?.keepsake_nocp_bg_img?.let { url ->
                        app.imageload.ImageLoader(url)
                    }
                }
            }
        }
    }

    private fun onSelectedBindRelationChanged(item:RelationBean){
        // The chosen type is written into the cached data so the normal card refreshes. The bottom
        // button needs no rebuild because it reads selectedRelation at tap time.
        selectedRelation = item
        keepsakePageData?.relation?.relation_type = item.type
        keepsakePageData?.let { updateNormalRelationUI(it) }
    }

    private fun onSelectedKeepsakeChanged(item:Gift){
        // The selection is stored even before the first load, but the button and effects refresh
        // only once page data exists.
        selectedKeepsake = item
        keepsakePageData?.let {
            updateBottomBtnUI(it)
            updateRelationAnimUI(item)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showBecomeRelationWaitingPage(data: KeepsakeResultBean, selectedKeepsake:Gift) {
        // Switches to the waiting view with its own background, which showKeepsakeBindPage clears
        // when returning.
        binding?.layoutBg?.setBackgroundResource(R.drawable.keepsake_waiting_bg)
        binding?.layoutBind?.root?.hide()
        binding?.layoutBecomeRelation?.root?.show()
        binding?.layoutBecomeRelation?.llWaitingLayout?.show()
        binding?.layoutBecomeRelation?.viewStatusBar?.let { statusBar ->
            val lp = statusBar.layoutParams
            context?.let { ctx ->
                lp.height = ScreenUtils.getStatusBarHeight(ctx)
            }
            statusBar.layoutParams = lp
        }

        binding?.layoutBecomeRelation?.let {
            app.imageload.ImageLoader(data.relation?.user?.avatar_url, transform = true)
            app.imageload.ImageLoader(currentMember?.avatar, transform = true)
            // Both texts use relationName from the cached data, which may be empty when the server
            // gave no relation name.
            it.tvTitle.text = "我想和你成为${data.relation?.relationName ?: ""}"
            it.tvDesc.text = "${selectedKeepsake.price}银币的【${selectedKeepsake.name}】代表我真挚的心意，和我成为${data.relation?.relationName ?: ""}吧，一起记录我们的每日点滴"
            app.imageload.ImageLoader(selectedKeepsake.icon_url)
            it.tvKeepsakeName.text = selectedKeepsake.name
        }
    }
}
