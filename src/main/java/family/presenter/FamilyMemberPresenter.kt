package family.presenter

import app.family.request.FamilyApi
import app.family.request.FamilyRepositoryProvider
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean
import family.callback.FamilyMemberListCallback
import family.callback.FamilyTargetCallback

/**
 * 家族分类成员列表 Presenter，拉取成员列表并回传给 [FamilyMemberListCallback]。
 */
class FamilyMemberPresenter(var view: FamilyMemberListCallback?) : FamilyTargetCallback {

    private val repository: FamilyApi = FamilyRepositoryProvider.repository

    /**
     * 请求分类下的家族成员列表，并回传给 view。
     */
    override fun fetchMemberList(familyId: String?) {
        // familyId may be null and is passed through unchanged. On failure the view still gets a
        // callback with ok false.
        repository.getCategoryMemberList(familyId) { ok, payload ->
            view?.onFetchMemberList(payload as? FamilyCategoryMemberListBean, ok)
        }
    }
}
