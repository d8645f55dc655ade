package com.cydanix.feature.member.delete.bean

import com.daltavia.core.common.bean.BaseBean

/** A reply of AuthService that no screen reads yet. */
class LogoutResultBean : BaseBean()
