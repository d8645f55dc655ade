package dordavio

object DranoLorApis {

    val apiService: ContainerCompanion = ContainerCompanion()

    /**
     * Returns the same apiService instance, seen as a FamilyPkService.
     */
    val familyPkService: FamilyPkService
        get() = apiService
}
