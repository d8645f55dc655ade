/*
 * Sends new family data to the repository and tells the view only when creation succeeds.
 */
package family.presenter

import app.family.request.FamilyRepositoryProvider
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import family.callback.FamilyCreateCallback

/**
 * Description: 创建家族
 */

class CreateFamilyPresenter(private var mView: FamilyCreateCallback?) {
    private val familyApi = FamilyRepositoryProvider.repository

    // 创建家族
    fun createFamily(familyData: FamilyListItem) {
        familyApi.createFamily(familyData) { success, data ->
            if (!success) {
                // This exits only the callback lambda, so the view hears nothing about a failure.
                return@createFamily
            }
            mView?.createFamilySuccess()
        }
    }
}
