/*
 * Loads the tab info and shows a task detail dialog for the given member or the first student.
 */
package com.cydanix.member.shitu

import app.member.shitu.ShituApi
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.shitu.dialog.ShituTaskDetailDialog
import app.navigation.DefaultNavigator

suspend fun openTeacherTaskDetail(initialMember: Member?) {
    val response = ShituApi.create().getShituTabInfo(0)
    // Entries without a member are dropped; a null response gives an empty list.
    val myStudents = response?.my_student_list
        ?.mapNotNull { it.member }
        ?: emptyList()
    // Stays null when no member is passed and no student exists.
    val selectedMember = initialMember ?: myStudents.firstOrNull()
    val dialog = ShituTaskDetailDialog()
    dialog.bindData(selectedMember, true, myStudents)
    DefaultNavigator.showDialog(dialog)
}
