/*
 * A debug screen that turns button taps into mock dialogs, overlay views, route navigations and
 * feature toggles. onCreateView inflates the binding once and reuses it, then initTitleBar and
 * initItems attach click handlers each time the view is created. Three fields carry state between
 * taps: rankRewardPreviewType cycles the preview type, showCrystalWithFishNext alternates a
 * visibility flag, and summonFloatToken holds the popup-queue hold of the current summon float so
 * it can be released. The overlay helpers look up the activity's main container by resource name
 * and add tagged views, and they remove any view already carrying the same tag before adding a new
 * one.
 */
package com.cydanix.test

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.keepsake.CertificationRewardBean
import com.cydanix.core.common.data.keepsake.ReceiveRelationBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.databinding.FragmentTestBinding
import com.cydanix.dress_up_mall.dialog.SetNamingDialog
import com.cydanix.dranolor.dranolor_api.dialog.GameConveneDialog
import com.cydanix.dranolor.dranolor_api.dialog.tips.MicRewardTipMsg
import com.cydanix.dranolor.dranolor_api.dialog.tips.MicRewardTopTipHelper
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRareFloat
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRareFloatFish
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRareFloatUser
import com.cydanix.dranolor.dranolor_api.view.GameConveneFloatView
import com.cydanix.keepsake.dialog.ReachRelationBigDialog
import com.cydanix.msg.msg_api.dialog.PopupQueue
import com.cydanix.msg.msg_api.dialog.TopRecomCpRoomDialog
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.business.moment.ui.dialog.BosomFriendCertSuccessDialog
import com.daltavia.business.moment.ui.dialog.CpCertSuccessDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.animation.JhRestaurantMicInviteMockFactory
import app.animation.JhRestaurantOrderCollabMockFactory
import app.animation.RelationFreezeHints
import app.env.AppInfo
import app.env.ToastUtils
import app.fishing.room.JhFishingRoomHelper
import app.kit.AppRestarter
import app.kit.dpToPx
import app.liveroom.SignTaskController
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import router.Router
import im.zego.goenjoy.R

/**
 * Each entry point is a button in FragmentTestBinding, and every handler builds its mock data
 * locally at click time, so the displayed data reflects the session member as it is at that
 * moment.
 */
class TestFragment : BaseFragment() {
    /**
     * Nullable because it is created lazily in onCreateView; every access uses safe calls, so code
     * that runs before inflation does nothing instead of throwing.
     */
    private var mBinding: FragmentTestBinding? = null
    /**
     * Starts at 0 so that the first click sends 1; after that it holds the last type sent, which
     * is always in the range 1 to 5.
     */
    private var rankRewardPreviewType = 0
    /** 召唤浮球 mock 的队列 token，移除浮球时传给 onDismissed。 */
    private var summonFloatToken = 0
    /** crystalGift 按钮的交替标志，每次点击后取反 */
    private var showCrystalWithFishNext = true

    companion object {
        /**
         * The tags let the helpers find their own previously added overlays inside the shared
         * container, so repeated taps replace a mock instead of stacking copies.
         */
        private const val GAME_CONVENE_FLOAT_TAG = "game_convene_float_mock"
        private const val GAME_CONVENE_BUTTON_TAG = "game_convene_button_mock"
    }

    /**
     * Runs on every onCreateView. Setting a listener again replaces the earlier one, so a
     * recreated view does not end up with duplicate handlers. All handlers extend
     * NoDoubleClickListener, so rapid repeat taps go through that class's filter first.
     */
    private fun initItems() {
        mBinding?.syviNexNaming?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.navigate("/debug/dress_up_naming")
            }
        })
        // SetNamingDialog 预览
        mBinding?.setNaming?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The session member's avatar is shown in the naming dialog. The name, the
                // suggestions and the change count of 3 are fixed mock values.
                val member = MemberSession.storage.getCurrentMember()
                DefaultNavigator.showDialog(
                    SetNamingDialog.newInstance(
                        "星河入梦",
                        member.avatar,
                        content = "小月亮",
                        remainingChanges = 3,
                        recommendedNames = listOf("小月亮", "小甜豆", "乖乖", "小宝", "小太阳", "宝子")
                    ).setOnConfirmListener { title ->
                        ToastUtils.show(getString(com.mltech.cyrerex.R.string.dress_up_naming_dialog_mock_result, title))
                    }
                )
            }
        })
        mBinding?.familyShop?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.navigate("/family/shop")
            }
        })
        mBinding?.wealthLvUp?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.navigate("/debug/wealth_lv_up")
            }
        })
        mBinding?.rankRewardArrived?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Maps the previous value into the range 1..5 cyclically: 0→1, 1→2, 4→5, 5→1. Each
                // tap therefore previews the next activity type, then wraps around.
                rankRewardPreviewType = (rankRewardPreviewType % 5) + 1
                Router.builder("/debug/rank_reward_arrived")
                    .withValue("activity_type", rankRewardPreviewType)
                    .go()
            }
        })
        mBinding?.rareFishFloat?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                triggerRareFishFloat()
            }
        })
        // 召唤叠加：浮球 -> CP 铃铛 + 上麦奖励（400ms 后）
        mBinding?.summonFloatThenDialogs?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showGameConveneFloatMock()
                // The delay is posted on the clicked view, so the float is attached first and the
                // CP bell and mic reward arrive 400 ms later. This exercises the overlapping case
                // where other tips appear while the float is already on screen.
                v?.postDelayed({
                    showMockCpBell()
                    showMockMicReward()
                }, 400L)
            }
        })
        // 召唤叠加：CP 铃铛（即时）-> 浮球（800ms 后）
        mBinding?.summonCpThenFloat?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showMockCpBell()
                // The reverse order: the CP bell shows immediately and the float is added 800 ms
                // later, on top of an existing tip.
                v?.postDelayed({ showGameConveneFloatMock() }, 800L)
            }
        })
        // 召唤叠加：上麦奖励（即时）-> 浮球（800ms 后）
        mBinding?.summonMicThenFloat?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showMockMicReward()
                v?.postDelayed({ showGameConveneFloatMock() }, 800L)
            }
        })
        // 召唤浮球单独曝光
        mBinding?.gameConveneFloat?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showGameConveneFloatMock()
            }
        })
        mBinding?.gameConveneFishing?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Fishing and mining use the same three counts of 24. Only the RallyUiType
                // differs, so any visual difference comes from the type alone.
                showGameConveneDialog(GameConveneDialog.RallyUiType.FISHING, 24, 24, 24)
            }
        })
        mBinding?.gameConveneMining?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showGameConveneDialog(GameConveneDialog.RallyUiType.MINING, 24, 24, 24)
            }
        })
        mBinding?.gameConveneEmpty?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Same mining type, but the start and end counts are 0 while the middle count
                // stays at 24, covering the zero-count layout.
                showGameConveneDialog(GameConveneDialog.RallyUiType.MINING, 0, 24, 0)
            }
        })
        mBinding?.gameConveneInviting?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Only the label and text size differ between this and the cooldown mock. Both go
                // through the same centered overlay button.
                showGameConveneButtonMock("邀请中 (10s)", 15f)
            }
        })
        mBinding?.gameConveneCooldown?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showGameConveneButtonMock("冷却中 (300S)", 14f)
            }
        })
        // 每次点击把当前交替标志传给 SignTaskController.setTaskVisible，然后取反
        mBinding?.crystalGift?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The flag is passed before it is flipped, so the first tap sends true, the second
                // false, and so on. The field survives only as long as this fragment instance.
                SignTaskController.setTaskVisible(showCrystalWithFishNext)
                showCrystalWithFishNext = !showCrystalWithFishNext
            }
        })
        // 打开 CP 小窝对话框：target_id 为当前用户，peer_id 为其 CP
        mBinding?.cpCatFeed?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val userId = MemberSession.uid
                // Null when the member has no CP or the CP has no member. The null is passed to
                // the route as is, without substitution.
                val peerId = MemberSession.storage.getCurrentMember().cp?.member?.id
                Router.builder("/open/dialog/cp/cat")
                    .withValue("target_id", userId)
                    .withValue("peer_id", peerId)
                    .go()
            }
        })
        mBinding?.chatOpenGift?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The gift id and sub-panel here match the enter-room variant below, so the two
                // routes can be compared with identical parameters.
                Router.builder("/moment/send_gift")
                    .withValue("gift_id", 1861)
                    .withValue("sub_panel", "guanxirenwu")
                    .go()
            }
        })
        mBinding?.enterRoomOpenGift?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.builder("/cyrerex/jump/enter_room_open_gift")
                    .withValue("gift_id", 1861)
                    .withValue("sub_panel", "guanxirenwu")
                    .go()
            }
        })
        // 密友私聊冻结 Hint Mock 开关
        mBinding?.relationFreezeWarn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val hints = RelationFreezeHints
                // RelationFreezeHints is used as a singleton object, so the toggled flag outlives
                // this screen. The toast reads the value after the flip, so it reports the new
                // state.
                hints.freezeWarningEnabled = !hints.freezeWarningEnabled
                ToastUtils.show(
                    if (hints.freezeWarningEnabled)
                        "已开启：重进密友私聊可见冻结 Hint Mock"
                    else "已关闭冻结 Hint Mock"
                )
            }
        })
        // 上麦邀请卡 Mock 开关
        mBinding?.jhRestaurantInviteMic?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val f = JhRestaurantMicInviteMockFactory
                // The same toggle pattern on a singleton factory. As the toast says, the mock
                // appears only after a chat is re-entered, so the flag is read when the chat
                // builds its content.
                f.mockEnabled = !f.mockEnabled
                ToastUtils.show(
                    if (f.mockEnabled) "已开启：重进任意私聊可见上麦邀请卡 Mock"
                    else "已关闭上麦邀请卡 Mock"
                )
            }
        })
        // 订单协作卡 Mock 开关
        mBinding?.jhRestaurantOrderCollab?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val f = JhRestaurantOrderCollabMockFactory
                // Independent from the mic invite toggle, so both mock cards can be on at the same
                // time.
                f.mockEnabled = !f.mockEnabled
                ToastUtils.show(
                    if (f.mockEnabled) "已开启：重进任意私聊可见订单协作卡 Mock"
                    else "已关闭订单协作卡 Mock"
                )
            }
        })
        // 显示签到任务
        mBinding?.noFishingTicket?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Shares SignTaskController with the crystal gift button, but here it asks the
                // controller to show its sign tasks instead of setting visibility.
                SignTaskController.showSignTasks()
            }
        })
        // 重启应用
        mBinding?.restart?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Both restart buttons use the application context from AppInfo rather than this
                // fragment's context. That context stays usable for a restart even as this
                // fragment is torn down.
                AppRestarter.restartApplication(AppInfo.requireContext())
            }
        })
        // 延迟重启应用
        mBinding?.restart2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The delayed variant of the same restart, kept as a separate button so the two
                // restart paths can be compared.
                AppRestarter.restartApplicationDelayed(AppInfo.requireContext())
            }
        })
        // 密友认证成功
        mBinding?.bosomFriendCertSuccess?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 自己头像 - 从登录用户信息中获取
                val currentMember = MemberSession.storage.getCurrentMember()
                // A null avatar is passed through unchanged. Only the friend avatar gets a
                // fallback.
                val myAvatar = currentMember.avatar

                // 密友头像 - 从CP信息中获取，如果没有则使用默认图片
                val friendAvatar = currentMember.cp?.member?.avatar
                    ?: "https://img.app.example/system/avatars/default/female11.png"

                // 构建奖励列表（3个奖励）
                val rewardList = listOf(
                    CertificationRewardBean().apply {
                        icon = "https://img.app.example/upload/app/announcement/moment_ic_bosom_cert_privilege.webp"
                        name = "认证标识"
                        sub_name = "点亮密友墙"
                    },
                    CertificationRewardBean().apply {
                        icon = "https://img.app.example/upload/app/announcement/moment_ic_bosom_cert_protection.webp"
                        name = "关系保护"
                        sub_name = "保护期30天"
                    },
                    CertificationRewardBean().apply {
                        icon = "https://img.app.example/upload/app/announcement/moment_ic_bosom_cert_naming.webp"
                        name = "专属冠名"
                        sub_name = "为TA设置专属称呼"
                    }
                )

                // The success dialog's set-title callback opens the naming dialog, so naming is
                // reachable only as a second step from this dialog. The naming dialog shows the
                // CP's avatar, with the same fallback, under the prefix for this relation.
                DefaultNavigator.showDialog(
                    BosomFriendCertSuccessDialog.newInstance(
                        selfAvatar = myAvatar,
                        friendAvatar = friendAvatar,
                        rewards = rewardList
                    ).setOnSetTitleListener {
                        // Built fresh inside the callback, so each set-title tap creates a new
                        // naming dialog. The chosen name only triggers a toast and is stored
                        // nowhere.
                        DefaultNavigator.showDialog(
                            SetNamingDialog.newInstance(
                                nickname = "星河入梦",
                                avatar = currentMember.cp?.member?.avatar
                                    ?: "https://img.app.example/system/avatars/default/female11.png",
                                prefix = "专属密友",
                                remainingChanges = 3,
                                recommendedNames = listOf("小月亮", "小甜豆", "乖乖", "小宝", "小太阳", "宝子")
                            ).setOnConfirmListener { name ->
                                ToastUtils.show(getString(com.mltech.cyrerex.R.string.dress_up_naming_dialog_mock_result, name))
                            }
                        )
                    }
                )
            }
        })


        // CP关系认证成功
        mBinding?.cpCertSuccess?.setOnClickListener(object : NoDoubleClickListener() {
            // Same flow as the bosom friend certification, but with a four-item reward list, the
            // CP dialog class and a different naming prefix.
            override fun onNoDoubleClick(v: View?) {
                // 自己头像 - 从登录用户信息中获取
                val currentMember = MemberSession.storage.getCurrentMember()
                val myAvatar = currentMember.avatar

                // 密友/CP头像 - 从CP信息中获取，如果没有则使用默认图片
                val friendAvatar = currentMember.cp?.member?.avatar ?: "https://img.app.example/system/avatars/default/female11.png"

                // 构建奖励列表（4个奖励）
                val rewardList = listOf(
                    CertificationRewardBean().apply {
                        icon = "https://img.app.example/upload/app/announcement/moment_ic_cp_cert_privilege.webp"
                        name = "官宣标识"
                        sub_name = "点亮官宣墙"
                    },
                    CertificationRewardBean().apply {
                        icon = "https://img.app.example/upload/app/announcement/moment_ic_cp_cert_naming.webp"
                        name = "专属冠名"
                        sub_name = "为TA设置专属称呼"
                    },
                    CertificationRewardBean().apply {
                        icon = "https://img.app.example/upload/app/announcement/moment_ic_cp_cert_protection.webp"
                        name = "关系保护"
                        sub_name = "保护期30天"
                    },
                    CertificationRewardBean().apply {
                        icon = "https://img.app.example/upload/app/announcement/moment_ic_cp_cert_home.webp"
                        name = "CP小窝"
                        sub_name = "有效期30天"
                    }
                )

                DefaultNavigator.showDialog(
                    CpCertSuccessDialog.newInstance(
                        selfAvatar = myAvatar,
                        friendAvatar = friendAvatar,
                        rewards = rewardList
                    ).setOnSetTitleListener {
                        // Reuses currentMember from the click that opened the success dialog, so a
                        // CP change made after opening does not show up here.
                        DefaultNavigator.showDialog(
                            SetNamingDialog.newInstance(
                                nickname = "星河入梦",
                                avatar = currentMember.cp?.member?.avatar
                                ?: "https://img.app.example/system/avatars/default/female11.png",
                                prefix = "专属CP",
                                remainingChanges = 3,
                                recommendedNames = listOf("小月亮", "小甜豆", "乖乖", "小宝", "小太阳", "宝子")
                            ).setOnConfirmListener { name ->
                                ToastUtils.show(getString(com.mltech.cyrerex.R.string.dress_up_naming_dialog_mock_result, name))
                            }
                        )
                    }
                )
            }
        })

        // 成为知己弹窗
        mBinding?.reachRelationBig?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Both relation buttons share one helper and differ only in the top tip text and
                // the scene number passed through unchanged.
                showReachRelationBigDialogTest("我们成为知己啦", 4)
            }
        })

        // 成为 CP 弹窗
        mBinding?.reachRelationCp?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showReachRelationBigDialogTest("我们成为CP啦", 1)
            }
        })
    }

    private fun initTitleBar() {
        // Styles the shared title bar. The back arrow delegates to the navigator's up navigation
        // instead of finishing the activity directly.
        mBinding?.titleBar?.middleTitle?.text = "测试"
        mBinding?.titleBar?.leftImage?.setImageResource(R.drawable.icon_member_back)
        mBinding?.titleBar?.leftImage?.setOnClickListener {
            DefaultNavigator.navigateUp()
        }
    }

    /**
     * 在主容器中央显示游戏召集按钮 mock，点击后移除
     * @param text 按钮文案
     * @param textSize 文字大小（sp）
     */
    private fun showGameConveneButtonMock(text: String, textSize: Float) {
        // Uses the navigator's current fragment's activity rather than this fragment's, so the
        // overlay lands on whatever screen is on top. It returns silently if there is none.
        val activity = DefaultNavigator.getCurrentFragment()?.activity ?: return
        // Resolves the container id by name at runtime. getIdentifier returns 0 when no such id
        // exists, and that is what the next check guards against.
        val containerId = activity.resources.getIdentifier(
            "main_activity_container", "id", activity.packageName
        )
        if (containerId == 0) return
        val container = activity.findViewById<ViewGroup>(containerId)

        // 如果已经显示了，先移除
        val existingView = container.findViewWithTag<View>(GAME_CONVENE_BUTTON_TAG)
        // Makes repeated taps replace the mock, so at most one tagged button is in the container
        // at a time.
        if (existingView != null) {
            container.removeView(existingView)
        }

        // 创建按钮容器
        val buttonContainer = FrameLayout(container.context).apply {
            tag = GAME_CONVENE_BUTTON_TAG
        }

        // 添加灰色背景
        val bgImageView = ImageView(buttonContainer.context).apply {
            setImageResource(com.mltech.cyrerex.R.drawable.bg_game_convene_btn_gray)
            scaleType = ImageView.ScaleType.FIT_XY
        }
        // The background and the label are both sized 113×30 dp, matching the outer size, so the
        // centered text sits exactly over the image.
        buttonContainer.addView(bgImageView, FrameLayout.LayoutParams(
            113.dpToPx(), 30.dpToPx()
        ))

        // 添加文字
        val textView = TextView(buttonContainer.context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(0xFFFFFFFF.toInt())
            this.textSize = textSize
        }
        buttonContainer.addView(textView, FrameLayout.LayoutParams(
            113.dpToPx(), 30.dpToPx()
        ))

        // 设置布局参数 - 居中
        val layoutParams = FrameLayout.LayoutParams(
            113.dpToPx(),
            30.dpToPx()
        ).apply {
            gravity = Gravity.CENTER
        }

        // A tap on the button removes it. Unlike the summon float, no popup-queue hold is taken,
        // so nothing needs releasing.
        buttonContainer.setOnClickListener {
            container.removeView(buttonContainer)
        }

        container.addView(buttonContainer, layoutParams)
    }

    private fun showGameConveneDialog(
        type: GameConveneDialog.RallyUiType,
        startCount: Int,
        middleCount: Int,
        endCount: Int
    ) {
        // Only the rally type and the three counts vary between callers. The other constructor
        // arguments are fixed for every mock.
        DefaultNavigator.showDialog(
            GameConveneDialog.newInstance("", 2, type, startCount, middleCount, endCount, true)
        )
    }

    /**
     * 显示召唤浮球 Mock：直接挂到主容器；再次点击时先移除旧浮球并对旧 token 调用 onDismissed。
     */
    private fun showGameConveneFloatMock() {
        // The same container lookup as the button mock: both bail out silently when there is no
        // activity or no container id.
        val activity = DefaultNavigator.getCurrentFragment()?.activity ?: return
        val containerId = activity.resources.getIdentifier(
            "main_activity_container", "id", activity.packageName
        )
        if (containerId == 0) return
        val container = activity.findViewById<ViewGroup>(containerId)

        // 再次点击：先把旧 mock 移除并 onDismissed 旧 token
        container.findViewWithTag<View>(GAME_CONVENE_FLOAT_TAG)?.let {
            container.removeView(it)
            PopupQueue.onDismissed(summonFloatToken)
        }

        // The token is saved in the field so a later replacement can release it. The dismiss
        // lambda below captures the local copy instead.
        val token = JhFishingRoomHelper.acquirePopupHold()
        summonFloatToken = token

        val floatView = GameConveneFloatView(container.context).apply {
            tag = GAME_CONVENE_FLOAT_TAG
        }
        floatView.bind(
            GameConveneDialog.RallyUiType.FISHING,
            "茉莉奶白等你来抛杆",
            "https://img.app.example/system/avatars/default/female11.png",
            { ToastUtils.show("去看看") },
            {
                // The dismiss path releases the token captured when this float was created, not
                // the field's current value. After this removal the tag lookup finds nothing, so
                // the same token is not released a second time.
                container.removeView(floatView)
                PopupQueue.onDismissed(token)
            }
        )
        // bind only supplies the data and callbacks; the float is attached through its own show
        // call on the container.
        floatView.show(container)
    }

    /**
     * 单独曝光：CP 铃铛 mock
     */
    private fun showMockCpBell() {
        // A minimal recommended-room payload: a room id, a button label and a member with only a
        // nickname and an avatar. Every other field keeps its default.
        val info = RecomRoomPopInfo().apply {
            room_id = 10001
            btn_txt = "进房"
            member = Member().apply {
                nickname = "CP铃测试"
                avatar = "https://img.app.example/system/avatars/default/female11.png"
            }
        }
        // The second argument is a fixed label string that identifies this mock call.
        TopRecomCpRoomDialog.show(info, "test-summon-cp")
    }

    /**
     * 单独曝光：上麦奖励 mock
     */
    private fun showMockMicReward() {
        // A fixed mic red packet tip. The numbers (15 minutes live, 750 claimed, 15 minutes and
        // 850 remaining) are constants, not derived from the session.
        MicRewardTopTipHelper.showTip(
            MicRewardTipMsg().apply {
                taskType = "mic_red_packet"
                liveMins = 15
                claimedReward = 750
                remainMins = 15
                remainReward = 850
            }
        )
    }

    /**
     * 显示关系达成弹窗的测试数据：发送方为当前用户，接收方为其 CP（没有则用当前用户信息和默认昵称）
     * @param topTipText 顶部提示文案
     * @param scene 弹窗场景
     */
    private fun showReachRelationBigDialogTest(topTipText: String, scene: Int) {
        // The sender is always the session member. The receiver comes from the member's CP
        // relation when one exists.
        val currentMember = MemberSession.storage.getCurrentMember()
        val relation = currentMember.cp

        DefaultNavigator.showDialog(
            ReachRelationBigDialog.newInstance(
                data = ReceiveRelationBean(
                    content = topTipText,
                    gift = Gift().apply {
                        icon_url = "https://img.app.example/system/gifts/icons/default.png"
                    },
                    sender = Member().apply {
                        id = currentMember.id
                        nickname = currentMember.nickname
                        avatar = currentMember.avatar
                    },
                    receiver = Member().apply {
                        // Without a CP, each receiver field falls back separately: the id and
                        // avatar repeat the sender's and the nickname becomes a placeholder. The
                        // dialog then shows the same user on both sides.
                        id = relation?.member?.id ?: currentMember.id
                        nickname = relation?.member?.nickname ?: "测试用户"
                        avatar = relation?.member?.avatar ?: currentMember.avatar
                    },
                    scene = scene
                )
            )
        )
    }

    /**
     * 构造 mock 稀有鱼全服浮条数据并展示。
     */
    private fun triggerRareFishFloat() {
        // Fixed mock data goes straight to showRareFloatDebug, with no network step in between.
        val bean = JhFishingRareFloat(
            room_id            = 2008264L,
            caster             = JhFishingRareFloatUser(
                id     = "fa5bbd5612dc0955ca29a58b523482db",
                nickname = "h006",
                avatar = "https://members-res.app.example/avatars/default/v2/female/celebrity/female_5107.jpg"
            ),
            reeler             = JhFishingRareFloatUser(
                id     = "9c66bdce75d7e2c88c07cf8369f7526d",
                nickname = "002",
                avatar = "https://img.app.example/system/avatars/default/female11.png"
            ),
            fish               = JhFishingRareFloatFish(name = "至尊斑马鱼", silver = 70),
            rare_level         = "SSS"
        )

        // The bean is passed to JhFishingRoomHelper's debug entry, so how the float is shown is
        // left to that helper.
        JhFishingRoomHelper.showRareFloatDebug(bean)
    }

    /**
     * The binding survives across view recreation because it is inflated only when null. The title
     * bar and click handlers are still re-applied on every call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated with attachToParent false, so the framework attaches the
        // returned root itself.
        if (mBinding == null) {
            mBinding = FragmentTestBinding.inflate(inflater, container, false)
        }
        initTitleBar()
        initItems()
        return mBinding?.root
    }
}
