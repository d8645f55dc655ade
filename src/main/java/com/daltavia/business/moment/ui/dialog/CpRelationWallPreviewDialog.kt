/*
 * Shows a dialog that previews a chosen CP relation wall background with both partners' avatars,
 * titles and nicknames, and lets the user apply it. The caller must call bindData, and setCallback
 * if it needs the result, before the view is created, because initView reads those fields only
 * once, when the binding is first inflated. Tapping the action button sends the set request only
 * if the selected background differs from the current one. On success the callback receives a new
 * RelationBg and the dialog closes. Preview state lives only in plain fields, so a recreated
 * dialog has nothing to show and dismisses itself.
 */
package com.daltavia.business.moment.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.core.DimenUtils
import display.ScreenUtils
import app.auth.HttpClientManager
import imageload.ImageLoader
import app.moment.api.MomentApi
import com.daltavia.business.moment.bean.CpRelationWallData
import com.daltavia.business.moment.databinding.DialogCpRelationWallPreviewBinding
import com.daltavia.business.moment.utils.LevelColorUtils
import com.daltavia.core.uikit.containers.BaseDialogFragment
import httpcall.request
import res.R

/**
 * CP 关系墙背景预览弹窗
 */
class CpRelationWallPreviewDialog : BaseDialogFragment() {

    /**
     * Held across view recreation. Once it is non-null, onCreateView returns the same root and
     * initView does not run again.
     */
    private var mBinding: DialogCpRelationWallPreviewBinding? = null

    // CP 关系墙数据（用于展示和取头像/昵称/等级）
    private var mCpRelationWallData: CpRelationWallData? = null

    // 当前选中的待预览背景
    private var mSelectedBg: CpRelationWallData.RelationBg? = null

    // 当前已设置的关系墙背景（用于判断是否已在使用）
    private var mCurrentBg: CpRelationWallData.RelationBg? = null

    // 设置成功后回调新背景
    private var mCallback: ((CpRelationWallData.RelationBg) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because of this guard, data bound after the first inflation never reaches the views.
        if (mBinding == null) {
            mBinding = DialogCpRelationWallPreviewBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 重建后预览数据与回调已丢失，直接关闭弹窗
        if (savedInstanceState != null && mSelectedBg == null) {
            dismissAllowingStateLoss()
            return
        }
        // 宽度 = 屏幕宽度 - 两侧各 14dp
        dialog?.window?.setLayout(ScreenUtils.getScreenWidth(context) - DimenUtils.dpToPx(14) * 2, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 绑定预览数据与当前已使用的背景数据
     * @param cpRelationWallData CP 关系墙数据（含头像/昵称/等级）
     * @param selectedBg 待预览背景
     * @param currentBg 当前已设置背景
     */
    fun bindData(
        cpRelationWallData: CpRelationWallData?,
        selectedBg: CpRelationWallData.RelationBg?,
        currentBg: CpRelationWallData.RelationBg?
    ) {
        this.mCpRelationWallData = cpRelationWallData
        this.mSelectedBg = selectedBg
        this.mCurrentBg = currentBg
    }

    /**
     * 初始化视图并绑定数据
     */
    fun initView() {
        mBinding?.run {
            // 1. 等级标识：文案与背景色
            levelText.text = "Lv.${mSelectedBg?.rank ?: 0}"
            levelText.setNormalBackgroundColor(LevelColorUtils.getColor(mSelectedBg?.rank ?: 0))
            levelText.setPressedBackgroundColor(LevelColorUtils.getColor(mCpRelationWallData?.grade ?: 0))

            // 2. 展示当前选中的背景详情图
            ImageLoader.loadImage(backgroundImage, mSelectedBg?.detail_url)

            // 3. 新郎头像、称号、昵称
            val brideGroom = mCpRelationWallData?.brideGroom
            ImageLoader.loadImage(brideGroomAvatar, brideGroom?.avatar, circle = true)
            brideGroomTitle.text = brideGroom?.tittle
            brideGroomName.text = brideGroom?.nickname

            // 4. 新娘头像、称号、昵称
            val bride = mCpRelationWallData?.bride
            ImageLoader.loadImage(brideAvatar, bride?.avatar, circle = true)
            brideTitle.text = bride?.tittle
            brideName.text = bride?.nickname

            // 5. 判断是否当前已使用，更新按钮文案/样式/点击行为
            val currentBgId = mCurrentBg?.id
            val selectedBgId = mSelectedBg?.id
            // If neither background has an id, both sides are null and the dialog treats the
            // background as already in use.
            val isUsing = currentBgId == selectedBgId

            if (isUsing) {
                // 已使用：灰色样式
                actionButton.text = "使用中"
                actionButton.setTextColor(Color.parseColor("#8AF2F2F2"))
                actionButton.setBackgroundResource(R.drawable.business_moment_shape_4b4e62_24)
            } else {
                // 未使用：常规样式
                actionButton.text = "设为关系墙"
                actionButton.setTextColor(Color.WHITE)
                actionButton.setBackgroundResource(R.drawable.business_moment_shape_ff4586_24)
            }
            // isUsing is captured when the view is built. A later bindData does not change what a
            // click does.
            actionButton.setOnClickListener {
                if (!isUsing) {
                    setBackgroundWall()
                }
            }
        }
    }

    fun setCallback(callback: (CpRelationWallData.RelationBg) -> Unit) {
        mCallback = callback
    }

    /**
     * 调用接口设置关系墙背景，成功后回调最新 url 并关闭弹窗
     */
    private fun setBackgroundWall() {

        // 未选中有效背景时不发起请求
        val bgId = mSelectedBg?.id ?: 0
        // An id of 0 means no usable selection, for example when mSelectedBg is null. In that case
        // the click silently does nothing.
        if (bgId == 0) return

        // 请求设置关系墙背景
        HttpClientManager.createApi(MomentApi::class.java).setRelationWallBg(bgId)
            .request {
                onSuccess { _, wrapper ->
                    // 回调新的关系墙背景
                    mCallback?.invoke(CpRelationWallData.RelationBg().apply {
                        this.id = bgId
                        this.detail_url = wrapper?.url
                    })
                    // Runs only on success. On failure the dialog stays open so the user can tap
                    // again.
                    dismissAllowingStateLoss()   // 关闭预览弹窗
                }
            }
    }
}
