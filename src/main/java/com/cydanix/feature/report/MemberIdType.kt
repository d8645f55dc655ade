/*
 * A Gson TypeToken for a nullable String, passed to the injector for the member_id value.
 */
package com.cydanix.feature.report

import com.google.gson.reflect.TypeToken

class MemberIdType : TypeToken<String?>() {}
