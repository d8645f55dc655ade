package env

/**
 * The scenes (screens) open now, by their last activation: the current scene is the one last
 * made active, the refer scene the one before it. A paused scene keeps its place until removed.
 */
object SceneInfo {
    private val scenes = ArrayList<String>()

    @Synchronized
    internal fun setActive(scene: String, active: Boolean) {
        if (active) {
            scenes.remove(scene)
            scenes.add(scene)
        }
    }

    @Synchronized
    internal fun remove(scene: String) {
        scenes.remove(scene)
    }

    @Synchronized
    fun currentScene(): String? = scenes.lastOrNull()

    @Synchronized
    fun referScene(): String? = scenes.getOrNull(scenes.size - 2)
}
