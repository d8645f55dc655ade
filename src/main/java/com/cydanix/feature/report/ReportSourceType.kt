/*
 * A Gson TypeToken for a nullable String, used for the report_source lookup.
 */
package com.cydanix.feature.report

import com.google.gson.reflect.TypeToken

class ReportSourceType : TypeToken<String?>() {}
