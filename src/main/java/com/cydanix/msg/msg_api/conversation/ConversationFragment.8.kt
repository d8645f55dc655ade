package com.cydanix.msg.msg_api.conversation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.conversation.adapter.PopupMenuListAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.bean.PopupMenuModel
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.component.showTextHintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.animation.JhRestaurantMicInviteMockFactory
import helper.JhRestaurantOrderCollabMockFactory
import app.animation.MessagePreviewFormatter
import app.animation.PopupMenuHelper
import app.animation.RelationFreezeHints
import app.badge.LiveGuideHelper
import presenter.ConversationPresenter
import app.env.AppInfo
import app.env.ToastUtils
import app.kit.isContextAlive
import app.kit.dp2px
import app.kit.dpToPx
import app.navigation.DefaultNavigator
import app.util.isNullString
import chat.ui.ChatView
import logging.Logger2
import prefs.PrefsHolder
import effect.LiveVolumeController
import assets.AssetUtils
import java.io.File
import java.io.IOException
import network.service.ChatMemberApi
import app.auth.HttpClientManager

/**
 * 聊天页面
 */
class ConversationFragment : BaseFragment(), ChatView {

	private val msgList = ArrayList<MsgBeanImpl>()

	private var adapter: IMsgAdapter? = null
	private var binding: MsgFragmentConversationBinding? = null
	private var targetId = ""
	private var conversation: ConversationBean? = null
	private var conversationId: String? = null
	private var conversationPresenter: ConversationPresenter? = null
	private var currentRelation: MemberRelation? = null
	private var chatLiveGuideRequestPeerId: String? = null

	private var targetMember: Member? = null
	private var isFirstExpose = false

	companion object {
		val TAG: String = ConversationFragment::class.java.simpleName

		private val REQUEST_CODE_CAMERA = 0x00000010
	}

	private var imagePaths: String? = null

	/**
	 * Each early exit clears chatLiveGuideRequestPeerId, so any fetch still in flight is dropped
	 * when its callback runs.
	 */
	private fun loadChatLiveGuideCard() {
		val b = binding ?: return
		val card = b.chatLiveGuideCard ?: return
		if (!LiveGuideHelper.isLiveAvailable()) {
			chatLiveGuideRequestPeerId = null
			card.hide()
			return
		}
		val conv = conversation
		if (conv == null || !conv.isNormal()) {
			chatLiveGuideRequestPeerId = null
			card.hide()
			return
		}
		val peerId = conv.user?.id ?: targetId
		if (isNullString(peerId)) {
			chatLiveGuideRequestPeerId = null
			card.hide()
			return
		}
		// Records the peer this request is for. A later call or an exit above replaces or clears
		// it, and only the latest request's result is bound.
		chatLiveGuideRequestPeerId = peerId
		conversationPresenter?.fetchMemberState(peerId) { model ->
			if (!isAdded) {
				return@fetchMemberState
			}
			if (chatLiveGuideRequestPeerId != peerId) {
				return@fetchMemberState
			}
			bindChatLiveGuideCard(peerId, model)
		}
	}

	/** 上麦邀请：插入模拟消息到聊天流顶部 */
	private fun maybeInsertJhRestaurantMicInviteMock() {
		if (!JhRestaurantMicInviteMockFactory.mockEnabled) {
			return
		}
		// Clears any earlier mock first, so repeated calls leave exactly one at index 0 instead of
		// stacking copies.
		msgList.removeAll { JhRestaurantMicInviteMockFactory.isMockMsg(it) }
		val peerId = conversation?.user?.id
		val peerName = conversation?.user?.nick_name
		msgList.add(
			0,
			JhRestaurantMicInviteMockFactory.createMockMsg(conversationId, peerId, peerName),
		)
		adapter?.notifyDataSetChanged()
	}

	/** 点餐协作卡：插入模拟消息到聊天流顶部 */
	private fun maybeInsertJhRestaurantOrderCollabMock() {
		if (!JhRestaurantOrderCollabMockFactory.mockEnabled) {
			return
		}
		// Same rule as the mic invite: remove the earlier copy, then reinsert at index 0.
		msgList.removeAll { JhRestaurantOrderCollabMockFactory.isMockMsg(it) }
		val peerId = conversation?.user?.id
		val peerName = conversation?.user?.nick_name
		msgList.add(
			0,
			JhRestaurantOrderCollabMockFactory.createMockMsg(conversationId, peerId, peerName),
		)
		adapter?.notifyDataSetChanged()
	}

	fun maybeInsertRelationFreezeWarnMock(audio: BosomFriendBean?) {
		if (!RelationFreezeHints.freezeWarningEnabled) {
			return
		}
		// 已存在冻结预警时不插入
		if (msgList.any { RelationFreezeHints.isFreezeWarningHint(it.hint) }) {
			return
		}
		// The audio bean's user wins. The conversation user is the fallback, and either value may
		// end up null.
		val peerId = audio?.user?.id ?: conversation?.user?.id
		val peerName = audio?.user?.nickname ?: conversation?.user?.nick_name
		// 插到列表顶部
		msgList.add(0, RelationFreezeHints.buildFreezeWarning(peerId, peerName))
		adapter?.notifyDataSetChanged()
	}

	private fun msgDelayPush() {
		HttpClientManager.create(ChatMemberApi::class.java).getDelayPushMessage()
				.enqueue(SilentResponseCallback())
	}

	fun openCamera() {
		Logger2.log(TAG, "cameraUpload() ::")

		if (!MessagePreviewFormatter.isExternalStorageReady()) {
			return
		}
		val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
		// 优先使用前置摄像头
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			// The front-camera extras are only hints. A camera app that ignores them opens its
			// default lens.
			openCameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
			openCameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
			openCameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
		} else {
			openCameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
		}
		try {
			// The file name is "avatar_" plus the current millis, for example
			// "avatar_1700000000000.jpg", so each capture gets a new file.
			val s: String = String.format(
					System.currentTimeMillis().let { "avatar_$it.jpg" },
					System.currentTimeMillis()
			)
			val file: File = File(
					context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
					s
			)
			// Saved before launching, because the result only tells whether the shot succeeded.
			// The photo is read from this path.
			imagePaths = file.absolutePath
			var cameraUri: Uri? = null
			cameraUri = Uri.fromFile(file)
			Logger2.log(TAG, "openSystemCamera ::auth = " + "${context?.packageName}.fileprovider" + " cameraUri = $cameraUri")
			// 7.0及以上要通过FileProvider添加uri
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				cameraUri = FileProvider.getUriForFile(requireContext(), "${context?.packageName}.fileprovider", File(cameraUri.path!!))
			}
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
			startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA)
			Logger2.log(TAG, "openSystemCamera :: imagePaths = $imagePaths")
		} catch (e: IOException) {
			e.printStackTrace()
		} catch (e: ActivityNotFoundException) {
			try {
				// If no app handles the plain capture action, the secure capture action is tried
				// once before giving up with a toast.
				openCameraIntent.setAction("android.media.action.IMAGE_CAPTURE_SECURE")
				startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA)
			} catch (e: ActivityNotFoundException) {
				ToastUtils.show("启动系统摄像头失败")
				e.printStackTrace()
			} catch (e: RuntimeException) {
				e.printStackTrace()
			}
		} catch (e: RuntimeException) {
			e.printStackTrace()
		}
	}

	private fun openPopupMenu(view: View, conversation: ConversationBean?) {
		val popUpDatas = ArrayList<PopupMenuModel>()
		// Report (id 2) is always shown. Block/unblock (id 1) appears only once currentRelation is
		// known, with its label following is_black.
		popUpDatas.add(PopupMenuModel(2, "举报"))

		currentRelation?.let {
			if (it.is_black == true) {
				popUpDatas.add(PopupMenuModel(1, "解除拉黑"))
			} else {
				popUpDatas.add(PopupMenuModel(1, "拉黑"))
			}
		}

		val popWindow: PopupWindow = PopupMenuHelper.createPopupWindow(
				context, popUpDatas, dpToPx(130F),
				object : PopupMenuListAdapter.OnItemClickListener {
					override fun onItemClick(position: Int, item: PopupMenuModel?) {
						val ITEMS =
								arrayListOf(1, 2, 3, 4).apply {
									plus(targetMember?.intimacy_relation)
								}
						when (targetMember?.intimacy_relation) {
							1, 2, 3 -> Unit
							else -> Unit
						}
						when (item?.itemId) {
							1 -> {
								DefaultNavigator.showDialog(
										showTextHintDialog {
											content = getString(R.string.msg_dialog_message_block)
											cancelBtnText = getString(R.string.msg_dialog_cancel)
											confirmBtnText = getString(R.string.msg_dialog_sure)
											confirmCallback = BlockActionCallback(
													this@ConversationFragment,
													conversation
											)
										}
								)
							}
							2 -> gotoReport(conversation?.user?.id ?: "")
						}
					}
				}
		)
		if (context?.isContextAlive() == true) {
			// The x offset is view.width - 100dp + 8dp. With a 300px anchor at density 2, that is
			// 300 - 200 + 16 = 116px.
			popWindow.showAsDropDown(
					view,
					-dp2px(100F) + view.width + dp2px(8F),
					0
			)
		}
	}

	@SensorsDataInstrumented
	private fun notifyHighRiskHintOnClick(view: View) {
		binding?.highRiskHintLayout?.visibility = View.GONE
		// Persisted so the risk hint stays closed on later visits, not just for this view.
		PrefsHolder.prefs().put("user_close_msg_risk_hint", true)
		SensorsDataAutoTrackHelper.trackViewOnClick(view)
	}

	private fun loadConversationMsgOnFirstExpose() {
		// The flag is cleared after reporting, so the exposure is sent once for each time it is
		// set to true.
		if (isFirstExpose) {
			sensorsAiIntimateRoomChatCardExpose()
			isFirstExpose = false
		}
	}

	private fun recordHasShowRingEffect(item: MsgBeanImpl, value: GiftSend) {
		value.gift?.run {
			val luxuryPath = LiveVolumeController.loader().resolvePath(id.toString())
			val luxuryIsNullString = isNullString(
					AssetUtils.readAsset(
							AppInfo.requireContext(),
							luxuryPath
					)
			)
			// 豪华特效资源不存在时再检查戒指特效资源
			val hasShowRingEffect = luxuryIsNullString == false || isNullString(
					AssetUtils.readAsset(
							AppInfo.requireContext(),
							"svga_res/ring_gift_id_${id}.svga"
					)
			) == false
			if (hasShowRingEffect) {
				// The key joins message and member ids, so the flag is kept per message for each
				// signed-in member.
				PrefsHolder.prefs().put(item.msgId + item.selfMemberId, true)
			}
		}
	}

	private fun refreshAiContents() {
		binding?.iconImageFive?.startAnimation(getAiRefreshAnimation())
		conversationPresenter?.refreshAiContent(conversation?.user?.id)
		// The placeholders and half alpha mark the AI content as pending until the presenter
		// returns new text.
		binding?.textViewTwo?.text = "生成中......"
		binding?.textViewThree?.text = "生成中......"
		binding?.contentLayoutFour?.alpha = 0.5f
		binding?.contentLayoutFive?.alpha = 0.5f
	}

}
