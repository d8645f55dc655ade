/*
 * Checks a chosen avatar file before upload, showing a toast and returning false when the file is
 * missing or its name ends in .pef.
 */
package member.avatarcheck

import app.env.ToastUtils
import logging.Logger2
import java.io.File

object AvatarFileValidator {

    fun isFileValid(file: File?): Boolean {
        Logger2.info("MemberAvatarCheck", "checkFileValid file = $file")
        when {
            file == null || !file.exists() -> {
                ToastUtils.showToast("文件不存在")
                return false
            }
            // The suffix test is case-sensitive, so a name ending in .PEF passes.
            file.name.endsWith(".pef") -> {
                ToastUtils.showToast("不支持上传pef格式文件")
                return false
            }
            else -> return true
        }
    }
}
