/*
 * Holds one FamilyPkService instance, created when the object is first used.
 */
package dordavio

object DranoLorApis {

    val apiService: FamilyPkService = FamilyPkHttpService()

    val familyPkService: FamilyPkService
        /**
         * JvmName keeps this getter from clashing with getFamilyPkService on the JVM.
         */
        @JvmName("familyPkServiceValue") get() = apiService

    fun getFamilyPkService(): FamilyPkService = familyPkService
}
