package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import family.FamilyRoles
import router.AppRouter
import routecall.Call

/**
 * Handles "/friend/live/get/family_role": the name of the member role given as "role"
 * (e.g. 4 → 家族长), or null for a role without a name.
 */
@Keep
class DranoLorModuleGetFamilyRolleConsumer : AppRouter<String?>("", "/friend/live/get/family_role") {
    override fun consume(call: Call<*>): String? {
        return FamilyRoles.getFamilyRoleName(call.getAppInfo().getInt("role"))
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
