/*
 * Maps string keys to lists of JhGameVersionItem; get only passes through to HashMap, so an absent
 * key gives null.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep

@Keep
class JhGameVersionConfig : java.util.HashMap<String, List<JhGameVersionItem>>() {
    override fun get(key: String): List<JhGameVersionItem>? {
        return super.get(key)
    }
}
