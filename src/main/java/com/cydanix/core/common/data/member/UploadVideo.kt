package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The member's profile video (Member.upload_video). */
class UploadVideo : BaseBean()
