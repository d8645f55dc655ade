package com.cydanix.feature.common.bean.bean.dranolor

import com.daltavia.core.common.bean.BaseBean

/** The league a family to be created would join, as the create-condition answer carries it; no field of it is read yet. */
class FamilyLeague : BaseBean()
