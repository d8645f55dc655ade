/*
 * Holds one FamilyApiImpl and hands every caller that same instance.
 */
package app.family.request

/**
 * 家族仓库的单例提供者。
 */
object FamilyRepositoryProvider {
    private val api = FamilyApiImpl()

    val repository: FamilyApi
        get() = api
}
