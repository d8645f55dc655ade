// Stand-in for the PlayLink SDK's image loader: not the real SDK; it only keeps the region the engine sets.
package loader

object ImageLoader {
    @Volatile
    var region: String? = null
        private set

    fun setRegion(region: String?) {
        this.region = region
    }
}
