/*
 * Receives the nullable FamilyCreateCondition that FamilyApi.getCreateCondition parses.
 */
package family.callback

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition

interface FamilyCreateView {
    fun showCreateCondition(condition: FamilyCreateCondition?)
}
