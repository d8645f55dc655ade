/*
 * A Gson TypeToken for a nullable String, used for the report_content_category lookup.
 */
package com.cydanix.feature.report

import com.google.gson.reflect.TypeToken

class ReportContentCategoryType : TypeToken<String?>() {}
