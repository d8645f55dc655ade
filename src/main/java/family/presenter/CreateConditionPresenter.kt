/*
 * Fetches the conditions for creating a family from the shared repository and passes them to the
 * view. A failed request leaves the view untouched.
 */
package family.presenter

import app.family.request.FamilyRepositoryProvider
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import family.callback.FamilyCreateView

/**
 * Description: 创建家族条件
 */

class CreateConditionPresenter(mView: FamilyCreateView) {
    private var mView: FamilyCreateView? = mView
    private val familyApi = FamilyRepositoryProvider.repository

    // 创建家族前获取创建条件
    fun loadCreateCondition() {
        familyApi.fetchCreateCondition { success, condition ->
            if (success) {
                // A payload of the wrong type reaches the view as null.
                mView?.showCreateCondition(condition as? FamilyCreateCondition)
            }
        }
    }
}
