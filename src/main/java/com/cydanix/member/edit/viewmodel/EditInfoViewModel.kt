/*
 * Backs a profile-editing screen: each public method creates an OwnProfileApi client through
 * HttpClientManager, sends one asynchronous request and publishes the result on a WrapLivedata
 * stream that the screen observes. Server-side failures and transport errors from each request go
 * to the shared errorMessage stream. No other state is kept between calls.
 */
package com.cydanix.member.edit.viewmodel

import androidx.lifecycle.ViewModel
import api.OwnProfileApi
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import app.env.AppInfo
import app.env.ToastUtils
import errors.getErrorMessage
import member.avatarcheck.AvatarFileValidator
import extension.RequestUtils
import httpcall.AsyncResult
import httpcall.async
import app.auth.HttpClientManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.session2.MemberSession
import java.io.File

class EditInfoViewModel : ViewModel() {

    /**
     * Gets the whole response object after a successful update, not only its data.
     */
    val saveResult = WrapLivedata<AsyncResult<Any>>()
    val memberInfo = WrapLivedata<Member>()
    val avatarUrl = WrapLivedata<String>()
    val pictureUrl = WrapLivedata<String>()
    val errorMessage = WrapLivedata<String>()

    fun loadMemberInfo() {
        val api = HttpClientManager.create(OwnProfileApi::class.java)
        // A missing session uid is sent as an empty string. The request is not skipped.
        api.getMemberInfo(MemberSession.uid ?: "").async {
            onResponse { success, response ->
                if (success) {
                    // The member is saved to session storage before observers are notified, so
                    // storage already holds the new data when memberInfo fires.
                    MemberSession.storage.saveMember(response.data)
                    memberInfo.postValue(response.data)
                } else {
                    errorMessage.postValue(response.error)
                }
            }
            onFailure {
                errorMessage.postValue(getErrorMessage(AppInfo.requireContext(), it))
            }
        }
    }

    fun updateMemberInfo(data: Map<String, String>) {
        val api = HttpClientManager.create(OwnProfileApi::class.java)
        // The key/value pairs are turned into a JSON request body before the call.
        val body = RequestUtils.convertRequest2Json(data)
        api.updateMemberInfo(body).async {
            onResponse { success, response ->
                if (success) saveResult.postValue(response) else errorMessage.postValue(response.error)
            }
            onFailure {
                errorMessage.postValue(getErrorMessage(AppInfo.requireContext(), it))
            }
        }
    }

    fun uploadAvatar(file: File?) {
        if (file != null && file.exists()) {
            // An invalid file ends with an empty avatarUrl and no errorMessage post.
            if (AvatarFileValidator.isFileValid(file)) {
                val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                // The server receives this part under the field name "avatar", together with the
                // file's own name.
                val part = MultipartBody.Part.createFormData("avatar", file.name, requestBody)
                val api = HttpClientManager.create(OwnProfileApi::class.java)
                api.uploadAvatar(part).async {
                    onResponse { success, response ->
                        if (success) {
                            avatarUrl.postValue(response.data)
                        } else {
                            // In uploadAvatar, every failure path posts an empty string to
                            // avatarUrl, so an empty string marks a failed upload.
                            avatarUrl.postValue("")
                            errorMessage.postValue(response.error)
                        }
                    }
                    onFailure {
                        avatarUrl.postValue("")
                        errorMessage.postValue(getErrorMessage(AppInfo.requireContext(), it))
                    }
                }
            } else {
                avatarUrl.postValue("")
            }
        } else {
            ToastUtils.showToast("获取图片失败，请重新选择或选择其他图片")
            avatarUrl.postValue("")
        }
    }

    /**
     * Unlike uploadAvatar, this runs no file validation, and a failed request posts only to
     * errorMessage, never to pictureUrl.
     */
    fun uploadPicture(file: File?) {
        if (file != null && file.exists()) {
            val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            val part = MultipartBody.Part.createFormData("picture", file.name, requestBody)
            val api = HttpClientManager.create(OwnProfileApi::class.java)
            api.uploadPicture(part).async {
                onResponse { success, response ->
                    if (success) pictureUrl.postValue(response.data) else errorMessage.postValue(response.error)
                }
                onFailure {
                    errorMessage.postValue(getErrorMessage(AppInfo.requireContext(), it))
                }
            }
        } else {
            ToastUtils.showToast("获取图片失败，请重新选择或选择其他图片")
            // Only a null or missing file posts an empty pictureUrl.
            pictureUrl.postValue("")
        }
    }
}
