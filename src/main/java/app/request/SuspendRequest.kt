package app.request

/** Marks a suspend service call whose reply is the envelope's data (the converter unwraps it). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SuspendRequest
