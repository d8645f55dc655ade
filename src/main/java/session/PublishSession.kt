package session

/**
 * Choices of the publish pages kept for the app's run: whether the location was removed from the
 * post ([getLocationCity], null until set this run) and the skin-care (beauty) switch.
 */
object PublishSession {
    private var locationCity: Boolean? = null
    private var skinCare: Boolean? = null

    @JvmStatic fun getLocationCity(): Boolean? = locationCity
    @JvmStatic fun setLocationCity(value: Boolean) { locationCity = value }
    @JvmStatic fun getSkinCare(): Boolean? = skinCare
    @JvmStatic fun setSkinCare(value: Boolean) { skinCare = value }
}
