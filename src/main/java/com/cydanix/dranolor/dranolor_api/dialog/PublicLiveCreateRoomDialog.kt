/*
 * Shows a centered dialog where the user enters a public room name and, for some members, picks a
 * room cover before starting a live session. When the dialog's view is first built it wires the
 * input and buttons and, if covers are enabled, fetches a cover catalog whose default cover seeds
 * the draft fields and the preview. The cover picker reads and updates the same draft fields.
 * Confirming sends the title and a fixed category card to the edit-room call. On success it
 * navigates to the live-create route, passing the draft cover id only when covers are enabled and
 * an id is set.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.auth.HttpClientManager
import app.env.AppInfo
import app.env.ToastUtils
import app.dranolor.api.DranoLorApi
import imageload.ImageLoader
import app.session2.MemberSession
import app.util.isNullString
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.PublicLiveCategoryBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.bean.RoomCoverCatalog
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogCreateRoomBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import router.Router
import httpcall.enqueueResult

/**
 * 创建公开房间弹窗
 */
class PublicLiveCreateRoomDialog : BaseDialogFragment() {

    /**
     * Only come_from is read from this, and it is forwarded into the params built after a
     * successful room edit.
     */
    var liveParams: LiveParamsBean? = null

    /**
     * Built once in onCreateView and kept, so listeners from initView stay attached if the view is
     * recreated.
     */
    private var mBinding: PublicLiveDialogCreateRoomBinding? = null
    private var coverCatalog: RoomCoverCatalog? = null
    /**
     * 0 means no cover is chosen; createRoom only forwards ids above 0.
     */
    private var draftCoverId: Int = 0
    private var draftCategoryId: Int = 0
    private var draftCoverUrl: String? = null
    /**
     * Guards requestCoverCatalog so a second call made while a request is in flight returns at
     * once without invoking its onResult.
     */
    private var loadingCoverCatalog: Boolean = false

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.nameInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Pasting an 18-character name truncates it to 15. The setText call re-enters this
                // watcher with length 15, which takes the else branch and shows "15/15".
                if (s?.length ?: 0 > MAX_LENGTH_CONTENT) {
                    mBinding?.nameInput?.setText(s?.toString()?.substring(0, MAX_LENGTH_CONTENT) ?: "")
                    // Moves the cursor to the end of the truncated text.
                    mBinding?.nameInput?.setSelection(MAX_LENGTH_CONTENT)
                } else {
                    mBinding?.hintText?.setText("${s?.length ?: 0}/$MAX_LENGTH_CONTENT")
                }
            }

        })
        mBinding?.hintText?.setText("0/$MAX_LENGTH_CONTENT")
        mBinding?.confirmButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                createRoom()
            }
        })
        mBinding?.coverImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Tapping this view clears the typed name.
                mBinding?.nameInput?.setText("")
            }
        })
        mBinding?.avatarImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Stays hidden until a catalog with a non-empty cover_url arrives, and is never shown when
        // covers are disabled.
        mBinding?.inputLayout?.visibility = View.GONE
        if (enableRoomCover()) {
            mBinding?.inputLayout?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    openCoverPicker()
                }
            })
            mBinding?.titleText?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    openCoverPicker()
                }
            })
            // Prefetches the catalog so the default cover can be shown before the user taps.
            requestCoverCatalog()
        }
    }

    private fun openCoverPicker() {
        // Reuses the cached catalog. Otherwise it fetches one and opens the picker only if that
        // catalog carries a cover_url; on any failure it shows a toast.
        if (coverCatalog?.hasCatalog() == true) {
            showCoverPicker()
            return
        }
        requestCoverCatalog { loaded ->
            if (loaded) {
                showCoverPicker()
            } else {
                ToastUtils.show("封面加载失败")
            }
        }
    }

    private fun requestCoverCatalog(onResult: ((Boolean) -> Unit)? = null) {
        if (loadingCoverCatalog) {
            return
        }
        loadingCoverCatalog = true
        val serve = HttpClientManager.createService(DranoLorApi::class.java)
        enqueueResult(serve.checkCreateRoom()) {
            // A missing catalog or an empty cover_url is treated as a failure: the cover row is
            // hidden and false is reported.
            onSuccess { _, response ->
                loadingCoverCatalog = false
                val catalog = response?.toCoverCatalog()
                if (catalog != null) {
                    coverCatalog = catalog
                    if (!isNullString(catalog.cover_url)) {
                        draftCoverId = catalog.cover_id
                        draftCoverUrl = catalog.cover_url
                        // Derives the category from the catalog for the default cover, so the
                        // picker opens with a matching cover and category.
                        draftCategoryId = catalog.categoryIdOf(draftCoverId)
                        bindCoverPreview()
                        bindRoomCoverVisibility(visible = true)
                        onResult?.invoke(true)
                    } else {
                        bindRoomCoverVisibility(visible = false)
                        onResult?.invoke(false)
                    }
                } else {
                    bindRoomCoverVisibility(visible = false)
                    onResult?.invoke(false)
                }
            }
            // The flag is cleared on every outcome so a later tap can retry the request.
            onApiError { _, _ ->
                loadingCoverCatalog = false
                bindRoomCoverVisibility(visible = false)
                onResult?.invoke(false)
            }
            onFailure { _, _ ->
                loadingCoverCatalog = false
                bindRoomCoverVisibility(visible = false)
                onResult?.invoke(false)
            }
        }
    }

    private fun showCoverPicker() {
        // Does nothing if no catalog has been loaded yet.
        val catalog = coverCatalog ?: return
        PublicLiveRoomCoverPickerDialog.newInstance(
            mode = PublicLiveRoomCoverPickerDialog.DialogMode.CREATE,
            selectedCoverId = draftCoverId,
            selectedCoverUrl = draftCoverUrl,
            selectedCategoryId = draftCategoryId,
            catalog = catalog,
            onPicked = { coverId, coverUrl, categoryId ->
                draftCoverId = coverId
                draftCoverUrl = coverUrl
                draftCategoryId = categoryId
                coverCatalog?.cover_id = coverId
                coverCatalog?.cover_url = coverUrl
                bindCoverPreview()
            },
        ).show(childFragmentManager, "room_cover_picker")
    }

    private fun bindCoverPreview() {
        // Leaves the current image unchanged when there is no cover URL.
        if (isNullString(draftCoverUrl)) return
        ImageLoader.load(mBinding?.bannerImage, draftCoverUrl, isCircle = false)
    }

    private fun bindRoomCoverVisibility(visible: Boolean) {
        mBinding?.inputLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun createRoom() {
        // The title is trimmed, so a name made only of spaces counts as empty and is rejected.
        val themeTitle = mBinding?.nameInput?.text.toString().trim()
        if (isNullString(themeTitle)) {
            ToastUtils.show("房间名不能为空")
            return
        }
        // Every room is created with this same fixed category card; only the title comes from user
        // input.
        val card = PublicLiveCategoryBean().apply {
            rank = 4
            selected = true
            tag_id = 557
            tag_name = "cpdd"
            tag_type_id = -1
        }
        val serve = HttpClientManager.createService(DranoLorApi::class.java)
        enqueueResult(serve.editRoom(PublicLiveEditBody().apply {
            title_theme = themeTitle
            card_info = card
        })) {
            // Only the success path acts: the route is opened and the dialog is closed. Other
            // outcomes leave the dialog open.
            onSuccess { _, _ ->
                Router.build("/live/create").withParam("live_params", LiveParamsBean().apply {
                    n_type = 1
                    room_type = 20001
                    enter_type = "self_create_dialog"
                    come_from = this@PublicLiveCreateRoomDialog.liveParams?.come_from
                    // Reads the fragment's own fields through the qualified this, because this
                    // block runs on the new LiveParamsBean.
                    if (enableRoomCover() && this@PublicLiveCreateRoomDialog.draftCoverId > 0) {
                        cover_id = this@PublicLiveCreateRoomDialog.draftCoverId
                    }
                }).navigate()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun enableRoomCover(): Boolean {
        // Covers are offered only when both conditions hold. This gate is checked both when the
        // view is set up and again when the create parameters are built.
        return AppInfo.isAnyKnownApp && MemberSession.storage.member.isMale()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Changes the host activity's window, not just the dialog, so the keyboard pans the
        // content instead of resizing it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        // Skips inflating and re-running initView when a binding is already present, so listeners
        // and the catalog request are not duplicated.
        if (mBinding == null) {
            mBinding = PublicLiveDialogCreateRoomBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root ?: kotlin.run {
            null
        }
    }

    override fun onStart() {
        // The window is set to full width and wrap-content height with no background or padding
        // before super.onStart runs.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    companion object {
        /**
         * Maximum number of characters allowed in the room name, also used in the counter text.
         */
        const val MAX_LENGTH_CONTENT = 15
    }
}
