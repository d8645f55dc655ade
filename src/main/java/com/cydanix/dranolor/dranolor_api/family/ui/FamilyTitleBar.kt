package com.cydanix.dranolor.dranolor_api.family.ui

import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.DranolorApiDrawables
import com.cydanix.member.common.view.MemberTitleBar

/** The family screens' title bar: [title] in the middle, a back arrow that leaves the page. */
internal fun MemberTitleBar.showTitleWithBack(title: String) {
    setMiddleTitle(title)
    getLeftImg().apply {
        setImageResource(DranolorApiDrawables.backIcon)
        setOnClickListener { DefaultNavigator.navigateUp() }
    }
}
