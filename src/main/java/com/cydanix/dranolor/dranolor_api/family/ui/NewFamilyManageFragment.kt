/*
 * Connects the family settings screen to a FamilyManagePresenter. Each resume fetches the family
 * info, and onFetchFamilyInfo fills the rows and attaches click listeners according to the
 * viewer's role. Edits go out one field at a time through submitEditItem, and a successful edit
 * triggers another fetch so the screen shows the server's values. Quit and dismiss results come
 * back through the callback overrides, which show toasts or confirmation dialogs and leave the
 * page after a successful quit or dismissal.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import com.cydanix.dranolor.dranolor_api.databinding.FragmentNewFamilyManageBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyQuitInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.daltavia.core.common.api.FamilyActionDataBean.ActionResult
import com.daltavia.core.uikit.component.showTextHintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import family.callback.FamilyEditCallback
import family.callback.FamilyQuitCallback
import family.presenter.FamilyManagePresenter
import imageload.ImageLoader
import router.Router

/** 家族管理页（/public/live/family/manage_new）：头像、昵称、铭牌、加入方式，退出或解散家族。 */
open class NewFamilyManageFragment : BaseFragment(), FamilyQuitCallback {

    /** 由 Injection 注入的家族 ID（家族房间 ID） */
    var mFamilyId: String? = null
    /**
     * Holds the last successful fetch. submitEditItem copies join_limit from it, so before the
     * first fetch succeeds an edit sends join_limit as null.
     */
    var mFamilyInfoBean: FamilyInfoBean? = null
    var mPresenter: FamilyEditCallback? = null
    var mBinding: FragmentNewFamilyManageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before anything reads mFamilyId, so the injected id is in place for the first fetch
        // in onResume.
        Router.inject(this)
        // The binding and presenter are created only once. A later onCreateView returns the same
        // root view instead of inflating a new one.
        if (mBinding == null) {
            mBinding = FragmentNewFamilyManageBinding.inflate(inflater, container, false)
            mPresenter = FamilyManagePresenter(this)
            mBinding?.titleBar?.showTitleWithBack("家族管理")
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, so the rows refresh after the user returns from another page.
        mPresenter?.fetchFamilyInfo(mFamilyId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, presenter calls through mPresenter?. do nothing, so late dialog or edit
        // actions send no request.
        mPresenter = null
    }

    override fun onFetchFamilyInfo(infoBean: FamilyInfoBean?, isSuccess: Boolean) {
        // A failed or empty fetch keeps whatever the screen showed before.
        if (!isSuccess || infoBean == null) return
        mFamilyInfoBean = infoBean
        val room = infoBean.room
        val role = infoBean.getSelfFamilyRole()
        // Only the family leader (4) and deputy (6) edit the family; the leader alone dissolves it.
        val canEdit = role == 4 || role == 6
        val isOwner = role == 4
        mBinding?.run {
            ImageLoader.load(ivAvatar, room?.family_avatar_url)
            tvNickname.text = room?.title_theme.orEmpty()
            tvNameplate.text = room?.ext?.family_nameplates.orEmpty()
            // Only -1 shows automatic joining. Any other value, including null, shows joining
            // after review.
            tvJoinWay.text = if (room?.family_join_limit == -1) "无需审核自动加入" else "审核后加入"
            tvAction.text = if (isOwner) "解散家族" else "退出家族"
            // The listeners are rebuilt on every fetch, so they always carry the role from the
            // latest info.
            layoutNickname.setOnClickListener(NicknameClickListener(canEdit, this@NewFamilyManageFragment))
            layoutNameplate.setOnClickListener(NameplateClickListener(canEdit, this@NewFamilyManageFragment))
            layoutJoinWay.setOnClickListener(JoinWayClickListener(canEdit, this@NewFamilyManageFragment))
            tvAction.setOnClickListener(FamilyActionClickListener(isOwner, this@NewFamilyManageFragment))
        }
    }

    /** Sends one edited field; key is the FamilyEditBody field name. */
    fun submitEditItem(key: String, value: String?) {
        val body = FamilyEditBody().apply {
            // A family id that is not numeric (for example "abc") sends room_id as null.
            room_id = mFamilyId?.toIntOrNull()
            join_limit = mFamilyInfoBean?.room?.family_join_limit // kept unless it is the field edited
            // A key not listed here still sends a body that carries only room_id and join_limit.
            when (key) {
                "avatar_url" -> avatar_url = value
                "title_theme" -> title_theme = value
                "nameplate" -> nameplate = value
                "join_limit" -> join_limit = value?.toIntOrNull()
                "bulletin_board" -> bulletin_board = value
                "slogan" -> slogan = value
            }
        }
        mPresenter?.editFamily(key, body)
    }

    /** Input dialog for a text field, limited to maxLength characters; an empty entry is not sent. */
    fun showEditInputDialog(key: String, title: String, maxLength: Int, value: String?, hint: String? = null) {
        // Without an attached context no dialog is shown and nothing is sent.
        val ctx = context ?: return
        val input = EditText(ctx).apply {
            setText(value.orEmpty())
            this.hint = hint ?: title
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        AlertDialog.Builder(ctx)
            .setTitle(title)
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("确认") { _, _ ->
                val text = input.text.toString().trim()
                // The text is trimmed before the check, so an entry of only spaces counts as empty
                // and is not submitted.
                if (text.isEmpty()) ToastUtils.show("内容不能为空") else submitEditItem(key, text)
            }
            .show()
    }

    override fun onSubmitEditItem(type: String?, body: FamilyEditBody?, isSuccess: Boolean) {
        ToastUtils.show(if (isSuccess) "修改成功" else "修改失败")
        // Only a successful edit refetches. After a failure the rows keep their old values.
        if (isSuccess) mPresenter?.fetchFamilyInfo(mFamilyId)
    }

    override fun onGetQuitInfo(quitInfo: FamilyQuitInfoBean?) {
        // A null info or a null cooldown counts as 0 hours. For example, 24 gives the warning with
        // 24 hours, while 0 or a negative value gives the plain confirmation.
        val hours = quitInfo?.cooldown_hours ?: 0
        val message = if (hours > 0) "退出家族后${hours}小时内不能加入其他家族，确认退出吗？" else "确认退出家族吗？"
        DefaultNavigator.showDialog(showTextHintDialog(builder = HintDialogBuilder(message, this)))
    }

    override fun onGetQuitFamilyCd(cdBean: QuitFamilyCdTimeBean?) {
        // Text from the server wins. Without it, the message is built from remainingHoursCeil, and
        // 0 hours is shown when the bean is null.
        val message = cdBean?.content ?: "退出家族后${cdBean?.remainingHoursCeil() ?: 0}小时内不能加入其他家族，确认退出吗？"
        DefaultNavigator.showDialog(showTextHintDialog(builder = MessageDialogBuilder(message, this)))
    }

    override fun onQuitFamilyResult(isSuccess: Boolean, result: ActionResult?) {
        // Success shows nothing here; only a failure gets a toast.
        if (!isSuccess) ToastUtils.show("退出失败")
    }

    override fun onQuitFamily(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtils.show("已退出家族")
            // Reloads the member session with an empty callback before leaving the page. A failed
            // quit stays on the page without a message.
            MemberSession.manager().loadMember { }
            DefaultNavigator.navigateUp()
        }
    }

    override fun onDismissFamily(isSuccess: Boolean) {
        ToastUtils.show(if (isSuccess) "家族已解散" else "解散失败")
        if (isSuccess) DefaultNavigator.navigateUp()
    }
}
