/*
 * Shows one image full screen by embedding a preview fragment that the router builds. The
 * constructor arguments have defaults, so the system can recreate the fragment without arguments.
 * onSaveInstanceState writes all five values, and onCreate reads them back before onCreateView
 * uses image_url. The binding is inflated once and kept, so preview setup and page tracking run
 * only on the first onCreateView.
 */
package com.cydanix.msg.msg_api.conversation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.member.Member
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgFragmentMediaPreviewItemBinding
import com.daltavia.core.uikit.containers.BaseFragment
import router.Router
import router.withParam
import app.session2.MemberSession
import dorbero.EventTracker

class MsgMediaPreviewFragment(
    var image_url: String? = null,  // 图片链接
    var userId: String? = null,  // 用户 Id
    var isFriend: Boolean = false,  // 是否为好友
    var avatar_url: String? = null,  // 头像
    var nick_name: String? = null // 名字
) : BaseFragment(true) {

    private var mBinding: MsgFragmentMediaPreviewItemBinding? = null

    /**
     * Read once, when the fragment object is constructed. A later change to the session member is
     * not seen here.
     */
    private val currentMember: Member? = MemberSession.storage.member

    /**
     * Cleared and then filled in initListener, so it holds at most the single image_url.
     */
    private var imageList: ArrayList<String> = ArrayList()

    private fun initData() {
        // 是否为当前用户
        val isCurrentUser = userId == currentMember?.id
    }

    private fun initListener() {
        image_url?.let {
            imageList?.clear()
            imageList.add(it)
        }
    }

    private fun initPreview() {

        (Router.build("route://media/preview").withParam(
            "imgList", listOf<String?>(image_url)
        ).create() as? Fragment)?.let {
            // The preview comes from the router. If create returns no Fragment, nothing is
            // attached. commitAllowingStateLoss does not throw after the state is saved.
            childFragmentManager.beginTransaction().replace(
                R.id.fragment_container, it
            ).commitAllowingStateLoss()
        }
        // Tracked once per binding, together with the current login state.
        EventTracker.trackPageView("photo_view", MemberSession.isLoggedIn())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has a bundle. A fresh instance keeps its constructor values.
        savedInstanceState?.let {
            image_url = it.getString("image_url")
            userId = it.getString("userId")
            // getBoolean falls back to false when the key is absent.
            isFriend = it.getBoolean("isFriend")
            avatar_url = it.getString("avatar_url")
            nick_name = it.getString("nick_name")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("image_url", image_url)
        outState.putString("userId", userId)
        outState.putBoolean("isFriend", isFriend)
        outState.putString("avatar_url", avatar_url)
        outState.putString("nick_name", nick_name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = MsgFragmentMediaPreviewItemBinding.inflate(inflater, container, false)
            // image_url has already been restored in onCreate by this point, so the router
            // receives the saved URL.
            initPreview()
            initData()
            initListener()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bar styling is applied again after returning from another
        // screen.
        setNavbarColor(Color.TRANSPARENT)
        setLightStatus(false)
    }
}
