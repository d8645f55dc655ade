package com.cydanix.feature.member.delete.bean

import com.daltavia.core.common.api.ApiResult

/** The server's answer to an account auth change (bind, unbind, phone auth): its code and error. */
class AuditResult : ApiResult()
