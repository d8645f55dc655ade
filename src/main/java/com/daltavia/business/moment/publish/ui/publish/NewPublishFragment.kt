/*
 * Drives a publish screen where a user captions one photo or video, lays draggable text over the
 * picture, chooses who may see the post and an optional place, then sends it. bindData seeds the
 * visibility, location and message settings from PrefsHolder and PublishSession. The friend-list
 * response in onGetMyFriends may then override visibleType, memberList and mMemberId, and every
 * later request builder reads those shared fields. A photo is measured, compressed on the
 * companion's single background thread and posted by uploadImage. A video goes to the view model
 * and is finished in onUploadVideoMoment, which writes the chosen settings back to preferences;
 * mIsLoading blocks a second submit until a result or failure clears it or the page closes.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.session2.MemberSession
import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.HttpClientManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cydanix.LocationHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.hide
import com.cydanix.media.StandardVideoView
import com.cydanix.media.base.PlayerOptions
import com.cydanix.network.BaseErrorResponse
import com.cydanix.show
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.location.model.LocationPoi
import com.daltavia.business.moment.publish.databinding.FragmentShotPublishBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.ChoiceColorsAdapter
import com.daltavia.business.moment.publish.ui.publish.bean.ChoiceColorsBean
import com.daltavia.business.moment.publish.ui.publish.view.DragTextView
import com.daltavia.business.moment.publish.ui.publish.viewmodel.NewPublishViewModel
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeTuneDialog
import com.daltavia.business.moment.publish.util.MomentFileUtils
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.feature.moment.common.bean.FriendListBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.mvvm.AbsBaseFragment
import app.env.AppInfo
import app.env.ToastUtils
import image.ImageCompressor
import cyvanex.ConfigManager
import display.ScreenUtils
import eventbus.EventBusManager
import events.PublishFinishEvent
import keyboard.KeyboardHeightObserver
import keyboard.TrackingHelper
import imageload.loadImage
import event.CreateMomentEvent
import app.navigation.DefaultNavigator
import permission.PermissionManager
import prefs.PrefsHolder
import publish.PublishModule
import publish.R
import app.moment.api2.MomentApi
import httpcall.RequestBuilder
import httpcall.enqueueRequest
import router.RouteStack
import service.ServiceLocator
import session.PublishSession
import app.kit.FileUtils
import text.isEmptyText
import task.TaskRunner
import report.TrackEvent
import analytics.IdentityManager
import app.kit.AppContextUtils
import app.kit.JsonUtils
import app.kit.KeyboardUtils
import app.kit.dp
import videoinfo.MediaInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Publish screen for a single photo or video. Image posts are compressed and uploaded through
 * MomentApi with mCallback; video posts go through the view model and come back via
 * LiveData. When memberId is set, the post is sent as a reply aimed at that member.
 */
class NewPublishFragment : AbsBaseFragment<NewPublishViewModel, FragmentShotPublishBinding>() {
  /**
   * Handle to the most recent compress-and-upload task that upLoadMoment submitted to the shared
   * compressExecutor; it is reassigned on every submit.
   */
  private var compressFuture: Future<*>? = null

  /**
   * Id of the moment being replied to; it is passed unchanged as the moment id of both reply
   * requests.
   */
  var momentId: String? = null
  /**
   * When non-null, bindData logs a reply page view, onGetMyFriends looks for this id in the friend
   * list, and tapping visibility opens the tune dialog instead of the plain one.
   */
  var memberId: String? = null
  /**
   * Passed through as the reply URL argument of both reply requests.
   */
  var reply_url: String? = null
  /**
   * Local path of the video. It is used only when imageUrl is empty, and uploadVideoMoment opens
   * it as a File, so it must name a readable file.
   */
  var videoUrl: String? = null
  var imageUrl: String? = null
  /**
   * Display name and avatar of the replied-to member. They are copied into a fresh Member when
   * that member is not a friend, and they are handed to the tune dialog.
   */
  var nickNme: String? = null
  var avatarUrl: String? = null
  /**
   * Written to the Skin_care preference and to PublishSession only after a successful video
   * publish.
   */
  var skin_car: Boolean = true

  /**
   * When true, a located city is still fetched but not shown, because doLocationResult clears the
   * label. The close actions set it, choosing a place or city clears it, and the video success
   * path persists it.
   */
  var isLocationCity: Boolean = false
  /**
   * Place label sent with the post and stamped into new_location_label of the created moment; an
   * empty value means no place.
   */
  var detail_location: String? = null
  /**
   * Set by compressImage: false when the image was small enough to skip compression, true once it
   * decodes the image for compression.
   */
  private var mIsCompress = false
  /**
   * Target of a reply. A non-null value switches uploadImage to the reply endpoint, and together
   * with a null visibleType it marks message mode in initMomentVisible and in the request codes.
   */
  var mMemberId: Member? = null
  /**
   * Holds one of the PublicVisibleTypeDialog constants, or null for message mode aimed at
   * mMemberId; null and any unknown value both map to visibility code "0" in requests.
   */
  var visibleType: Int? = null
  /**
   * Ids of the friends chosen for TYPE_SELECTED. The dialogs replace it with a copy, and
   * onGetMyFriends appends the replied-to friend.
   */
  var memberList: ArrayList<String> = arrayListOf()
  /**
   * Full friend list from the last non-empty successful fetch; the dialogs read it and
   * initMomentVisible looks up nicknames in it.
   */
  private var memberAllFriend: ArrayList<Member> = arrayListOf()

  private var mPublishImageView: ImageView? = null
  private var mPublishVideoView: StandardVideoView? = null
  /**
   * Last video size reported by the player's size listener.
   */
  private var mPublishVideoWidth = 0
  private var mPublishVideoHeight = 0

  /**
   * Set once a text overlay has been added to flTextContainer.
   */
  private var mIsAddPicText = false
  /**
   * Double-submit guard: both publish paths return early while it is true. mCallback, the failure
   * handlers and onGetErrorQuest clear it.
   */
  var mIsLoading = false
  /**
   * Sent as the integer theme id of every publish call and stays 0.
   */
  private var mThemeId = 0

  /**
   * Selects the live-photo codes instead of the video ones, both in the video request and in its
   * analytics event.
   */
  var isLiveShot: Boolean = false

  /**
   * Last keyboard height from KeyboardHeightObserver. It stays 0 until the keyboard has shown
   * once, and while it is 0, showEditImageTextLayout waits before laying out the color list.
   */
  private var softKeyboardHeight = 0
  /**
   * Color choices shared by reference with ChoiceColorsAdapter. addTextAtCenter and
   * showEditImageTextLayout take the first entry whose isSelected is true; when none is selected,
   * the text color is left unchanged.
   */
  private val mTextColorList: MutableList<ChoiceColorsBean> by lazy {
      return@lazy arrayListOf<ChoiceColorsBean>()
  }
  private var mKeyboardListener: KeyboardHeightObserver? = null
  /**
   * Set when the user is sent to app settings from the permission dialog, so that the next
   * onResume fetches a location if permission was granted there; onResume always resets it.
   */
  var mOnLocationPermissionSetting = false

  //权限
  val locationPermissions = arrayOf(
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_WIFI_STATE,
      Manifest.permission.CHANGE_WIFI_STATE,
      Manifest.permission.ACCESS_NETWORK_STATE
  )

  /**
   * Starts empty, is set to imageUrl on publish, and is then replaced on the worker thread by the
   * path that compressImage returns.
   */
  var mImagePath: String? = ""
  /**
   * Sent as the recommended member ids in every publish request.
   */
  private val mRecommendMemberIdList = arrayListOf<String>()
  /**
   * Sent as the location field of every publish request; the close actions clear it.
   */
  private var mLocation = ""
  private var province_name = ""
  private var longitude = ""
  private var latitude = ""
  private var attrs = ""
  /**
   * Multipart parts reused across attempts: each publish clears the list before adding its single
   * video or image part.
   */
  private val mPostMultiPartList = arrayListOf<MultipartBody.Part>()
  /**
   * City from the last accepted location fix. It is offered as the city option and becomes the
   * label when onCitySelected runs.
   */
  private var locationCity: String? = ""
  /**
   * Places offered in SelectLocationFragment. While the list is empty, tapping the location row
   * asks for permission and a fresh fix instead.
   */
  var locationList = arrayListOf<LocationPoi>()
  /**
   * Lets the first onResume fetch a location without a trip to settings; it is cleared after that
   * resume.
   */
  private var mOnLocationIsFirst = true

  /**
   * Message preference read from public_message_tune. Together with visibleType it picks the
   * message code: a null type with true gives "1", a non-null type with false gives "2", and every
   * other mix gives "3".
   */
  var isMessage: Boolean = true
  /**
   * Once the user closes the place, later location fixes keep the label empty for the rest of this
   * fragment's life.
   */
  private var mIsClosedByUser = false

  /**
   * Shared result handler for both image endpoints. Success hides the spinner, clears the guard
   * and closes the page; failure or error only hides the spinner and clears the guard, so the user
   * can publish again.
   */
  private val mCallback: RequestBuilder<Moment>.() -> Unit = {
    onSuccess {
      mBinding?.loadingView?.hide()
      mIsLoading = false
      finishAllowingStateLoss()
    }
    onFailure {
      mBinding?.loadingView?.hide()
      mIsLoading = false
    }
    onError {
      mBinding?.loadingView?.hide()
      mIsLoading = false
    }
  }

  /**
   * Active AppConfiguration captured in bindData.
   */
  private var v3Module: AppConfiguration? = null
  /**
   * Accessor used wherever the selected text color is looked up; its JVM name is set explicitly to
   * textColors.
   */
  @JvmName("textColors")
  private fun getMTextColorList() = mTextColorList

  /**
   * 插入editText的文字在屏幕最中间
   */
  private fun addTextAtCenter() {
    // The editor is hidden before the empty check, so confirming with blank or whitespace-only
    // text (trimmed below) just closes it without adding a view.
    KeyboardUtils.hideKeyboard(requireActivity(), null)
    val text = mBinding?.etPicText?.text.toString().trim()
    hideEditImageTextLayout()
    PublishModule.getLogger().i(TAG, "addTextAtCenter")
    if (text.isEmptyText()) {
      return
    }
    val lp = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    lp.gravity = Gravity.CENTER
    val dragTextView = DragTextView(this@NewPublishFragment.requireContext())
    // With no selected color, the overlay keeps DragTextView's default text color.
    val textColor = getMTextColorList().find { it.isSelected }?.colorStr
    textColor?.let { dragTextView.setTextColor(Color.parseColor(it)) }
    dragTextView.text = text
    dragTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
    dragTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    dragTextView.setCustomTouchListener(object : DragTextView.OnCustomTouchListener {
      // Tapping an overlay reopens the editor prefilled with its text and removes the overlay, so
      // confirming again replaces it instead of duplicating it.
      override fun onClickText(dragTextView: DragTextView) {
        showEditImageTextLayout(dragTextView.text.toString())
        mBinding?.flTextContainer?.removeView(dragTextView)
      }

      override fun onDragStart(dragTextView: DragTextView) {
        mBinding?.llDelete?.visibility = View.VISIBLE
      }

      // On release, the overlay is deleted when its on-screen rect lies inside or overlaps the
      // delete area; the delete area is hidden in every case.
      override fun onRelease(dragTextView: DragTextView) {
        val rect = Rect()
        dragTextView.getGlobalVisibleRect(rect)
        val deleteLayoutRect = Rect()
        mBinding?.llDelete?.getGlobalVisibleRect(deleteLayoutRect)
        // contains covers an overlay fully inside the delete area and intersect covers a partial
        // overlap. intersect also shrinks deleteLayoutRect to the overlap, which has no further
        // effect because the rect is local.
        if (deleteLayoutRect.contains(rect) || deleteLayoutRect.intersect(rect))
          mBinding?.flTextContainer?.removeView(dragTextView)
        mBinding?.llDelete?.visibility = View.GONE
      }

      override fun onDragCancel(dragTextView: DragTextView) {
        mBinding?.llDelete?.visibility = View.GONE
      }
    })
    mBinding?.flTextContainer?.addView(dragTextView, lp)
    mIsAddPicText = true
    PublishModule.getLogger().i(TAG, "addTextAtCenter :: success")
  }

  override fun initLayout(): Int {
    return R.layout.fragment_shot_publish
  }

  private fun back() {
    // Leaves at once when there is no text overlay and the caption is empty. Otherwise a confirm
    // dialog asks before discarding them, and cancel keeps the page.
    KeyboardUtils.hideKeyboard(requireActivity(), null)
    if ((mBinding?.flTextContainer?.childCount ?: 0) <= 0
        && mBinding?.etContent?.text?.toString().isEmptyText()
    ) {
      finishAllowingStateLoss()
      return
    }
    DefaultNavigator.showDialog(
        hintDialog {
          title("返回上一步会丢失当前效果确认返回？")
          okText("确认") {
            finishAllowingStateLoss()
          }
          cancelText("取消") {}
        }
    )
  }

  override fun bindData() {
    super.bindData()
    // Reply page views are tracked only when a member id was supplied.
    if (memberId != null) {
      ServiceLocator.get(IdentityManager::class.java)
          ?.track(TrackEvent("cydanix_page_view").put("\$title", "photo_react_create"))
    }
    v3Module = ConfigManager.activeConfig.get() as AppConfiguration?
    isLocationCity = PrefsHolder.get().getBoolean("location_city", false)
    isMessage = PrefsHolder.get().getBoolean("public_message_tune", true)
    // A value held in PublishSession overrides the stored location_city preference, so a choice
    // made earlier in this session wins over the saved one.
    if (PublishSession.getLocationCity() != null) {
      isLocationCity = PublishSession.getLocationCity() ?: false
    }
    visibleType = PrefsHolder.get().getInt("public_visible_type", 0)
    // Young members may only post to friends or to selected friends, so any other stored type,
    // such as TYPE_WORLD, falls back to TYPE_FRIENDS.
    if (MemberSession.getInstance().getCurrentMember().is_young == true) {
      visibleType = when (visibleType) {
        PublicVisibleTypeDialog.TYPE_FRIENDS -> visibleType
        PublicVisibleTypeDialog.TYPE_SELECTED -> visibleType
        else -> PublicVisibleTypeDialog.TYPE_FRIENDS
      }
    }
    // The first render uses the stored type; onGetMyFriends may replace it once the friend list
    // arrives.
    initMomentVisible()
    initLocation("")
    initListeners()
    // Results come back through LiveData observed with this fragment as owner: the friend list
    // goes to onGetMyFriends, the video publish to onUploadVideoMoment, and errors to
    // onGetErrorQuest.
    viewModel?.apply {
      getFriendsLiveData()?.observe(this@NewPublishFragment, Observer { onGetMyFriends(it) })
      getPublishLiveData()?.observe(this@NewPublishFragment, Observer { onUploadVideoMoment(it) })
      getErrorLiveData()?.observe(this@NewPublishFragment, Observer { onGetErrorQuest(it) })
      getMyFriends()
    }
  }

  override fun initView() {
    // Caches the two media views. The photo wins when both URLs are set, and when neither is set
    // both views keep their layout visibility.
    mBinding?.apply {
      mPublishImageView = ivPublishImage
      mPublishVideoView = videoView
    }
    mPublishVideoView?.injectLifecycle(lifecycle)

    if (!imageUrl.isNullOrEmpty()) {
      mPublishVideoView?.hide()
      mPublishImageView?.show()

      loadImage(mPublishImageView, imageUrl)
    } else if (!videoUrl.isNullOrEmpty()) {
      mPublishImageView?.hide()
      mPublishVideoView?.show()
      playVideo(videoUrl)
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // ADJUST_PAN keeps the window from resizing when the keyboard opens; the keyboard observer
    // moves the publish panel itself.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    // Releases the player and the keyboard observer. Nulling the observer lets initListeners
    // create a new one if the view is recreated.
    super.onDestroyView()
    mPublishVideoView?.destroy()
    mKeyboardListener?.stopObserving()
    mKeyboardListener = null

  }

  override fun onPause() {
    super.onPause()
    KeyboardUtils.hideKeyboard(requireActivity(), null)
  }

  override fun onStart() {
    super.onStart()
    // 设置底部导航栏颜色
    setNavbarColor(Color.TRANSPARENT)
    // 设置状态栏图标颜色
    setLightStatus(false)
  }

  override fun onResume() {
    super.onResume()
    setNavbarColor(Color.TRANSPARENT)
    setLightStatus(false)
    TrackingHelper.trackPageView("photo_create")
    // All five location permissions must be granted before the automatic fetch runs.
    val hasLocationPermissions = locationPermissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }
    PublishModule.getLogger().i(
        TAG,
        "onResume :: mOnLocationPermissionSetting = $mOnLocationPermissionSetting, hasLocationPermissions = $hasLocationPermissions"
    )
    // && binds tighter than ||, so this reads as (back from settings and granted) or (first resume
    // and granted). Both flags are then cleared, so later resumes never refetch on their own.
    if (mOnLocationPermissionSetting && hasLocationPermissions || mOnLocationIsFirst && hasLocationPermissions) getSingleTimeAddress()
    mOnLocationPermissionSetting = false
    mOnLocationIsFirst = false
  }

  private fun hideEditImageTextLayout() {
    // Returns to the normal controls; the font button reappears only for a photo.
    mBinding?.apply {
      ivBack.visibility = View.VISIBLE
      if (!imageUrl.isEmptyText()) {
        ivFont.show()
      } else {
        ivFont.hide()
      }
      tvFinish.visibility = View.GONE
      viewEditBg.visibility = View.GONE
      rvColors.visibility = View.GONE
      etPicText.visibility = View.GONE
      KeyboardUtils.hideKeyboard(requireActivity(), etPicText)
    }
  }

  private fun initListeners() {

    mBinding?.apply {

      ivBack.setOnClickListener { v: View ->
        back()
      }

      // Tapping the photo opens the text editor with whatever etPicText already holds.
      ivPublishImage.setOnClickListener { v: View ->
        showEditImageTextLayout()
      }
      // Text overlays are offered only for photos; for a video the font button is hidden.
      if (!imageUrl.isEmptyText()) {
        ivFont.setOnClickListener { v: View ->
          TrackingHelper.trackClick("photo_create", "text")
          showEditImageTextLayout()
        }
      } else {
        if (!videoUrl.isEmptyText()) {
          ivFont.hide()
        }
      }
      // The finish button and a tap on the dimmed background both commit the text.
      tvFinish.setOnClickListener { v: View ->
        TrackingHelper.trackClick("photo_create", "finish")
        addTextAtCenter()
      }
      viewEditBg.setOnClickListener { v: View ->
        addTextAtCenter()
      }
      // Tapping the blur layer reopens the keyboard on the caption field.
      mBinding?.blurView?.setOnClickListener { _ ->
        KeyboardUtils.showKeyboard(requireActivity(), mBinding?.etContent)
      }

      etPicText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {

        }

        override fun afterTextChanged(editable: Editable) {
        }
      })

      // 发布
      tvPublish.setOnClickListener {
        // imageUrl decides the path. mImagePath gets a copy because compression replaces it with
        // the compressed file's path.
        if (!imageUrl.isNullOrEmpty()) {
          mImagePath = imageUrl
          upLoadMoment()
        } else {
          uploadVideoMoment()
        }
      }

      ivLocationClose.setOnClickListener { view ->
        TrackingHelper.trackClick(
            "photo_create", "close_place"
        )
        // Closing the place records the choice in PublishSession and in mIsClosedByUser, so a fix
        // that arrives later does not restore the label.
        PublishSession.setLocationCity(true)
        mIsClosedByUser = true
        this@NewPublishFragment.isLocationCity = true

        detail_location = ""
        mLocation = ""
        initLocation("")
      }

      //可见类型选择
      llVisibleType.setOnClickListener {
        // The current type is logged before the dialog opens; unknown or null types log an empty
        // label.
        val type = when (visibleType) {
          PublicVisibleTypeDialog.TYPE_FRIENDS -> "friends"
          PublicVisibleTypeDialog.TYPE_STRANGERS -> "strangers"
          PublicVisibleTypeDialog.TYPE_SELECTED -> "selected"
          PublicVisibleTypeDialog.TYPE_WORLD -> "world"
          else -> ""
        }
        TrackingHelper.trackClick("photo_create", type)
        // In reply mode the tune dialog also returns the message flag. Both dialogs' member lists
        // are copied into a new ArrayList before being stored.
        if (memberId != null) {

          PublicVisibleTypeTuneDialog(
              { type, members, message ->
                visibleType = type
                memberList = ArrayList(members)
                isMessage = message
                initMomentVisible()
              },
              visibleType, memberList, memberAllFriend, memberId, isMessage, avatarUrl, nickNme
          )
              .show(childFragmentManager, "PublicVisibleTypeTuneDialog")
        } else {
          PublicVisibleTypeDialog(
              { type, members ->
                visibleType = type
                memberList = ArrayList(members)
                initMomentVisible()
              },
              visibleType, memberList, memberAllFriend,
          )
              .show(childFragmentManager, "PublicVisibleTypeDialog")
        }

      }

      // 地点
      llLocation.setOnClickListener {
        if (locationList.isEmpty()) {
          matchingLocationWithGPS()
        } else {
          showChoiceLocationDialog()
        }
      }
      //返回
      setOnBackListener { back() }
    }
    if (mKeyboardListener == null) {
      // Created once per view; onDestroyView stops and clears it.
      KeyboardHeightObserver(requireActivity()).let {
        it.startObserving(object : KeyboardHeightObserver.KeyboardListener {
          override fun onKeyboardShow(keyboardHeight: Int) {
            // The height is stored even while the text editor is open. The blur and the 92dp panel
            // slide over 200 ms happen only when the editor is closed, that is, when the caption
            // field is being typed into.
            softKeyboardHeight = keyboardHeight
            if (mBinding?.viewEditBg?.visibility == View.GONE) {
              if (!imageUrl.isEmptyText()) {
                mBinding?.blurView?.show()
              } else {
                mBinding?.blurView?.hide()
              }
              ObjectAnimator.ofFloat(
                  mBinding?.llPublishPanel,
                  "translationY",
                  0f,
                  -92.dp().toFloat()
              ).apply { duration = 200 }.start()
            }
          }

          override fun onKeyboardHide(keyboardHeight: Int) {
            // Hiding the keyboard also closes the text editor without adding its text as an
            // overlay.
            mBinding?.blurView?.visibility = View.GONE
            mBinding?.llPublishPanel?.translationY = 0f
            hideEditImageTextLayout()
          }

        })
        mKeyboardListener = it
      }
    }
  }

  private fun onGetMyFriends(bean: ResponseBaseBean<FriendListBean>?) {
    // Sets the visibility defaults from the friend list. With friends, it stores them, shows their
    // count and may pick a target; without friends, it falls back to world or friends visibility.
    // A null response is ignored.
    if (bean == null) return
    if (bean.isSuccess) {
      if ((bean.data?.list?.size ?: 0) > 0) {
        val list = bean.data?.list ?: return
        memberAllFriend.clear()
        memberAllFriend.addAll(list)
        // When the replied-to member is a friend, avatar_open is set on the stored friend object.
        val member = list.firstOrNull { it.member_id == memberId }
        member?.avatar_open = true

        mBinding?.tvVisibleHint?.text =
            Html.fromHtml("<font color=\"#ffffff\">${list.size}位密友</font>将看到")

        // Only a stored 0 or TYPE_STRANGERS is overridden; any other stored choice stays as
        // bindData set it.
        if (PrefsHolder.get().getInt(
                "public_visible_type", 0
            ) == 0 ||
            PrefsHolder.get().getInt(
                "public_visible_type", 0
            ) == PublicVisibleTypeDialog.TYPE_STRANGERS) {
          visibleType = PublicVisibleTypeDialog.TYPE_FRIENDS
          initMomentVisible(list.size)
        }
        // Example: with 12 friends and memberId matching one of them, and memberList empty, the
        // result is TYPE_SELECTED with memberList holding that id, a hint counting 1 friend, and
        // that friend's nickname as the type label. The return then skips message mode.
        if (memberId != null) {
          if (member != null) {
            val memberIdOfFriend = member.member_id
            if (memberIdOfFriend != null) {
              visibleType = PublicVisibleTypeDialog.TYPE_SELECTED
              mMemberId = member
              memberList.add(memberIdOfFriend)
              initMomentVisible(list.size)
            }
            return
          }
          // A replied-to member who is not a friend switches to message mode when the stored
          // message preference is on. visibleType becomes null, and mMemberId is rebuilt from the
          // passed-in id, avatar and nickname.
          if (PrefsHolder.get().getBoolean(
                  "public_message_tune", true
              )
          ) {
            visibleType = null
            mMemberId = Member()
            mMemberId?.member_id = memberId
            mMemberId?.avatar_url = avatarUrl
            mMemberId?.nickname = nickNme
            initMomentVisible(list.size)
          }
        }
      } else {
        mBinding?.tvVisibleHint?.text =
            Html.fromHtml("<font color=\"#ffffff\">拍一拍·记录此刻</font>")
        if (PrefsHolder.get().getInt(
                "public_visible_type", 0
            ) == 0 ||
            PrefsHolder.get().getInt(
                "public_visible_type", 0
            ) == PublicVisibleTypeDialog.TYPE_STRANGERS) {
          // Without friends, a stored 0 or TYPE_STRANGERS becomes world visibility, or friends
          // visibility for young members.
          visibleType = if (MemberSession.getInstance().getCurrentMember().is_young == true) PublicVisibleTypeDialog.TYPE_FRIENDS else PublicVisibleTypeDialog.TYPE_WORLD
          initMomentVisible()
        }
        // The same message-mode switch as above; the friend count passed in this branch is 0.
        if (memberId != null && PrefsHolder.get().getBoolean(
                "public_message_tune", true
            )
        ) {
          visibleType = null
          mMemberId = Member()
          mMemberId?.member_id = memberId
          mMemberId?.avatar_url = avatarUrl
          mMemberId?.nickname = nickNme
          initMomentVisible(bean.data?.list?.size ?: 0)
        }
      }
    } else {
      // A failed fetch only resets the hint text.
      mBinding?.tvVisibleHint?.text = Html.fromHtml("<font color=\"#ffffff\">拍一拍·记录此刻</font>")
    }
  }

  private fun onUploadVideoMoment(response: ResponseBaseBean<Moment>) {
    // Finishes a video publish: on success it caches and announces the moment, persists the chosen
    // settings, reports analytics and closes the page. On failure it only clears the spinner and
    // the guard.
    if (response.isSuccess) {
      mBinding?.loadingView?.hide()
      val data = response.data ?: return
      // Only moments without a share tag (null or id 0) are cached and announced. The key is
      // createNomalMoment for world or strangers visibility and createCloseFriendMoment for every
      // other value, null included.
      if (data.share_moment_tag == null || data.share_moment_tag?.id == 0) {
        data.type = "moment"
        data.new_location_label = detail_location
        PrefsHolder.get().putString(
            "my_temporary_comment",
            data.toString()
        )
        val key = when (visibleType) {
          PublicVisibleTypeDialog.TYPE_WORLD -> "createNomalMoment"
          PublicVisibleTypeDialog.TYPE_STRANGERS -> "createNomalMoment"
          else -> "createCloseFriendMoment"
        }
        CreateMomentEvent(key).apply {
          setData(
              JsonUtils.toJson(
                  data
              )
          )
        }.let {
          EventBusManager.post(
              it
          )
        }
      }
      // A null type (message mode) leaves the stored type untouched. TYPE_SELECTED is saved as
      // TYPE_FRIENDS, so the next visit starts from friends with no member list.
      visibleType?.let {
        if (visibleType != PublicVisibleTypeDialog.TYPE_SELECTED) {
          PrefsHolder.get().putInt(
              "public_visible_type", it
          )
        } else {
          // 指定密友可见时按密友可见保存
          PrefsHolder.get().putInt(
              "public_visible_type", PublicVisibleTypeDialog.TYPE_FRIENDS
          )
        }
      }

      PrefsHolder.get().putBoolean("is_first_release", false)
      // Persists the place-closed choice both for this session and across launches, followed by
      // the skin care and message flags.
      if (isLocationCity) {
        PublishSession.setLocationCity(true)
        PrefsHolder.get().putBoolean("location_city", true)
      } else {
        PublishSession.setLocationCity(false)
        PrefsHolder.get().putBoolean("location_city", false)
      }
      PrefsHolder.get().putBoolean(
          "Skin_care",
          skin_car
      )
      PublishSession.setSkinCare(skin_car)
      PrefsHolder.get().putBoolean(
          "public_message_tune",
          isMessage
      )
      ToastUtils.show(
          "动态发布成功"
      )
      // Analytics for the created moment: world visibility is reported here as "all", while the
      // click event on the visibility row uses "world".
      ServiceLocator.get(IdentityManager::class.java)?.track(
          TrackEvent("cydanix_create_moment")
              .put(
                  "material_type", if (isLiveShot) "live_photo" else "video"
              )
              .put(
                  "material_source",
                  if (isLiveShot) " take_livephoto_normal" else "take_video"
              )
              .put(
                  "visible_type", when (visibleType) {
                PublicVisibleTypeDialog.TYPE_FRIENDS -> "friends"
                PublicVisibleTypeDialog.TYPE_STRANGERS -> "strangers"
                PublicVisibleTypeDialog.TYPE_SELECTED -> "selected"
                PublicVisibleTypeDialog.TYPE_WORLD -> "all"
                else -> ""
              }
              )
      )
      MemberSession.getInstance().loadMember { }
      KeyboardUtils.hideKeyboard(requireActivity(), null)
      // The page closes and the capture screen is dropped from the route stack. The finish event
      // carries 3 in message mode with the flag on, and 0 otherwise.
      finishAllowingStateLoss()
      RouteStack.removeFragments(
          TakeShotFragment::class.java.simpleName
      )
      EventBusManager.post(
          PublishFinishEvent(
              if (visibleType == null && isMessage) {
                3
              } else {
                0
              }, 1
          )
      )
    } else {
      mBinding?.loadingView?.hide()
      mIsLoading = false
    }
  }


  /**
   * Errors are routed by the response type they belong to: friend-list failures reset the hint,
   * and moment failures release the spinner and the guard. Other types are ignored.
   */
  private fun onGetErrorQuest(error: BaseErrorResponse<*>) {
    if (error.typeClass == FriendListBean::class.java) {
      mBinding?.tvVisibleHint?.text =
          Html.fromHtml("<font color=\"#ffffff\">拍一拍·记录此刻</font>")
    } else if (error.typeClass == Moment::class.java) {

      mBinding?.loadingView?.hide()
      mIsLoading = false
    }
  }

  private fun playVideo(path: String?) {
    // Loops the video at path with source type 1 and records the size the player reports.
    mPublishVideoView?.run {
      setPlayerConfig(PlayerOptions.Builder().setLooping(true).build())

      setMediaInfo(MediaInfo().apply {
        sourceType = 1
        url = path
      })
      setOnVideoSizeChangedListener { width, height ->
        mPublishVideoWidth = width
        mPublishVideoHeight = height
      }
      start()
    }
  }

  private fun initTextColors() {
    // Places the color strip just above the keyboard, with a bottom margin of the keyboard height
    // plus 10dp; for example, a 900 px keyboard gives 900 px plus 10dp. Picking a color recolors
    // the text being edited.
    mBinding?.apply {
      (rvColors.layoutParams as? FrameLayout.LayoutParams)?.apply {
        bottomMargin = softKeyboardHeight + 10.dp()
      }
      context?.run {
        rvColors.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvColors.adapter = ChoiceColorsAdapter(
            this,
            getMTextColorList()
        ).apply {
          setOnColorSelected { bean ->
            etPicText.setTextColor(Color.parseColor(bean?.colorStr))
          }
        }
      }
    }
  }

  /**
   * 显示文字编辑布局
   */
  private fun showEditImageTextLayout(s: String? = "") {
    // A non-empty s replaces the field's text and moves the cursor to its end, as happens when an
    // overlay is tapped. An empty s keeps whatever the field already held.
    mBinding?.apply {
      ivBack.visibility = View.GONE
      ivFont.visibility = View.GONE
      tvFinish.visibility = View.VISIBLE
      viewEditBg.visibility = View.VISIBLE
      rvColors.visibility = View.VISIBLE
      etPicText.visibility = View.VISIBLE

      etPicText.requestFocus()
      etPicText.takeIf { !s.isEmptyText() }?.setText(s)
      etPicText.takeIf { !s.isEmptyText() }?.setSelection(s?.length ?: 0)
      val textColor = getMTextColorList().find { it.isSelected }?.colorStr
      textColor?.let { etPicText.setTextColor(Color.parseColor(it)) }
      (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
          ?.showSoftInput(etPicText, InputMethodManager.SHOW_IMPLICIT)
      val screenHeight = ScreenUtils.getScreenHeight(context)
      // While no keyboard height is known, the color strip is laid out 500 ms later so the
      // keyboard observer can report a height first; otherwise it is laid out right away.
      if (softKeyboardHeight == 0 && softKeyboardHeight < screenHeight) {
        rvColors.postDelayed({
          initTextColors()
        }, 500)
      } else {
        initTextColors()
      }
    }
  }

  fun matchingLocationWithGPS() {
    // Asks for the location permissions. On grant a single fix is requested; on denial a dialog
    // offers the app settings screen.
    PermissionManager.get()
        .requestPermission(requireContext(), locationPermissions) {
          onGranted {
            getSingleTimeAddress()
          }
          onDenied {
            showLocationPermissionsDialog()
          }
        }
  }

  fun showLocationPermissionsDialog() {
    val content = getString(R.string.app_scene_tips)
    DefaultNavigator.showDialog(
        hintDialog {
          title(content)
          okText("确认") {
            // The flag tells onResume to fetch a location on return if the permissions were
            // granted in settings.
            mOnLocationPermissionSetting = true
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().packageName, null)
                )
            )
          }
          cancelText("取消") {}
        }
    )
  }

  fun getSingleTimeAddress(
      retry: Boolean = false,
      isBaseDetail: Boolean = false
  ) {
    // The fix is delivered to doLocationResult; nothing happens when the fragment has no context.
    PublishModule.getLogger().i(TAG, "getSingleTimeAddress ::")
    context?.let {
      LocationHelper.getSingleTimeAddress(it) {
        doLocationResult(it)
      }
    }
  }

  fun doLocationResult(model: LocationModel?) {
    PublishModule.getLogger().i(TAG, "doLocationResult :: address = ${model?.province}, ${model?.city}, ${model?.district}")
    // A fix is rejected with a toast when the model is null, its longitude text contains letters,
    // or its longitude is 0.0 while the province is empty. Because && binds tighter, a longitude
    // of 0.0 with a province still passes.
    if (model == null || Pattern.compile("[a-zA-Z]+")
            .matcher("${model.longitude}").find() || model.longitude == 0.0
        && model.province.isEmptyText()) {
      ToastUtils.showRes(R.string.location_fail_tip, 1)
      return
    }
    locationCity = model.city
    province_name = model.province ?: ""
    detail_location = model.city
    longitude = "${model.longitude}"
    latitude = "${model.latitude}"

    // The fix is always stored, but the label stays empty when the user closed the place or when
    // the city display is off.
    if (mIsClosedByUser || isLocationCity) {
      detail_location = ""
      mLocation = ""
      initLocation("")
    } else {
      initLocation(model.city)
    }
  }

  private fun initLocation(address: String?) {
    // An empty address shows the placeholder and hides the close button; any other text is shown
    // together with the close button.
    mBinding?.apply {
      if (address.isEmptyText()) {
        tvLocation?.text = "地点"
        ivLocationClose?.hide()
      } else {
        tvLocation?.text = address
        ivLocationClose?.show()
      }
    }

  }

  fun initMomentVisible(
      toFriendSize: Int = 0
  ) {
    // toFriendSize only feeds the TYPE_FRIENDS hint and is ignored when it is 0. A non-empty
    // memberList count wins over it, so 2 selected ids with 12 friends shows 2; an unknown type
    // changes nothing in this block.
    when (visibleType) {
      PublicVisibleTypeDialog.TYPE_FRIENDS -> {
        mBinding?.ivVisibleType?.setImageResource(R.drawable.mp_ind_visible2)
        mBinding?.tvVisibleType?.text =
            Html.fromHtml("<font color=\"#ffffff\">密友可见</font>")
        if (toFriendSize != 0) {
          mBinding?.tvVisibleHint?.text =
              Html.fromHtml(
                  "<font color=\"#ffffff\">${if (memberList.isNotEmpty()) memberList.size else toFriendSize}位密友</font>将看到"
              )
        }
      }

      PublicVisibleTypeDialog.TYPE_WORLD -> {
        mBinding?.ivVisibleType?.setImageResource(R.drawable.mp_ind_visible)
        mBinding?.tvVisibleType?.text =
            Html.fromHtml("<font color=\"#ffffff\">世界可见</font>")
        mBinding?.tvVisibleHint?.text =
            Html.fromHtml("<font color=\"#ffffff\">拍一拍·记录此刻</font>")
      }

      PublicVisibleTypeDialog.TYPE_STRANGERS -> {
        mBinding?.ivVisibleType?.setImageResource(R.drawable.mp_ind_visible_strangers)
        mBinding?.tvVisibleType?.text =
            Html.fromHtml("<font color=\"#ffffff\">陌生人可见</font>")
        mBinding?.tvVisibleHint?.text =
            Html.fromHtml("<font color=\"#ffffff\">拍一拍·记录此刻</font>")
      }

      PublicVisibleTypeDialog.TYPE_SELECTED -> {
        mBinding?.ivVisibleType?.setImageResource(R.drawable.mp_ind_visible3)


        // With exactly one selected friend, the label shows that friend's nickname, cut to its
        // first three characters plus "..." when longer. The label stays as it was if the id is
        // not in memberAllFriend.
        if (memberList.size == 1) {
          memberAllFriend.forEach {
            if (it.member_id == memberList[0]) {
              if ((it.nickname?.length ?: 0) > 3) {
                mBinding?.tvVisibleType?.let { tvs ->
                  tvs.text =
                      Html.fromHtml("<font color=\"#ffffff\">${it.nickname?.substring(0, 3)}</font>...可见")
                }
              } else {

                mBinding?.tvVisibleType?.let { tvs ->
                  tvs.text =
                      Html.fromHtml("<font color=\"#ffffff\">${it.nickname} </font>可见")
                }
              }
            }
          }
        } else {
          mBinding?.tvVisibleType?.text =
              Html.fromHtml("<font color=\"#ffffff\">指定密友可见</font>")
        }
        // The hint counts selected ids, so an empty selection shows 0.
        mBinding?.tvVisibleHint?.text =
            Html.fromHtml(
                "<font color=\"#ffffff\">${memberList.size}位密友</font>将看到"
            )
      }
    }

    // Message mode overrides both texts: the hint resets and the label names mMemberId with the
    // same three-character cut. A four-letter nickname shows its first three letters and "...",
    // while "Bob" shows "Bob ".
    if (visibleType == null && mMemberId != null) {
      mBinding?.tvVisibleHint?.text =
          Html.fromHtml("<font color=\"#ffffff\">拍一拍·记录此刻</font>")
      mBinding?.tvVisibleType?.let { tv ->
        tv.text =
            Html.fromHtml(
                "<font color=\"#ffffff\">${if ((mMemberId?.nickname?.length
                        ?: 0) > 3) mMemberId?.nickname?.substring(0, 3)
                    ?: mMemberId?.nickname else mMemberId?.nickname + " "}${if ((mMemberId?.nickname?.length
                        ?: 0) > 3) "..." else ""} </font>可见"
            )
      }
    }
  }

  fun uploadVideoMoment() {
    // The caption is read first. The method returns when no video path is set or a request is in
    // flight, and sends nothing when the file is missing or empty, which leaves the guard off.
    val content = mBinding?.etContent?.text.toString()
    if (videoUrl.isNullOrEmpty()) {
      return
    }
    if (mIsLoading) return
    mPostMultiPartList.clear()

    val file = File(videoUrl)
    PublishModule.getLogger().i(TAG, "upLoadVideo :: file exists = ${file.exists()}, length = ${file.length()}")
    if (file.exists() && file.length() > 0) {
      mIsLoading = true
      val requestFile =
          RequestBody.create(
              "multipart/form-data".toMediaTypeOrNull(), file
          )

      val fileName = MomentFileUtils.getUploadName(file.name)
      PublishModule.getLogger().i(TAG, "upLoadVideo :: fileName = $fileName")
      val body =
          MultipartBody.Part.createFormData("video", fileName, requestFile)
      mPostMultiPartList.add(body)

      // Video posts always report a fixed size of 1080 by 1080.
      val imageSizes = JsonObject()
      imageSizes.addProperty("width", 1080)
      imageSizes.addProperty("height", 1080)
      viewModel?.uploadVideoMoment(content,
          attrs,
          mRecommendMemberIdList,
          imageSizes.toString(),
          mThemeId,
          mLocation,
          province_name,
          mPostMultiPartList,
          longitude,
          latitude,
          when (visibleType) {
            // Visibility codes: friends 5, strangers 15, selected 10, and world or null 0.
            PublicVisibleTypeDialog.TYPE_FRIENDS -> "5"
            PublicVisibleTypeDialog.TYPE_STRANGERS -> "15"
            PublicVisibleTypeDialog.TYPE_SELECTED -> "10"
            else -> "0"
          },
          "0",
          detail_location,
          memberList,
          mMemberId?.member_id,
          momentId,
          if (visibleType == null && isMessage) {
            "1"
          } else {
            // Message code example: TYPE_FRIENDS with the message flag on matches neither the "1"
            // case nor the "2" case, so it sends "3".
            if (visibleType != null && !isMessage) {
              "2"
            } else {
              "3"
            }
          },
          reply_url,
          videoUrl,
          if (isLiveShot) {
            "3"
          } else {
            "4"
          },
          "0"
      )
    }
  }

  fun upLoadMoment() {
    // The guard is set before any work. The original image's size is measured on this thread, then
    // compression and upload run in order on the single background thread.
    val content = mBinding?.etContent?.text.toString()
    PublishModule.getLogger().d(TAG, "upLoadMoment :: themeId = 0, editTextContent = $content")
    if (mIsLoading) return
    mIsLoading = true

    mPostMultiPartList.clear()
    val imageSizes = JsonArray()

    val tempFile = File(mImagePath)
    // Sizes are read from the original path before compression, so the request carries the
    // original dimensions even when a compressed file is sent.
    setImageSizes(mImagePath, imageSizes)
    compressFuture = compressExecutor.submit {
      // mImagePath is reassigned on the worker thread, and uploadImage, along with the request it
      // enqueues, is called from that thread too.
      mImagePath = compressImage(mImagePath)
      PublishModule.getLogger().d("图片路径", mImagePath)
      // The compressed file is uploaded; tempFile, built from the original path, is used when
      // compression gives no path.
      uploadImage(mImagePath?.takeIf { it.isNotEmpty() }?.let { File(it) } ?: tempFile, content, imageSizes, "0")
    }

    // The keyboard is hidden at once on the main thread, without waiting for the background task.
    KeyboardUtils
        .hideKeyboard(requireActivity(), null)
  }

  /**
   * 根据图片路径进行压缩，不删除源文件
   *
   * @param inputImagePath 需要压缩的图片路径
   * @return 压缩后的图片路径，失败为null
   */
  private fun compressImage(inputImagePath: String?): String? {
    // Files up to 10 MB come back unchanged: a 6 MB photo returns its own path with mIsCompress
    // false, and exactly 10,485,760 bytes still counts as small. Empty input returns an empty
    // string, which upLoadMoment treats as no compressed file.
    PublishModule.getLogger().i(TAG, "compressImage :: input = $inputImagePath")
    if (inputImagePath.isNullOrEmpty()) {
      return ""
    }
    var filePath: String? = null
    try {
      // 图片超出10M时再执行压缩
      val imageFile = if (TextUtils.isEmpty(inputImagePath)) null else File(inputImagePath)
      val imageFileExist = imageFile?.exists()
      PublishModule.getLogger().d(
          TAG,
          "compressImage :: imageFileExist = $imageFileExist, input = ${imageFile?.absolutePath}, fileLength = ${imageFile?.length()}"
      )
      if (imageFile?.exists() == true
          && imageFile.length() <= 10 * 1024 * 1024) {
        PublishModule.getLogger().i(TAG, "compressImage :: image is less than 10M, skipped compress")
        mIsCompress = false
        return inputImagePath
      }

      // 加载压缩的图片
      val options = BitmapFactory.Options()
      // The full decode only feeds the log and a null check; ImageCompressor reads the file again
      // from its path.
      val decodeImage = BitmapFactory.decodeFile(inputImagePath, options)
      mIsCompress = true
      PublishModule.getLogger().i(TAG, "CompressAsyncTask :: decodeImage = ${decodeImage}}")

      if (AppContextUtils.isFragmentAlive(this) && decodeImage != null) {
        TaskRunner.runOnMain {
        }
      }

      // 根据时间戳创建一个文件输出路径
      val outputFile =
          FileUtils.createCacheFile("image_compressed${System.currentTimeMillis()}")
      val outputPath = outputFile?.absolutePath
      PublishModule.getLogger().i(TAG, "compressImage :: output =${outputPath}")
      // 压缩图片
      filePath = ImageCompressor.compress(requireContext(), inputImagePath, outputPath ?: return null, 80).absolutePath
      PublishModule.getLogger().i(TAG, "compressImage :: filePath = $filePath")
      if (filePath != null) {
        File(filePath).exists()
      }
    } catch (exp: Exception) {
      exp.printStackTrace()
      PublishModule.getLogger().e(TAG, "compressImage :: error, exp = ${exp.message}")
      // The toast is posted to the main thread and shown only if the fragment is still alive.
      TaskRunner.runOnMain {
        if (AppContextUtils.isFragmentAlive(this@NewPublishFragment)) {
          // 获取图片信息出错
          ToastUtils
              .show(
                  "获取图片信息出错"
              )
        }
      }
    }

    return filePath
  }

  /**
   * 保存指定Bitmap到指定路径
   */
  fun saveBitmap(bitmap: Bitmap?, filePath: String?, fileName: String?): String? {
    // Returns null for a missing bitmap, directory or name. Otherwise it creates the directory as
    // needed, writes the bitmap as JPEG at quality 95 and returns the file's absolute path; an
    // IOException is logged and also gives null.
    if (bitmap == null) {
      return null
    }
    if (TextUtils.isEmpty(filePath)) {
      return null
    }
    if (TextUtils.isEmpty(fileName)) {
      return null
    }

    try {
      val dir = File(filePath)
      if (!dir.exists()) {
        dir.mkdirs()
      }
      // 创建图片文件并保存
      val path = File(filePath, fileName).getAbsolutePath()
      val file = File(path)
      val boas = FileOutputStream(file)
      bitmap.compress(Bitmap.CompressFormat.JPEG, 95, boas)
      boas.flush()
      boas.close()
      return path
    } catch (e: IOException) {
      PublishModule.getLogger().error(TAG, e, "saveBitmap: ")
    }

    return null
  }

  fun onUpdateProgress(progress: Int) {

  }

  private fun uploadImage(
      file: File,
      content: String?,
      imageSizes: JsonArray,
      themeId: String?
  ) {
    // Runs on the compression thread. A missing file adds no image part, but the request is still
    // sent with the remaining fields.
    if (file.exists()) {
      val requestFile =
          RequestBody.create(
              "multipart/form-data".toMediaTypeOrNull(), file
          )
      val fileName = MomentFileUtils.getUploadName(file.name)
      PublishModule.getLogger().i(TAG, "upLoadMoment :: fileName = $fileName")
      val body =
          MultipartBody.Part.createFormData("images[image0]", fileName, requestFile)
      mPostMultiPartList.add(body)
    }
    val api = HttpClientManager.create(
        MomentApi::class.java
    )
    val visible = when (visibleType) {
      PublicVisibleTypeDialog.TYPE_FRIENDS -> "5"
      PublicVisibleTypeDialog.TYPE_STRANGERS -> "15"
      PublicVisibleTypeDialog.TYPE_SELECTED -> "10"
      else -> "0"
    }
    val imageSizesStr = imageSizes.toString()


    // mMemberId decides the endpoint. The reply endpoint also carries the target id, the moment
    // id, the message code and the reply URL, and both endpoints enqueue with mCallback.
    if (mMemberId != null) {
      api.publishReplyMomentWithImages(
          content,
          attrs,
          mRecommendMemberIdList,
          imageSizesStr,
          mThemeId,
          mLocation,
          province_name,
          mPostMultiPartList,
          longitude,
          latitude,
          visible,
          themeId,
          detail_location,
          memberList,
          mMemberId?.member_id,
          momentId,
          if (visibleType == null && isMessage) {
            "1"
          } else {
            if (visibleType != null && !isMessage) {
              "2"
            } else {
              "3"
            }
          },
          reply_url,
          "2",
          "4"
      )
          .enqueueRequest(true, mCallback)
    } else {
      api.publishMomentWithImagesAndLabels(
          content,
          attrs,
          mRecommendMemberIdList,
          imageSizesStr,
          mThemeId,
          mLocation,
          province_name,
          mPostMultiPartList,
          longitude,
          latitude,
          visible,
          themeId,
          detail_location,
          memberList,
          "2",
          ""
      )
          .enqueueRequest(true, mCallback)
    }
  }

  fun showChoiceLocationDialog() {
    // Every place is ranked "0" except those whose name equals detail_location, which are ranked
    // "1"; for example, a label matching one POI's name ranks that POI "1".
    for (i in 0 until locationList.size) {
      locationList[i].setRank("0")
      if (!TextUtils.isEmpty(detail_location) && detail_location == locationList[i].name) {
        locationList[i].setRank("1")
      }
    }

    val selectDialog = SelectLocationFragment()
    selectDialog.setDataAndListener(locationCity,
        locationList,
        object : SelectLocationFragment.OnLocationSelectListener {
          // Picking a place shows its name as the label and clears isLocationCity in both the
          // field and the session.
          override fun onPoiSelected(poi: LocationPoi) {
            detail_location = poi.name ?: ""
            initLocation(poi.name)
            isLocationCity = false
            PublishSession.setLocationCity(isLocationCity)
          }

          override fun onDismiss() {
          }

          // Closing hides the place and sets isLocationCity, like the close button does, but
          // leaves mIsClosedByUser unchanged.
          override fun onCloseLocation() {
            detail_location = ""
            mLocation = ""
            isLocationCity = true
            PublishSession.setLocationCity(isLocationCity)
            initLocation(detail_location)
          }

          // Choosing the city uses the city from the last fix as the label.
          override fun onCitySelected() {
            isLocationCity = false
            PublishSession.setLocationCity(isLocationCity)
            detail_location = locationCity
            initLocation(locationCity)
          }
        },
        mBinding?.tvLocation?.text.toString()
    )
    // The dialog is shown only while the fragment is added.
    if (isAdded)
      selectDialog.show(
          childFragmentManager, SelectLocationFragment::class.java.simpleName
      )
  }

  /**
   * 判断系统弹窗是否可展示
   * 显示过系统弹窗后，仅在需要展示权限说明时可再次展示
   *
   * @param permissions 请求的权限列表
   * @param showedSystemDialog 是否显示过系统弹窗
   * @return 是否可展示系统弹窗
   */
  fun canShowSystemPermissionsDialog(
      any: Any?,
      permissions: Array<out String>?,
      showedSystemDialog: Boolean
  ): Boolean {
    // any supplies the activity: a Fragment gives its activity, an Activity is used as is, and
    // anything else ends in false. An empty permission array returns false; if the system dialog
    // was never shown the answer is true; otherwise it is true as soon as one permission needs a
    // rationale.
    PublishModule.getLogger().i(TAG, "canShowSystemPermissionsDialog :: showedSystemDialog = $showedSystemDialog")
    permissions.takeIf { it.isNullOrEmpty() }?.let {
      return false
    }
    if (!showedSystemDialog) {
      return true
    }
    val activity = when (any) {
      is Fragment -> {
        any.activity
      }

      is Activity -> {
        any
      }

      else -> null
    }
    activity ?: return false
    permissions?.forEach {
      PublishModule.getLogger().i(TAG, "canShowSystemPermissionsDialog :: permission = $it")
      val rationale = ActivityCompat.shouldShowRequestPermissionRationale(
          activity,
          it
      )
      PublishModule.getLogger().i(TAG, "canShowSystemPermissionsDialog :: rationale = $rationale")
      if (rationale) {
        return true
      }
    }
    return false
  }

  /**
   * 封装图片的长宽数据
   */
  private fun setImageSizes(
      fileOutputPath: String?,
      imageSizes: JsonArray
  ) {
    // Decodes bounds only, so no pixels are loaded, and appends one object holding the width and
    // height to imageSizes.
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(fileOutputPath, options)
    val size = JsonObject()
    size.addProperty("width", options.outWidth)
    size.addProperty("height", options.outHeight)
    imageSizes.add(size)
  }

  /**
   * View转Bitmap
   */
  fun compositePicture(): Bitmap {
    // Draws flPicture into an RGB_565 bitmap of its current size. Call it only after layout, since
    // a width or height of 0 makes Bitmap.createBitmap throw IllegalArgumentException.
    val context = mBinding?.flPicture
    val w = context?.width ?: 0
    val h = context?.height ?: 0
    val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
    val canvas = Canvas(bmp)
    mBinding?.flPicture?.draw(canvas)
    return bmp
  }


  /**
   * 关闭页面
   */
  fun finishAllowingStateLoss() {
    // Navigates up only while a current activity is recorded; otherwise the call does nothing.
    if (AppInfo.currentActivity != null) {
      DefaultNavigator.navigateUp()
    }
  }

  companion object {
    /**
     * A single lazily created executor shared by all instances, so compressions from any instance
     * run one at a time in submission order.
     */
    private val compressExecutor: ExecutorService by lazy {
      Executors.newSingleThreadExecutor()
    }
  }

}
