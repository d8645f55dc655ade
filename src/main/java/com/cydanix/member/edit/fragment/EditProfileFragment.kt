/*
 * Builds the edit screen in code and ties it to EditInfoViewModel through LiveData. The cached
 * session member is shown first, then replaced by whatever loadMemberInfo publishes. A picked
 * picture is copied to the cache directory and handed to uploadAvatar, and the URL that comes back
 * is kept and shown. Save sends nickname, pledge and any uploaded avatar in one map. A save result
 * shows a toast, reloads the member and leaves the page.
 */
package com.cydanix.member.edit.fragment

import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.edit.viewmodel.EditInfoViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import imageload.ImageLoader
import java.io.File

/**
 * Edits the signed-in member's profile: the avatar (picked from the gallery and uploaded at once),
 * nickname and pledge, sent together on save. The session member is reloaded after a save.
 */
class EditProfileFragment : BaseFragment() {
    private val viewModel by lazy { ViewModelProvider(this)[EditInfoViewModel::class.java] }
    /**
     * Set only from a non-empty upload URL. show prefers it over the member's avatar so a later
     * reload does not put back the old picture, and save sends it only when it is set.
     */
    private var avatarUrl: String? = null
    private lateinit var avatarView: ImageView
    private lateinit var nicknameView: EditText
    private lateinit var pledgeView: EditText
    /**
     * Registered as a field initializer because registration must happen before the fragment is
     * created. A cancelled picker gives a null uri, and then nothing is uploaded.
     */
    private val pickAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.uploadAvatar(copyToCache(it)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val dp = ctx.resources.displayMetrics.density
        fun text(s: String, size: Float, click: (() -> Unit)? = null) = TextView(ctx).apply {
            text = s; textSize = size; setPadding((12 * dp).toInt(), (12 * dp).toInt(), (12 * dp).toInt(), (12 * dp).toInt())
            click?.let { c -> setOnClickListener { c() } }
        }
        val bar = LinearLayout(ctx).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(text("返回", 15f) { DefaultNavigator.navigateUp() })
            // Width 0 with weight 1 lets the title take all the space left between the back and
            // save texts; -2 is WRAP_CONTENT.
            addView(text("编辑资料", 17f).apply { gravity = Gravity.CENTER }, LinearLayout.LayoutParams(0, -2, 1f))
            addView(text("保存", 15f) { save() })
        }
        avatarView = ImageView(ctx).apply { setOnClickListener { pickAvatar.launch("image/*") } }
        nicknameView = EditText(ctx).apply { hint = "昵称"; filters = arrayOf(InputFilter.LengthFilter(16)); isSingleLine = true }
        pledgeView = EditText(ctx).apply { hint = "誓言" }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(avatarView, LinearLayout.LayoutParams((80 * dp).toInt(), (80 * dp).toInt()).apply { gravity = Gravity.CENTER_HORIZONTAL })
            addView(text("点击更换头像", 12f).apply { gravity = Gravity.CENTER }, LinearLayout.LayoutParams(-1, -2))
            addView(nicknameView, LinearLayout.LayoutParams(-1, -2))
            addView(pledgeView, LinearLayout.LayoutParams(-1, -2))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The session copy fills the fields at once, before the load at the end of this method
        // publishes fresher data.
        show(MemberSession.getInstance().getMember())
        viewModel.memberInfo.observe(viewLifecycleOwner) { it?.let(::show) }
        viewModel.avatarUrl.observe(viewLifecycleOwner) { url ->
            if (!url.isNullOrEmpty()) {
                avatarUrl = url
                ImageLoader.load(avatarView, url, isCircle = true)
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) ToastUtils.showToast(it) }
        // Runs on every emission, whatever its value.
        viewModel.saveResult.observe(viewLifecycleOwner) {
            ToastUtils.showToast("保存成功")
            viewModel.loadMemberInfo()
            DefaultNavigator.navigateUp()
        }
        viewModel.loadMemberInfo()
    }

    private fun show(member: Member) {
        ImageLoader.load(avatarView, avatarUrl ?: member.avatar, isCircle = true)
        nicknameView.setText(member.nickname)
        // The pledge of member.love wins; when love or its pledge is null, member.pledge is used
        // instead.
        pledgeView.setText(member.love?.pledge ?: member.pledge)
    }

    private fun save() {
        val nickname = nicknameView.text.toString().trim()
        // The check runs after trimming, so a nickname made only of spaces is refused with a toast
        // and nothing is sent. An empty pledge is still sent.
        if (nickname.isEmpty()) {
            ToastUtils.showToast("昵称不能为空")
            return
        }
        val fields = mutableMapOf("nickname" to nickname, "pledge" to pledgeView.text.toString().trim())
        avatarUrl?.let { fields["avatar"] = it }
        viewModel.updateMemberInfo(fields)
    }

    private fun copyToCache(uri: Uri): File? = runCatching {
        val file = File(requireContext().cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        // A null stream fails the !! check. runCatching catches that and any copy error, so the
        // method returns null instead of throwing.
        requireContext().contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    }.getOrNull()

    companion object {
        @JvmStatic fun newInstance() = EditProfileFragment()
    }
}
