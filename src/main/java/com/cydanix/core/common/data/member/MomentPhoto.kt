/*
 * A photo with a status code, url and id. toString prints all three in one line.
 */
package com.cydanix.core.common.data.member

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class MomentPhoto:BaseBean() {
    var status: Int = 0

    /**
     * 地址
     */
    var url: String? = null

    @SerializedName("id")
    var id: String? = null
        /**
         * Only this class can assign the id, and Gson fills it by reflection from the JSON key id.
         */
        private set

    override fun toString(): String {
        return "Photo [status=" + this.status + ", url=" + this.url + ", id=" + this.id + "]"
    }
}
