package com.daltavia.feature.auth.ali.repository.data

import com.daltavia.core.common.api.ApiResult

/** The answer to a real-name check request (/risk/v1/real/ali_auth): code 0 = accepted, else [error]. */
class AliAuthResponse : ApiResult()
