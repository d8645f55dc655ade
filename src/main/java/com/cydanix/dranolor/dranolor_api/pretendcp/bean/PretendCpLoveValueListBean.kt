package com.cydanix.dranolor.dranolor_api.pretendcp.bean

/** Body of /live/v1/family/fake_cp_list; no caller reads its fields yet. */
class PretendCpLoveValueListBean
