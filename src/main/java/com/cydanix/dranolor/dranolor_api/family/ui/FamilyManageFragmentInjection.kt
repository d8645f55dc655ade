/*
 * Copies the family_id route parameter into FamilyManageFragment.mFamilyId, which is inherited
 * from NewFamilyManageFragment. Nothing is assigned when the value is missing or the target is
 * another type.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injection.Injection
import inject.InjectMode
import injector.Injector
import route.RouteType

@Keep
class FamilyManageFragmentInjection : Injection<FamilyManageFragment>() {

  /**
   * The subclass keeps the String? type at runtime for the lookup.
   */
  class StringTypeToken : TypeToken<String?>() {}

  override fun getType(): RouteType {
    return RouteType.FRAGMENT
  }

  override fun inject(target: Any, injector: Injector) {
    val fragment = target as? FamilyManageFragment
    var stringTypeToken = StringTypeToken().type
    // Despite its name, roomIdStr holds the family_id value.
    var roomIdStr = injector.getVariable(
        this,
        fragment,
        "family_id",
        stringTypeToken,
        String::class,
        InjectMode.AUTO
    ) as String?
    if (roomIdStr != null && fragment != null) {
      fragment.mFamilyId = roomIdStr
    }
  }
}
