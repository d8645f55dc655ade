/*
 * Click listener, filtered through NoDoubleClickListener, that opens the profile editing screen
 * through DefaultNavigator whenever a click passes the filter.
 */
package com.cyrerex.member.fragment

import android.view.View
import app.navigation.DefaultNavigator
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.edit.fragment.EditProfileFragment

class MemberEditClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        // Each accepted click pushes a new EditProfileFragment instance.
        DefaultNavigator.navigate(EditProfileFragment.newInstance())
    }
}
