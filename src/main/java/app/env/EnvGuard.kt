package app.env

/** Runs the action given for the app variant this build is. */
object EnvGuard {
    fun check(on1Variant: (() -> Unit)? = null) {
        if (AppInfo.isVariantOne()) on1Variant?.invoke()
    }
}
