package api

/** Marks a service method called as a suspend function (it returns the body, not a Call). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SuspendApi
