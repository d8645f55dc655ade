package com.daltavia.business.moment.ui.fragment

import com.daltavia.core.uikit.containers.BaseFragment

/** The people recommended in one province; the recommend page hands it the province it located. */
class PeopleRecommendFragment : BaseFragment() {
    var province: String? = null
        private set

    fun updateProvinceData(province: String) {
        this.province = province
    }
}
