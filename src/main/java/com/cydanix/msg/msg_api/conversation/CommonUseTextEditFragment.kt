/*
 * Screen for writing a new common-use text or editing an existing one, limited to 200 characters.
 * Router.inject in onCreate can set mCommonUseText first. initView then prefills the field, keeps
 * the counter and the Done button in step through checkCountsAfterTextChanged, and asks before
 * leaving with text present. saveText creates an entry when mCommonUseText is null and otherwise
 * updates that entry by its id.
 */
package com.cydanix.msg.msg_api.conversation

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.msg.msg_api.databinding.MsgFragmentCommonUseTextEditBinding
import com.cydanix.msg.msg_common.bean.CommonUseTextBean
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.env.AppInfo
import utils.TextLimitUtils
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import router.Router
import app.res.values.AppServices

class CommonUseTextEditFragment: BaseFragment() {
    /**
     * Created once in onCreateView and then kept, so a recreated view reuses this binding and
     * initView does not run again.
     */
    private var mBinding:MsgFragmentCommonUseTextEditBinding? = null
    /**
     * Null means a new entry is created on save; non-null means saving updates the entry with this
     * object's id.
     */
    var mCommonUseText: CommonUseTextBean? = null
    private val MAX_EDIT_COUNT = 200
    /**
     * Runs from afterTextChanged and once after setup. Text over the limit is cut at the index
     * from TextLimitUtils.limitIndex and written back, which re-enters this method through the
     * watcher. The cursor is then moved to the end. The counter shows the kept length, so 150
     * characters give "150/200".
     */
    private fun checkCountsAfterTextChanged(
        editText: EditText?, sequence: String?
    ) {
        val editTextCount: Int = sequence?.length ?: 0
        val maxTip: String?
        if (MAX_EDIT_COUNT > 0 && editTextCount > MAX_EDIT_COUNT) {
            val index: Int =
                TextLimitUtils.limitIndex(sequence, MAX_EDIT_COUNT)
            maxTip = sequence?.substring(0, index) ?: ""
            editText?.setText(maxTip)
            editText?.setSelection(maxTip.length)
        } else {
            maxTip = sequence
        }

        mBinding?.tvCount?.text = "${maxTip?.length ?: 0}/${MAX_EDIT_COUNT}"
        // Done is enabled at full opacity only for non-empty text; null or empty text gives
        // "0/200", a disabled button and alpha 0.5.
        mBinding?.titleBar?.rightTxt?.isEnabled = !sequence.isNullOrEmpty()
        mBinding?.titleBar?.rightTxt?.alpha = if(sequence.isNullOrEmpty()) 0.5F else 1F
    }

    private fun initView(){
        val binding = mBinding ?: return
        binding.titleBar.setMiddleTitle("添加常用文案")
        binding.titleBar.setRightText("完成")
        binding.titleBar.leftImg.setOnClickListener {
            DefaultNavigator.navigateUp()
        }
        binding.titleBar.rightTxt.setTextColor(Color.parseColor("#333333"))
        binding.titleBar.rightTxt.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                saveText()
            }
        })
        binding.etContent.maxEms = MAX_EDIT_COUNT
        // The prefill comes before the watcher is attached, so it triggers no callback. The
        // explicit call below sets the counter and the button for the starting text instead.
        mCommonUseText?.let {
            binding.etContent.setText(it.text)
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                checkCountsAfterTextChanged(mBinding?.etContent, editable?.toString())
            }
        })
        checkCountsAfterTextChanged(mBinding?.etContent, mCommonUseText?.text)
        // Any non-empty text, including unchanged prefilled text, opens a confirmation dialog;
        // empty text leaves at once.
        setOnBackListener {
            val text = binding.etContent.text.toString()
            if (text.isNotEmpty()){
                DefaultNavigator.showDialog(hintDialog {
                    title("确认退出")
                    message("还没有保存编辑内容，直接返回会丢失哦！")
                    positiveButton("确认") {
                        DefaultNavigator.navigateUp()
                    }
                    negativeButton("取消") {
                    }
                })
            }else{
                DefaultNavigator.navigateUp()
            }

        }
    }

    /**
     * Empty text stops with a toast before any request is made. Both branches hide the loading
     * view in the callback whatever the result. The success toast and navigateUp happen only when
     * isSuccess and AppInfo.isDebugMode() are both true.
     */
    private fun saveText(){
        val text = mBinding?.etContent?.text?.toString()
        if (text.isNullOrEmpty()){
            ToastUtils.showToast("文案不能为空")
            return
        }
        mBinding?.loadingView?.show()
        if (mCommonUseText == null){
            AppServices.LogFactory.chatMessageRepository().uploadMedia("text", text, null, null, null){ isSuccess ->
                mBinding?.loadingView?.hide()
                if (isSuccess && AppInfo.isDebugMode()){
                    ToastUtils.showToast("添加成功")
                    DefaultNavigator.navigateUp()
                }
            }
        }else{
            AppServices.LogFactory.chatMessageRepository().sendMessageReport(mCommonUseText?.id, 1, text, null, "text"){ isSuccess ->
                mBinding?.loadingView?.hide()
                if (isSuccess  && AppInfo.isDebugMode()){
                    ToastUtils.showToast("修改成功")
                    DefaultNavigator.navigateUp()
                }
            }
        }
    }

    /**
     * Injection runs here, before onCreateView, so an injected mCommonUseText is already set when
     * initView prefills the field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null){
            mBinding = MsgFragmentCommonUseTextEditBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
