/*
 * Implements the new-user registration screen, which collects a nickname, gender, birthday and
 * optional avatar, and hands each value to a presenter. onCreate reads the launch arguments and
 * builds the presenter. onCreateView inflates the binding once and, on that first pass only, wires
 * every listener in initView. User actions go out through presenter calls such as saveNickname,
 * showTagColor, showTagCounts and showTagName. The presenter calls back into the
 * RegisterLoadingView overrides to show loading, the avatar or the nickname. The next-step button
 * is re-checked after each change that affects it, and a guard flag keeps the exit dialog from
 * being stacked.
 */
package com.daltavia.feature.login.register.ui

import app.analytics.LoginTracker
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.login.register.databinding.FragmentRegister2CyrerexBinding
import com.cydanix.member.common.dialog.UploadAvatarTipDialog
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.login.register.input.AgeDialog
import env.TextLengthUtils
import app.env.ToastUtils
import eventbus.EventBusManager
import events.HideKeyboardEvent
import filesize.getLength
import imageload.ImageLoader
import app.kit.FileUtils
import app.kit.KeyboardUtils
import loginregister.R
import app.navigation.DefaultNavigator
import org.greenrobot.eventbus.ThreadMode
import repository.RegisterRepository
import router.Router
import statusbar.StatusBarUtil
import app.util.isNullString
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.util.Calendar

/**
 * 新用户注册页。
 */
class RegisterFragmentCyrerex : BaseImmersiveFragment(), RegisterLoadingView {

    /**
     * Kept across view destruction, so a recreated view reuses the same inflated layout, and
     * initView runs only while this is still null.
     */
    private var binding: FragmentRegister2CyrerexBinding? = null
    /**
     * Declared as UserTagView, but onCreate assigns a RegisterPresenter; every call goes through a
     * safe call, so calls made before onCreate do nothing.
     */
    internal var presenter: UserTagView? = null

    /**
     * Filled from the arguments in onCreate; each stays empty when its key is absent.
     */
    private var mWxNickname: String = ""
    private var mWxAvatar: String = ""
    private var mMaleDefaultName: String = ""
    private var mFemaleDefaultName: String = ""

    /**
     * Written only by updateAvatarState; updateActionButtonState does not read it, so the avatar
     * never gates the next step.
     */
    private var hasAvatar: Boolean = false
    private var hasSelectedGender: Boolean = false
    private var selectedGender: Int? = null
    /**
     * The default birthday is 2000-06-20. It seeds the first display, the first showTagCounts call
     * and the initial picker position, and it is overwritten by each AgeDialog result.
     */
    private var mYear = 2000
    private var mMonth = 6
    private var mDay = 20
    /**
     * Maximum nickname length in characters; it drives truncation and the "n/10" counter.
     */
    private val mMaxLength = 10
    /**
     * True while the exit-confirmation dialog is up; handleBackAction ignores back presses while
     * it is set.
     */
    internal var isShowingExitDialog: Boolean = false

    companion object {
        const val PARAM_AUTH_ID = "auth_id"
        const val PARAM_WX_NICKNAME = "wx_nickname"
        const val PARAM_WX_AVATAR = "wx_avatar"
        const val PARAM_MALE_NAME = "male_name"
        const val PARAM_FEMALE_NAME = "female_name"

        /**
         * Builds the fragment with its arguments; blank nickname or avatar values are left out, so
         * onCreate later reads them as "".
         */
        fun create(authId: String, wxNickname: String?, wxAvatar: String?): RegisterFragmentCyrerex {
            return RegisterFragmentCyrerex().apply {
                val bundle = Bundle()
                bundle.putString(PARAM_AUTH_ID, authId)
                // create never writes PARAM_MALE_NAME or PARAM_FEMALE_NAME, so fragments built
                // here read both as empty.
                if (!wxNickname.isNullString()) {
                    bundle.putString(PARAM_WX_NICKNAME, wxNickname)
                }
                if (!wxAvatar.isNullString()) {
                    bundle.putString(PARAM_WX_AVATAR, wxAvatar)
                }
                arguments = bundle
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.bindPage(this, "register_page")
        // A missing auth id becomes "" and is still passed to the presenter.
        val authId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        mMaleDefaultName = arguments?.getString(PARAM_MALE_NAME) ?: ""
        mFemaleDefaultName = arguments?.getString(PARAM_FEMALE_NAME) ?: ""
        mWxNickname = arguments?.getString(PARAM_WX_NICKNAME) ?: ""
        mWxAvatar = arguments?.getString(PARAM_WX_AVATAR) ?: ""
        // The presenter receives this fragment as its view, so it can call setLoading,
        // showServerAvatar and showNickname back.
        presenter = RegisterPresenter(authId, this, RegisterRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered on every view creation and unregistered in onDestroyView, so the
        // registrations stay paired across view recreation.
        EventBusManager.register(this)
        // Listeners, initial state and the two route navigations run only on the first creation;
        // later calls return the cached root.
        if (binding == null) {
            binding = FragmentRegister2CyrerexBinding.inflate(inflater, container, false)
            initView()
            adaptStatusBarInset()
            initData()
            // These two routes fire once per fragment instance, when the layout is first built.
            Router.route("/garden/game/strong/guide/set/block/other/dialog").navigate()
            Router.route("/garden/newbie/gift/set/from/register").navigate()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregister(this)
    }

    /**
     * Runs on the main thread for any posted HideKeyboardEvent, and hides the keyboard after the
     * same 100 ms delay as the local calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedHideKeyboard(event: HideKeyboardEvent) {
        hiddenKeyboard()
    }

    private fun initData() {
        presenter?.showLoading()
    }

    override fun onResume() {
        super.onResume()
        setImmersive(true)
    }

    /**
     * Pushes the back button down by the status bar height so that it clears the bar in immersive
     * mode. Nothing changes when the view has no context or its layout params do not carry
     * margins.
     */
    private fun adaptStatusBarInset() {
        val currentBinding = binding ?: return
        val statusBarHeight = context?.let { StatusBarUtil.getStatusBarHeight(it) } ?: return
        val layoutParams = currentBinding.ivBack.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = statusBarHeight
            // Reassigning the params is what makes the view apply the new margin.
            currentBinding.ivBack.layoutParams = this
        }
    }

    /**
     * Wires all listeners, then applies the initial values. The nickname and avatar from the
     * arguments are set first. The birthday and a default male selection follow, so the next
     * button depends only on the nickname from the start.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        val currentBinding = binding
        if (currentBinding != null) {
            currentBinding.ivBack.setOnClickListener { view ->
                handleBackAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            currentBinding.ivAvatar.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    showLocalPhotoSelectDialog()
                }
            })
            currentBinding.layoutAddAvatar.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    showLocalPhotoSelectDialog()
                }
            })

            currentBinding.ivRandomNickname.setOnClickListener { view ->
                randomNickName()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            currentBinding.etNickname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Enforces the length limit on every edit, then pushes the nickname to the
                // presenter and refreshes the counter and the button.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        var nickname = it.toString()
                        val hasCheck = nickname.length > mMaxLength
                        // For example, a 12-character entry is cut at the index TextLengthUtils
                        // returns for a limit of 10. The setText below re-enters this watcher with
                        // the shorter text, so the save and the counter update also run for the
                        // cut value.
                        if (mMaxLength > 0 && hasCheck) {
                            val index = TextLengthUtils.getCutIndex(nickname, mMaxLength)
                            nickname = nickname.substring(0, index)
                            currentBinding.etNickname.setText(nickname)
                            // Moves the cursor to the end; without this, setText would reset it to
                            // the start.
                            currentBinding.etNickname.setSelection(nickname.length)
                        }
                        setNickName(nickname)
                        currentBinding.tvNicknameCount.text = "${nickname.length}/$mMaxLength"
                        updateActionButtonState()
                    }
                }
            })
            currentBinding.layoutMale.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    setGenderUi(0)
                }
            })
            currentBinding.layoutFemale.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    setGenderUi(1)
                }
            })

            currentBinding.tvBirthday.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    showBirthdayDialog()
                }
            })
            currentBinding.ivBirthdayArrow.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    showBirthdayDialog()
                }
            })
            currentBinding.layoutBirthday.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    showBirthdayDialog()
                }
            })

            // The next step passes the argument avatar URL to the presenter, even when the user
            // has since picked a local photo.
            currentBinding.tvNextStep.setOnClickListener { view ->
                presenter?.showTagIcon(mWxAvatar)
                LoginTracker.trackLoginRegisterClick("fill_bisic_info","next_step")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // Unlike typed input, the argument nickname is cut by a plain substring: a
            // 14-character name keeps its first 10 characters. The setText then runs the watcher,
            // which saves it again.
            if (!mWxNickname.isNullString()) {
                val initName = if (mWxNickname.length > mMaxLength) {
                    mWxNickname.substring(0, mMaxLength)
                } else {
                    mWxNickname
                }
                setNickName(initName)
                currentBinding.etNickname.setText(initName)
            }
            // A nonblank argument avatar is shown straight away and hides the add-avatar overlay;
            // otherwise the overlay stays visible.
            if (!mWxAvatar.isNullString()) {
                presenter?.showTagDescription(mWxAvatar)
                ImageLoader.display(currentBinding.ivAvatar, mWxAvatar, isCircle = true)
                updateAvatarState(true)
            } else {
                updateAvatarState(false)
            }

            currentBinding.layoutContent.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    hiddenKeyboard()
                }
            })


            presenter?.showTagCounts(mYear, mMonth, mDay)
            updateBirthdayText()
            updateBirthdayTag()
            // Preselects gender 0, which sets hasSelectedGender; when there is no argument
            // nickname it also calls randomNickName.
            setGenderUi(0)
            updateActionButtonState()
        }
        // The system back action shares the same guarded exit dialog as the back icon.
        setOnBackListener {
            handleBackAction()
        }
    }

    /**
     * Shows one confirmation dialog at a time. The positive button keeps the user on the page, and
     * the negative button navigates up. All three callbacks, including dismiss, clear the flag so
     * that a later back press can show the dialog again.
     */
    private fun handleBackAction() {
        if (isShowingExitDialog) {
            return
        }
        val dialog = hintDialog {
            message("未完成注册，是否退出?")
            positiveButton("我再看看") {
                isShowingExitDialog = false
            }
            negativeButton("狠心离开") {
                isShowingExitDialog = false
                DefaultNavigator.navigateUp()
            }
            onDismiss {
                isShowingExitDialog = false
            }
        }
        DefaultNavigator.showDialog(dialog)
        // Set after showDialog returns, so a second press before this line could still pass the
        // guard.
        isShowingExitDialog = true
    }

    /**
     * Presenter callback; it is ignored once no binding exists.
     */
    override fun setLoading(loading: Boolean) {
        val currentBinding = binding ?: return
        if (loading) {
            currentBinding.loadingView.show()
        } else {
            currentBinding.loadingView.hide()
        }
    }

    /**
     * Ignores paths whose file is missing; otherwise it loads the file as a circular image and
     * hides the add-avatar overlay.
     */
    fun showLocalAvatar(path: String) {
        val imageView = binding?.ivAvatar ?: return
        val file = File(path)
        if (!file.exists()) {
            return
        }
        ImageLoader.displayFile(imageView, file, isCircle = true)
        updateAvatarState(true)
    }

    /**
     * Presenter callback that shows a remote avatar and clears the add-avatar overlay.
     */
    override fun showServerAvatar(url: String) {
        val imageView = binding?.ivAvatar ?: return
        ImageLoader.display(imageView, url, isCircle = true)
        updateAvatarState(true)
    }

    /**
     * Setting the text fires the nickname watcher, so a value from the presenter is truncated,
     * saved and counted like typed input. The selection is only set when there is text to place it
     * after.
     */
    override fun showNickname(nickname: String) {
        binding?.etNickname?.let { editText ->
            editText.setText(nickname)
            if (nickname.isNotEmpty()) {
                editText.setSelection(nickname.length)
            }
            updateActionButtonState()
        }
    }


    /**
     * Hides the keyboard and drops focus from the nickname field before opening the picker at the
     * current date. The callback stores the chosen date, refreshes both labels and reports the new
     * values to the presenter.
     */
    @SuppressLint("SetTextI18n")
    private fun showBirthdayDialog() {
        hiddenKeyboard()
        val currentBinding = binding ?: return
        currentBinding.etNickname.clearFocus()
        DefaultNavigator.showDialog(
            AgeDialog.newInstance(
                mYear,
                mMonth,
                mDay
            ) { year, month, day ->
                mYear = year
                mMonth = month
                mDay = day
                updateBirthdayText()
                updateBirthdayTag()
                presenter?.showTagCounts(year, month, day)
                hiddenKeyboard()
            },
            childFragmentManager
        )
    }

    /**
     * Shows the upload tip dialog first. Its next-step action attaches a picker fragment limited
     * to one compressed and converted image. The picked path is checked for emptiness and size
     * before it reaches the presenter and the avatar view.
     */
    private fun showLocalPhotoSelectDialog() {
        if (binding == null) return
        val dialog = UploadAvatarTipDialog.newInstance()
        dialog.setOnNextStepListener {
            // Fragment transactions after the state is saved throw an exception, so a tap that
            // arrives after saving is dropped.
            if (childFragmentManager.isStateSaved) {
                return@setOnNextStepListener
            }
            PickerDelegateFragment.Builder()
                .setAutoCompress(true)
                .setAutoConvert(true)
                .setMaxSelectCount(1)
                .setListener { items ->
                    if (items.isNullOrEmpty()) {
                        ToastUtils.show(getString(R.string.register_avatar_pick_failed))
                        return@setListener
                    }
                    val path = items[0].path
                    if (path.isNullOrEmpty()) {
                        ToastUtils.show(getString(R.string.register_avatar_pick_failed))
                        return@setListener
                    }
                    // Files over 5 * 1024 * 1024 = 5,242,880 bytes are rejected with a toast; a
                    // file of exactly that size is accepted.
                    if (FileUtils.getLength(path) > 5 * 1024 * 1024) {
                        ToastUtils.show(getString(R.string.register_avatar_file_too_large))
                        return@setListener
                    }
                    // The presenter is told about the path before the preview is shown;
                    // showLocalAvatar can still skip the preview if the file is missing.
                    presenter?.showTagName(path)
                    showLocalAvatar(path)
                }
                .attachTo(this@RegisterFragmentCyrerex, R.id.app_fragment_container)
        }
        // The tip dialog uses the parent's fragment manager; when that is null, nothing is shown.
        fragmentManager?.let { dialog.show(it, "tipDialog") }
    }

    /**
     * Gender 0 is male and 1 is female, as applyGenderSelectionUi maps them. Any call marks a
     * gender as chosen, even a repeat of the current one.
     */
    private fun setGenderUi(gender: Int) {
        hasSelectedGender = true
        selectedGender = gender
        presenter?.showTagColor(gender)
        applyGenderSelectionUi()
        // Only runs when no argument nickname exists, so a nickname supplied at launch is never
        // replaced here.
        if (mWxNickname.isNullString()) {
            randomNickName()
        }
        updateActionButtonState()
    }

    /**
     * Exactly one panel is highlighted for 0 or 1. A null or any other value falls to the else
     * branch, which shows both panels unselected.
     */
    private fun applyGenderSelectionUi() {
        val currentBinding = binding ?: return
        val selectedColor = Color.parseColor("#E879FF")
        val normalColor = Color.parseColor("#666666")

        when (selectedGender) {
            0 -> {
                currentBinding.layoutMale.setBackgroundResource(R.drawable.bg_register_v1_panel_selected)
                currentBinding.layoutFemale.setBackgroundResource(R.drawable.bg_register_v1_panel)
                currentBinding.tvMale.setTextColor(selectedColor)
                currentBinding.tvFemale.setTextColor(normalColor)
                currentBinding.ivMale.setImageResource(R.drawable.register_v1_male_avatar_selected)
                currentBinding.ivFemale.setImageResource(R.drawable.register_v1_female_avatar_unselected)
            }
            1 -> {
                currentBinding.layoutMale.setBackgroundResource(R.drawable.bg_register_v1_panel)
                currentBinding.layoutFemale.setBackgroundResource(R.drawable.bg_register_v1_panel_selected)
                currentBinding.tvMale.setTextColor(normalColor)
                currentBinding.tvFemale.setTextColor(selectedColor)
                currentBinding.ivMale.setImageResource(R.drawable.register_v1_male_avatar_unselected)
                currentBinding.ivFemale.setImageResource(R.drawable.register_v1_female_avatar_selected)
            }
            else -> {
                currentBinding.layoutMale.setBackgroundResource(R.drawable.bg_register_v1_panel)
                currentBinding.layoutFemale.setBackgroundResource(R.drawable.bg_register_v1_panel)
                currentBinding.tvMale.setTextColor(normalColor)
                currentBinding.tvFemale.setTextColor(normalColor)
                currentBinding.ivMale.setImageResource(R.drawable.register_v1_male_avatar_unselected)
                currentBinding.ivFemale.setImageResource(R.drawable.register_v1_female_avatar_unselected)
            }
        }
    }

    /**
     * Null or blank names are not sent, so clearing the field leaves the presenter's last saved
     * nickname unchanged.
     */
    private fun setNickName(nickname: String?) {
        if (nickname.isNullOrBlank()) {
            return
        }
        presenter?.saveNickname(nickname)
    }

    private fun randomNickName() {
        presenter?.hideTags()
    }

    /**
     * Zero-pads each part; the default date gives "2000.06.20".
     */
    @SuppressLint("SetTextI18n")
    private fun updateBirthdayText() {
        binding?.tvBirthday?.text = String.format("%04d.%02d.%02d", mYear, mMonth, mDay)
    }

    /**
     * Age is the current calendar year minus the birth year only; month and day are ignored, so a
     * birth year two years back always shows "2岁".
     */
    @SuppressLint("SetTextI18n")
    private fun updateBirthdayTag() {
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        val age = nowYear - mYear
        binding?.tvAge?.text = "${age}岁"
    }

    /**
     * Enabled only when a gender has been chosen and the field holds non-whitespace text; callers
     * rerun this after each change to either input.
     */
    private fun updateActionButtonState() {
        val currentBinding = binding ?: return
        val nicknameFilled = currentBinding.etNickname.text?.toString().isNullOrBlank().not()
        currentBinding.tvNextStep.isEnabled = hasSelectedGender && nicknameFilled
    }

    /**
     * true hides the add-avatar overlay and false shows it.
     */
    private fun updateAvatarState(value: Boolean) {
        hasAvatar = value
        binding?.layoutAddAvatar?.visibility = if (value) View.GONE else View.VISIBLE
    }

    /**
     * The keyboard is hidden 100 ms later through the root view, so nothing is posted once the
     * binding is gone. requireActivity is resolved when the delay ends, not when the call is made.
     */
    private fun hiddenKeyboard() {
        binding?.root?.postDelayed({
            KeyboardUtils.hideKeyboardAndClearText(requireActivity(), null)
        }, 100)
    }

}
