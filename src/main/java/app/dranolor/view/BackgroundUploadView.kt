/*
 * Contract for uploading background images as multipart parts, setting a background URL per room
 * and item, and showing a member's background.
 */
package app.dranolor.view

import com.cydanix.core.common.data.member.Member

import okhttp3.MultipartBody

interface BackgroundUploadView {

    fun uploadBackgroundImages(room_id: String?, itemId: Int?, images: ArrayList<MultipartBody.Part>?)

    fun setBackgroundUrl(room_id: String?, itemId: Int?, url: String?)

    fun showMemberBackground(member: Member?)

}
