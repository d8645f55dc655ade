/*
 * Builds the screen once per fragment instance and wires the title bar's 完成 to saveAudio. With
 * mCommonUseAudio set, it shows that clip's title and duration and hides the record button.
 * Otherwise the record button's listener keeps the latest recording's file and length. saveAudio
 * needs a non-empty trimmed title. It then reports the new title for the existing clip or uploads
 * the recording, and shows the loading view until the repository answers.
 */
package com.cydanix.msg.msg_api.conversation

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import app.res.values.AppServices
import com.cydanix.msg.msg_api.databinding.MsgFragmentCommonUseAudioEditBinding
import com.cydanix.msg.msg_api.view.AudioRecordButton
import com.cydanix.msg.msg_common.bean.CommonUseAudioBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import java.io.File

/** Route /msg/common_use_audio_edit: records a new quick-reply voice clip, or renames the injected one. */
class CommonUseAudioEditFragment : BaseFragment() {
    private var mBinding: MsgFragmentCommonUseAudioEditBinding? = null
    /**
     * Read in initView to choose edit or add mode, and again in saveAudio.
     */
    var mCommonUseAudio: CommonUseAudioBean? = null
    /**
     * Most recent take. A new take at a different path deletes the earlier file.
     */
    private var mRecordFile: File? = null
    /**
     * Length reported by the record button, handled as seconds: shown with a trailing quote and
     * multiplied by 1000 on upload.
     */
    private var mRecordSeconds = 0

    private fun initView() {
        val binding = mBinding ?: return
        val editing = mCommonUseAudio
        binding.titleBar.setMiddleTitle(if (editing == null) "添加常用语音" else "编辑常用语音")
        binding.titleBar.setRightText("完成")
        binding.titleBar.leftImg.setOnClickListener { DefaultNavigator.navigateUp() }
        binding.titleBar.rightTxt.setTextColor(Color.parseColor("#333333"))
        binding.titleBar.rightTxt.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                saveAudio()
            }
        })
        if (editing != null) {
            // An existing clip keeps its recording; only its title is edited.
            binding.etTitle.setText(editing.title)
            // Treated as milliseconds: 15300 shows as 15" because integer division drops the
            // remainder, and null shows 0".
            binding.tvDuration.text = "${(editing.audio_duration ?: 0) / 1000}\""
            binding.btnRecord.visibility = View.GONE
            return
        }
        binding.btnRecord.text = "按住录音"
        binding.btnRecord.setListener(object : AudioRecordButton.AudioRecordListener {
            override fun onRecordStateChanged(state: AudioRecordButton.RecordState?) {
                mBinding?.tvDuration?.text = when (state) {
                    AudioRecordButton.RecordState.RECORDING -> "录音中，松开结束"
                    AudioRecordButton.RecordState.WANT_CANCEL -> "松开手指，取消录音"
                    else -> if (mRecordSeconds > 0) "$mRecordSeconds\"" else "按住录音"
                }
            }

            override fun onRecordFinished(uri: Uri?, duration: Int) {
                val path = uri?.path ?: return
                // A take written to the same path is kept; otherwise the previous file is deleted
                // before it is replaced.
                mRecordFile?.takeIf { it.path != path }?.delete()
                mRecordFile = File(path)
                mRecordSeconds = duration
                mBinding?.tvDuration?.text = "$duration\""
            }
        })
    }

    private fun saveAudio() {
        // Trimmed, so a title made only of spaces counts as empty.
        val title = mBinding?.etTitle?.text?.toString()?.trim()
        if (title.isNullOrEmpty()) {
            ToastUtils.showToast("标题不能为空")
            return
        }
        val repository = AppServices.LogFactory.chatMessageRepository()
        val editing = mCommonUseAudio
        // Hides the loading view on every outcome. It shows the tip and leaves the screen only on
        // success, so after a failure the user can try again.
        val done = { isSuccess: Boolean, tip: String ->
            mBinding?.loadingView?.hide()
            if (isSuccess) {
                ToastUtils.showToast(tip)
                DefaultNavigator.navigateUp()
            }
        }
        if (editing != null) {
            mBinding?.loadingView?.show()
            // Sends only the new title for the clip's id; the recording itself is not sent again.
            repository.sendMessageReport(editing.id, 1, null, title, "audio") { done(it, "修改成功") }
            return
        }
        val file = mRecordFile
        // Also rejects a file that was removed after recording.
        if (file == null || !file.exists()) {
            ToastUtils.showToast("请先录制语音")
            return
        }
        mBinding?.loadingView?.show()
        // Converts to milliseconds, so a 12-second take uploads as 12000, the same unit edit mode
        // divides by 1000.
        repository.uploadMedia("audio", null, title, mRecordSeconds * 1000, file) { done(it, "添加成功") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the existing binding, so initView and its listeners run once per fragment
        // instance.
        if (mBinding == null) {
            mBinding = MsgFragmentCommonUseAudioEditBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
