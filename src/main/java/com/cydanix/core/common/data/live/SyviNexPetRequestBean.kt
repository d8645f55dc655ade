package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** Body of the save-pet-dress request (POST /members/v1/pet/dress). */
class SyviNexPetRequestBean : BaseBean()
