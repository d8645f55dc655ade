package env

/** Screens report here when their scene is active (resumed) or gone; [SceneInfo] reads it. */
object SceneReporter {
    fun setSceneActive(scene: String, active: Boolean) = SceneInfo.setActive(scene, active)

    fun removeScene(scene: String) = SceneInfo.remove(scene)
}
