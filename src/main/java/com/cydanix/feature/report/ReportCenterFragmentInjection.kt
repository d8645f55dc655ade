/*
 * Copies five string route parameters from the injector into a ReportCenterFragment's fields. Each
 * key is paired with its own TypeToken subclass, String::class and AUTO mode, and the injector is
 * asked for the value. The value is written only when both it and the fragment are non-null. A
 * missing value leaves that field's current value as it was.
 */
package com.cydanix.feature.report

import androidx.annotation.Keep
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode

/**
 * Keeps this class from being removed or renamed when the code is shrunk.
 */
@Keep
open class ReportCenterFragmentInjection : Injection<ReportCenterFragment>() {

	/**
	 * Tells the routing layer that this injection targets a fragment.
	 */
	override fun getType(): RouteType? {
		return RouteType.FRAGMENT;
	}

	override fun inject(target: Any, injector: Injector) {
		// A target of any other type casts to null, so the injector is still queried but no field
		// gets assigned.
		val fragment = target as? ReportCenterFragment
		val type = MemberIdType().type
		// String::class and AUTO mode are shared by all five lookups.
		val typeInfo = String::class
		val mode = InjectMode.AUTO
		(injector.getVariable(this, fragment, "member_id", type, typeInfo, mode) as String?)
			?.let { it ->
				fragment?.let { fragment ->
					fragment.mTargetId = it
				}
			}
		// Same pattern for report_source, stored in report_source.
		val reportSourceType = ReportSourceType().type
		(injector.getVariable(this, fragment, "report_source", reportSourceType, typeInfo, mode) as String?)
			?.let { it ->
				fragment?.let { fragment ->
					fragment.report_source = it
				}
			}
		// Same pattern for report_source_id.
		val reportSourceIdType = ReportSourceIdType().type
		(injector.getVariable(this, fragment, "report_source_id", reportSourceIdType, typeInfo, mode) as String?)
			?.let { it ->
				fragment?.let { fragment ->
					fragment.report_source_id = it
				}
			}
		// Same pattern for report_content_category.
		val contentCategoryType = ReportContentCategoryType().type
		(injector.getVariable(this, fragment, "report_content_category", contentCategoryType, typeInfo, mode) as String?)
			?.let { it ->
				fragment?.let { fragment ->
					fragment.report_content_category = it
				}
			}
		// Same pattern for report_meta_id, the last of the five lookups.
		val metaIdType = ReportMetaIdType().type
		(injector.getVariable(this, fragment, "report_meta_id", metaIdType, typeInfo, mode) as String?)
			?.let { it ->
				fragment?.let { fragment ->
					fragment.report_meta_id = it
				}
			}
	}
}
