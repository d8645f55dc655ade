/*
 * Turns a request bean into multipart form parts and posts them, or fetches the current settings.
 * Both calls go through an API instance that HttpClientManager builds on each call. Both suspend
 * on the Call and return what awaitResult yields as an ApiResult.
 */
package sayhi.repo

import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayHiSettingBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayhiRequestBean
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.daltavia.core.common.kotlin_ext.awaitResult

import app.auth.HttpClientManager

import sayhi.api.CustomSayHiApi

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CustomSayHiRepository {
    suspend fun postCustomSayHi(bean: CustomSayhiRequestBean): ApiResult<Any?> {
        // Status is the only field that always becomes a part. String interpolation renders its
        // value as plain text, whatever its type.
        val statusBody: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), "${bean.status}")
        // Optional fields become parts only when set. A null field stays null, so its part is
        // dropped from the form.
        val msgTypeBody: RequestBody? = bean.msg_type?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val textBody: RequestBody? = bean.text?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val categoryBody: RequestBody? = bean.category?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), "${it}") }
        val targetSexBody: RequestBody? = bean.target_sex?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), "${it}") }
        val fileBody: RequestBody? = bean.file?.let { RequestBody.create("multipart/form-bean".toMediaTypeOrNull(), it) }
        // The file part exists only when a file is present. It uses the field name "file" and the
        // file's own name as the upload filename.
        val filePart: MultipartBody.Part? = fileBody?.let { MultipartBody.Part.createFormData("file", bean.file?.name, it) }
        // The arguments follow the interface's parameter order: message type, status, text, target
        // sex, category, file.
        return HttpClientManager.create(CustomSayHiApi::class.java).postCustomSayHi(msgTypeBody, statusBody, textBody, targetSexBody, categoryBody, filePart).awaitResult()
    }

    suspend fun fetchCustomSayHiSettings(): ApiResult<CustomSayHiSettingBean?> {
        return HttpClientManager.create(CustomSayHiApi::class.java).getCustomSayHiSettings().awaitResult()
    }

}
