/*
 * A Gson TypeToken for a nullable String, used for the report_meta_id lookup.
 */
package com.cydanix.feature.report

import com.google.gson.reflect.TypeToken

class ReportMetaIdType : TypeToken<String?>() {}
