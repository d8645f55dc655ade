package com.daltavia.feature.login.register.ui

import app.env.ToastUtils
import app.eventbus.EventBus
import app.httpdns.DnsManager
import app.session2.MemberSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.member.tags.bean.UserTag
import java.util.Locale
import login.type.LoginType
import repository.RegisterRepository
import router.Router
import task.TaskRunner
import user.event.LoginInfo

/**
 * The registration page's state (nickname, sex 0 male / 1 female, birthday, avatar, tags), sent with
 * the sign-in's [authId] when the page goes on; a registered member is signed in and taken home.
 */
class RegisterPresenter(
    private val authId: String,
    private val view: RegisterLoadingView,
    private val repository: RegisterRepository
) : UserTagView {
    private var nickname = ""
    private var sex = 0
    private var birthday = ""
    private var localAvatarPath = ""
    private var avatarUrl = ""
    private var tags: List<UserTag> = emptyList()
    private var submitting = false

    /** The page is ready: no request of its own is pending. */
    override fun showLoading() = view.setLoading(false)

    override fun showUserTags(list: List<UserTag>) {
        tags = list
    }

    /** A random nickname for the chosen sex, shown in the page (nothing changes when none comes). */
    override fun hideTags() {
        repository.randomNickname(sex) { name ->
            if (!name.isNullOrBlank()) TaskRunner.runOnMain { view.showNickname(name) }
        }
    }

    /** A photo picked from the device: kept as the new member's local avatar (reg_local_avatar_path). */
    override fun showTagName(text: String) {
        localAvatarPath = text
    }

    /** An avatar url the sign-in brought (WeChat). */
    override fun showTagDescription(text: String) {
        avatarUrl = text
    }

    override fun showTagBackground(url: String) {
        avatarUrl = url
    }

    /** Next step: registers with what the page holds; [text] is the sign-in's avatar url, if any. */
    override fun showTagIcon(text: String) {
        if (submitting) return
        if (nickname.isBlank()) {
            ToastUtils.show("请输入昵称")
            return
        }
        val fields = hashMapOf("auth_id" to authId, "nickname" to nickname, "sex" to sex.toString(), "birthday" to birthday)
        (avatarUrl.ifEmpty { text }).takeIf { it.isNotEmpty() }?.let { fields["avatar"] = it }
        if (tags.isNotEmpty()) fields["tag_ids"] = tags.mapNotNull { it.tag_id }.joinToString(",")
        submitting = true
        view.setLoading(true)
        repository.register(fields) { bean, error ->
            TaskRunner.runOnMain {
                submitting = false
                view.setLoading(false)
                if (bean?.id == null) {
                    ToastUtils.show(error ?: "注册失败，请稍后重试")
                    return@runOnMain
                }
                MemberSession.saveUid(bean.id)
                MemberSession.saveAuthId(bean.token)
                MemberSession.getStorage().saveMember(Member().apply {
                    id = bean.id
                    member_id = bean.member_id
                    token = bean.token
                    nickname = bean.nickname ?: this@RegisterPresenter.nickname
                    sex = bean.sex ?: this@RegisterPresenter.sex
                    birthday = this@RegisterPresenter.birthday
                    avatar = bean.avatar
                    reg_local_avatar_path = localAvatarPath.ifEmpty { null }
                })
                DnsManager.resolveAsync {
                    EventBus.post(LoginInfo(bean.id ?: "", bean.token ?: "", LoginType.REGISTER.value))
                    Router.navigate("/home", "clear_stack" to true, "from_login" to true)
                }
            }
        }
    }

    /** The birthday, month 1-12. */
    override fun showTagCounts(liveCount: Int, videoCallCount: Int, innerCallCount: Int) {
        birthday = String.format(Locale.US, "%04d-%02d-%02d", liveCount, videoCallCount, innerCallCount)
    }

    /** The sex: 0 male, 1 female. */
    override fun showTagColor(color: Int) {
        sex = color
    }

    override fun saveNickname(nickname: String) {
        this.nickname = nickname
    }
}
