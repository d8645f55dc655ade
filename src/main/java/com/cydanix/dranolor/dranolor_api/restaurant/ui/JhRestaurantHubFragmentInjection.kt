/*
 * Reads family_id and family_name through the Injector in AUTO mode and writes each onto the
 * matching JhRestaurantHubFragment property. A property changes only when the target is that
 * fragment and the value is a non-null String.
 */
package com.cydanix.dranolor.dranolor_api.restaurant.ui

import androidx.annotation.Keep

import route.RouteType

import injection.Injection

import injector.Injector

import inject.InjectMode

/**
 * 将路由参数 family_id、family_name 注入 JhRestaurantHubFragment
 */
@Keep
class JhRestaurantHubFragmentInjection : Injection<JhRestaurantHubFragment>() {
    /**
     * Marks this injection as serving a fragment route.
     */
    override fun getType(): RouteType = RouteType.FRAGMENT
    override fun inject(target: Any, injector: Injector) {
        // For any other target inst is null, yet getVariable is still called with it.
        val inst = target as? JhRestaurantHubFragment

        val familyIdContainer = String::class
        val variable_familyId = injector.getVariable(
            this,
            inst,
            "family_id",
            object : com.google.gson.reflect.TypeToken<String>() {}.type,
            familyIdContainer,
            InjectMode.AUTO
        ) as? String
        inst?.let { t -> variable_familyId?.let { t.familyId = it } }

        val familyNameContainer = String::class
        val variable_familyName = injector.getVariable(
            this,
            inst,
            "family_name",
            object : com.google.gson.reflect.TypeToken<String>() {}.type,
            familyNameContainer,
            InjectMode.AUTO
        ) as? String
        inst?.let { t -> variable_familyName?.let { t.familyName = it } }
    }
}
