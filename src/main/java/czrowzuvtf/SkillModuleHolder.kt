package czrowzuvtf

/** The skill module's start: SkillModuleInitializer sets its flags, then calls init() once. */
object SkillModuleHolder {
    @Volatile
    var initialized = false
        private set

    fun init() {
        initialized = true
    }
}
